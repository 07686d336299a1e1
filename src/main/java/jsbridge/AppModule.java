/*
 * The page client that an app screen hands to the JS bridge: a list of modules (page clients),
 * each asked in turn. A link goes to the first module that takes it; page start and finish go to
 * all. With interceptAll, a link that no module takes is not loaded either.
 */
package jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class AppModule extends WebViewClient {
    public final boolean interceptAll;
    public final List<WebViewClient> modules = new ArrayList<>();

    public AppModule(boolean interceptAll) {
        this.interceptAll = interceptAll;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        for (WebViewClient module : modules) {
            if (module.shouldOverrideUrlLoading(view, request)) {
                return true;
            }
        }
        return interceptAll;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        for (WebViewClient module : modules) {
            module.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        for (WebViewClient module : modules) {
            module.onPageFinished(view, url);
        }
    }
}
