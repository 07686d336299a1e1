/*
 * Stand-in for the TMC web view SDK (com.tmc.webview), which no registry serves: the web view of
 * the vuid and ad landing pages. A host sets the statics before the view is made: the page client,
 * the JavaScript bridge object and the name it is exposed under; each new ActionWebView turns
 * JavaScript on and takes them.
 */
package com.tmc.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cloud.tmc.vuid.ui.view.StatusLayout;

public class ActionWebView extends WebView {
    public static WebViewClient webClient;
    /** An object with @JavascriptInterface methods, exposed to pages as jsBridgeName. */
    public static Object jsBridge;
    public static String jsBridgeName;
    /** Reloads the page from the host's status view. */
    public static StatusLayout.OnReloadListener downloadDao;
    /** The scene the page serves (login ...). */
    public static String scene;

    public ActionWebView(Context context) {
        this(context, null);
    }

    public ActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        if (webClient != null) {
            setWebViewClient(webClient);
        }
        if (jsBridge != null && jsBridgeName != null) {
            addJavascriptInterface(jsBridge, jsBridgeName);
        }
    }

    public static void setClient(WebViewClient client) {
        webClient = client;
    }
}
