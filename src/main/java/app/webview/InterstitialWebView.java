/*
 * The web view an interstitial ad's markup is shown in. The page's script reports a visible image
 * that failed to load through window.loadError.loadMaterialError(src), which reaches the
 * ErrorListener set with setJsListener (cleared to null when the view is replaced).
 */
package app.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class InterstitialWebView extends WebView {

    public interface ErrorListener {
        void onLoadError();
    }

    public ErrorListener jsListener;

    @SuppressLint("SetJavaScriptEnabled")
    public InterstitialWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void loadMaterialError(String src) {
                ErrorListener listener = jsListener;
                if (listener != null) {
                    listener.onLoadError();
                }
            }
        }, "loadError");
    }

    public void setJsListener(ErrorListener listener) {
        this.jsListener = listener;
    }
}
