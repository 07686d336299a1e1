/*
 * Chrome client that mirrors page load progress in the activity's webProgressBar and refreshes its
 * loadingView on every progress callback.
 */
package app.newsdetail;

import android.view.View;
import android.webkit.WebView;

import app.DispatchTask;
import app.util9.AppUtilHolder;
import android.webkit.WebChromeClient;

import com.fentedex.news.newsdetail.NewsDetailActivity;

public class NewsDetailChromeClient extends WebChromeClient {
    /**
     * Records whether the bar is showing for the current load, so the completion step runs only
     * once. With 30 the bar shows 30 and the flag is set; with 75 the bar goes to 100, the
     * DispatchTask is posted after 100 ms and the flag is cleared; a later 100 does nothing.
     */
    public boolean progressVisible;
    public final NewsDetailActivity activity;

    public NewsDetailChromeClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.loadingView.hide();
        if (newProgress >= 70) {
            if (progressVisible) {
                progressVisible = false;
                activity.webProgressBar.setProgress(100);
                AppUtilHolder.postMainDelayed(new DispatchTask(this), 100L);
            }
        } else {
            activity.webProgressBar.setProgress(newProgress);
            activity.webProgressBar.setVisibility(View.VISIBLE);
            if (!progressVisible) {
                progressVisible = true;
            }
        }
    }
}
