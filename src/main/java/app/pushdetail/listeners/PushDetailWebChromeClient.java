/*
 * Chrome client of the push detail web mode: mirrors the page load progress in the screen's
 * progress bar (hidden shortly after the page is mostly loaded) and hands the page's full-screen
 * video view to the activity and back.
 */
package app.pushdetail.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fentedex.news.newsdetail.push.PushNewsDetailActivity;

public final class PushDetailWebChromeClient extends WebChromeClient {
    public final PushNewsDetailActivity activity;
    // Whether the bar shows for the current load, so that its completion runs once.
    public boolean progressVisible;

    public PushDetailWebChromeClient(PushNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar progressBar = activity.getPushBinding().progress;
        if (newProgress >= 70) {
            if (progressVisible) {
                progressVisible = false;
                progressBar.setProgress(100);
                progressBar.postDelayed(() -> progressBar.setVisibility(View.GONE), 100L);
            }
        } else {
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(View.VISIBLE);
            progressVisible = true;
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        activity.showFullScreenView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        activity.exitFullScreen();
    }
}
