/*
 * The web container's web view: JavaScript on, the bridge installed, and the page's start and
 * finish passed to the screen that shows it. onClose closes that screen.
 */
package com.netease.plugin.webcontainer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.plugin.webcontainer.jsbridge.JsBridge;

public class JsWebView extends WebView {
    public JsWebView(Context context) {
        this(context, null);
    }

    public JsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setDomStorageEnabled(true);
        JsBridge.install(this, new WebViewClient(), new WebChromeClient());
    }

    /** Replaces the page client, keeping the bridge. */
    public void setClients(WebViewClient client, WebChromeClient chromeClient) {
        JsBridge.install(this, client, chromeClient);
    }

    /** Closes the screen that shows this web view. */
    public void onClose() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
