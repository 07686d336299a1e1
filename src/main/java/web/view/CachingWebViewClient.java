/*
 * The game web view's page client: a game's own pages load from the web cache when it holds them
 * (a third-party page always from the network), other links open as the app's web pages do, and
 * the screen shows its progress while a page loads (until it finishes or fails).
 */
package web.view;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import jsbridge.DefaultJsModule;

public class CachingWebViewClient extends DefaultJsModule {
    public interface LoadingListener {
        void showLoading(boolean isLoading);
    }

    public final LoadingListener listener;
    public final boolean thirdParty;

    public CachingWebViewClient(LoadingListener listener, boolean thirdParty) {
        this.listener = listener;
        this.thirdParty = thirdParty;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        view.getSettings().setCacheMode(thirdParty ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        if (listener != null) {
            listener.showLoading(true);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.showLoading(false);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (listener != null && request.isForMainFrame()) {
            listener.showLoading(false);
        }
    }
}
