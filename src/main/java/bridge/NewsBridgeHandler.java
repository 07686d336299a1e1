/*
 * The news web view's page module: once the article page has loaded, it tells the host that the
 * article has rendered (DelayedRenderTask on the view). cachedTemplate keeps the article page
 * template once read from the assets.
 */
package bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fentedex.news.newsdetail.view.DelayedRenderTask;
import com.fentedex.news.newsdetail.view.NewsWebView;

public class NewsBridgeHandler extends WebViewClient {
    public static String cachedTemplate;

    @Override
    public void onPageFinished(WebView view, String url) {
        if (view instanceof NewsWebView) {
            NewsWebView.NewsWebViewOwner owner = new NewsWebView.NewsWebViewOwner();
            owner.webView = (NewsWebView) view;
            view.post(new DelayedRenderTask(owner));
        }
    }
}
