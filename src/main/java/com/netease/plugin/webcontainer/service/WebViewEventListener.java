/*
 * Told by the web container's page screen when it is made, when each page starts and finishes
 * loading and when it goes away, with the screen's title, its close button and the web view.
 */
package com.netease.plugin.webcontainer.service;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public interface WebViewEventListener {
    void onActivityCreate(TextView title, Button leftCloseButton, WebView webView);

    void onPageStarted(TextView title, Button leftCloseButton, WebView webView, String url);

    void onPageFinished(TextView title, Button leftCloseButton, WebView webView, String url);

    /** The screen is going away. */
    default void onActivityDestroy() {
    }
}
