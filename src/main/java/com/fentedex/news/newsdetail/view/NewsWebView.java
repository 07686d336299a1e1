/*
 * Loads a news article into a web view and connects it to a native bridge. loadContent stores the
 * article settings and exposes them to page script under the name "news". It then either renders a
 * shared HTML template read once from assets, or loads the theme string directly as a URL.
 * installBridge keeps the host only through a weak reference, builds a bridge config with one
 * handler, and installs it through a located web-view wrapper service only when the host is an
 * Activity.
 */
package com.fentedex.news.newsdetail.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.base.BaseWebView;
import com.fentedex.news.newsdetail.types.NewsContentJS;
import com.netease.plugin.webcontainer.service.WebViewWrapperService;
import com.pelvitix.plugin.webcontainer.utils.Tools;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import app.util9.ServiceLocator;

import app.newsdetail.ArticleSettings;

import bridge.BridgeConfig;
import bridge.BridgeCallbacks;
import bridge.NewsBridgeHandler;

public class NewsWebView extends BaseWebView {

    /**
     * Held weakly so the view does not keep its host alive; DelayedRenderTask reads it and copes
     * with a null or cleared reference.
     */
    public WeakReference<NewsWebViewHost> hostRef;

    public ArticleSettings newsData;

    public NewsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadContent(ArticleSettings data, boolean needToWrapContent) {
        this.newsData = data;

        NewsContentJS newsContentJS = new NewsContentJS(data);
        // Registered before either load call, because a JavaScript interface only becomes visible
        // to a page loaded after it is added.
        addJavascriptInterface(newsContentJS, "news");

        String theme = data.theme;
        if (!ArticleSettings.isFastModeUrl(theme)) {
            // The asset is read only while the static cache is null, so later articles reuse the
            // same string; a failed read leaves it null, and the next call tries again.
            if (NewsBridgeHandler.cachedTemplate == null) {
                try {
                    int id = App.defaultFlag;
                    try (InputStream inputStream = BaseApp.getAppContext2().getAssets().open("news_template/news_template.html")) {
                        byte[] template = Tools.inputStreamToBytes(inputStream);
                        NewsBridgeHandler.cachedTemplate = new String(template, StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            loadDataWithBaseURL("https://newsapp.example",
                    NewsBridgeHandler.cachedTemplate, "text/html", "utf-8", null);
        } else {
            loadUrl(theme);
        }

        if (needToWrapContent) {
            // Requires layout params to be set already, as when the view was inflated into a
            // parent; otherwise this throws a NullPointerException.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams);
        }
    }

    public void installBridge(NewsWebViewHost host) {
        hostRef = new WeakReference<>(host);
        // Zero is fully transparent, so the page is drawn over whatever lies behind the view.
        setBackgroundColor(0);

        BridgeCallbacks callbacks = new BridgeCallbacks();
        callbacks.host = host;

        BridgeConfig config = new BridgeConfig(true);

        NewsBridgeHandler handler = new NewsBridgeHandler();

        config.handlers.add(handler);

        BridgeConfig.Listener listener = new BridgeConfig.Listener() {
            public boolean enabled;
        };
        config.listener = listener;

        WebViewWrapperService service = ServiceLocator.getService(WebViewWrapperService.class);
        // With no registered service or a non-Activity host, nothing is installed, although
        // hostRef and the transparent background are still set.
        if (service != null && host instanceof Activity) {
            service.installJsBridge((Activity) host, this, config, callbacks);
        }
    }

    /**
     * Whatever acts for a NewsWebView (its bridge handler), so that a DelayedRenderTask posted on
     * its behalf can reach the view and, through it, the host.
     */
    public static class NewsWebViewOwner {
        public NewsWebView webView;
    }

    /**
     * Hosts get bridge callbacks through the inherited listener, and get onRenderDone from
     * DelayedRenderTask while the host Activity is not finishing.
     */
    public interface NewsWebViewHost extends BridgeCallbacks.Listener {

        void onRenderDone();
    }
}
