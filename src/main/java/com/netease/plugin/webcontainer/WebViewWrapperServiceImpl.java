/*
 * Adds the JavaScript bridge to another module's web view.
 */
package com.netease.plugin.webcontainer;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.plugin.webcontainer.jsbridge.JsBridge;
import com.netease.plugin.webcontainer.service.WebViewWrapperService;

public class WebViewWrapperServiceImpl implements WebViewWrapperService {
    @Override
    public void installJsBridge(Context context, WebView webView, WebViewClient client, WebChromeClient chromeClient) {
        JsBridge.install(webView, client, chromeClient);
    }

    @Override
    public void uninstallJsBridge(WebView webView) {
        JsBridge.uninstall(webView);
    }
}
