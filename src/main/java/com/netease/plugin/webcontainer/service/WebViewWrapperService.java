/*
 * Adds the web container's JavaScript bridge to another module's web view, and takes it away.
 */
package com.netease.plugin.webcontainer.service;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface WebViewWrapperService {
    void installJsBridge(Context context, WebView webView, WebViewClient client, WebChromeClient chromeClient);

    void uninstallJsBridge(WebView webView);
}
