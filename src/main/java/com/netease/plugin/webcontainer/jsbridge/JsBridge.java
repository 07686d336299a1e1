/*
 * The JavaScript bridge of a web view. A page calls a mapped name, for example
 * AFJsApi.common.openurl({url: "..."}, onSuccess, onError); the script injected at each load of
 * the app's own pages (its local files, the pages of its servers and an outside page that the app
 * opens itself) defines those names, and each call from such a page reaches the mapped plug-in's
 * action through the native interface, with a callback id under which the plug-in's answer comes
 * back to the page.
 */
package com.netease.plugin.webcontainer.jsbridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.core2.AppConfig;
import app.gameconfig.ServerConfig;

public final class JsBridge {
    public static final String INTERFACE_NAME = "AFJsBridgeNative";
    static final String CALLBACK_FUNCTION = "__afJsBridgeCallback";

    private static final Map<String, LDJSPlugin> PLUGINS = new ConcurrentHashMap<>();
    private static final Map<String, Mapping> MAPPINGS = new ConcurrentHashMap<>();
    /** Origins of outside pages that the app itself opens, such as a third-party game its server names. */
    private static final Set<String> OPENED_ORIGINS = ConcurrentHashMap.newKeySet();

    private JsBridge() {
    }

    private static final class Mapping {
        final String pluginName;
        final String action;
        final boolean flag1;
        final boolean flag2;

        Mapping(String pluginName, String action, boolean flag1, boolean flag2) {
            this.pluginName = pluginName;
            this.action = action;
            this.flag1 = flag1;
            this.flag2 = flag2;
        }
    }

    public static void addPlugin(String name, LDJSPlugin plugin) {
        PLUGINS.put(name, plugin);
    }

    public static void addMapping(String pluginName, String action, String jsName, boolean flag1, boolean flag2) {
        MAPPINGS.put(jsName, new Mapping(pluginName, action, flag1, flag2));
    }

    /** Adds the bridge to the web view, with the page clients the host wants. */
    public static void install(WebView webView, WebViewClient client, WebChromeClient chromeClient) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new NativeInterface(webView), INTERFACE_NAME);
        webView.setWebViewClient(new InjectingClient(client));
        if (chromeClient != null) {
            webView.setWebChromeClient(chromeClient);
        }
    }

    public static void uninstall(WebView webView) {
        webView.removeJavascriptInterface(INTERFACE_NAME);
    }

    /** Defines every mapped name on the page. */
    static String script() {
        StringBuilder js = new StringBuilder("(function(){var cbs={},n=0;window." + CALLBACK_FUNCTION
                + "=function(id,ok,r){var c=cbs[id];delete cbs[id];if(c){var f=ok?c[0]:c[1];if(typeof f==='function'){f(r);}}};"
                + "function def(path){var p=path.split('.'),o=window;for(var i=0;i<p.length-1;i++){o=o[p[i]]=o[p[i]]||{};}"
                + "o[p[p.length-1]]=function(params,ok,err){var id='cb'+(++n);cbs[id]=[ok,err];"
                + "window." + INTERFACE_NAME + ".invoke(path,JSON.stringify(params||{}),id);};}");
        for (String jsName : MAPPINGS.keySet()) {
            js.append("def(").append(JSONObject.quote(jsName)).append(");");
        }
        return js.append("})();").toString();
    }

    /** Lets the pages of this url's origin use the bridge; the app calls it before it opens such a page. */
    public static void trustOrigin(String url) {
        OPENED_ORIGINS.add(origin(url));
    }

    static String origin(String url) {
        Uri uri = Uri.parse(url != null ? url : "");
        return (uri.getScheme() + "://" + uri.getEncodedAuthority()).toLowerCase();
    }

    /**
     * True for the app's own pages: its local files, the pages of its web and API servers, and the
     * outside origins that the app opened itself.
     */
    static boolean trusted(String url) {
        String origin = origin(url);
        return origin.startsWith("file://") || origin.equalsIgnoreCase(ServerConfig.scheme + "://" + ServerConfig.wapHost)
                || origin.equalsIgnoreCase(AppConfig.API_SCHEME + "://" + AppConfig.API_DOMAIN) || OPENED_ORIGINS.contains(origin);
    }

    /**
     * Runs the mapped action on the main thread; false when nothing is mapped under jsName or the
     * web view's page is not one of the app's own.
     */
    static boolean dispatch(WebView webView, String jsName, String paramsJson, String callbackId) {
        Mapping mapping = MAPPINGS.get(jsName);
        LDJSPlugin plugin = mapping != null && trusted(webView.getUrl()) ? PLUGINS.get(mapping.pluginName) : null;
        LDJSCallbackContext context = new LDJSCallbackContext(webView, callbackId);
        if (plugin == null) {
            context.error("no native method " + jsName);
            return false;
        }
        try {
            JSONObject params = paramsJson == null || paramsJson.isEmpty() ? new JSONObject() : new JSONObject(paramsJson);
            if (!plugin.execute(mapping.action, new LDJSParams(params), context)) {
                context.error("unhandled action " + mapping.action);
            }
        } catch (JSONException e) {
            Log.w("JsBridge", jsName + ": " + e);
            context.error(e.getMessage());
        }
        return true;
    }

    private static final class NativeInterface {
        private final WebView webView;
        private final Handler main = new Handler(Looper.getMainLooper());

        NativeInterface(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void invoke(String jsName, String paramsJson, String callbackId) {
            main.post(() -> dispatch(webView, jsName, paramsJson, callbackId));
        }
    }

    /** Forwards to the host's client and defines the bridge's names on the app's own pages. */
    private static final class InjectingClient extends WebViewClient {
        private final WebViewClient delegate;

        InjectingClient(WebViewClient delegate) {
            this.delegate = delegate != null ? delegate : new WebViewClient();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return delegate.shouldOverrideUrlLoading(view, request);
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return delegate.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            delegate.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (trusted(url)) {
                view.evaluateJavascript(script(), null);
            }
            delegate.onPageFinished(view, url);
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return delegate.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, android.webkit.WebResourceError error) {
            delegate.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
            delegate.onReceivedSslError(view, handler, error);
        }
    }
}
