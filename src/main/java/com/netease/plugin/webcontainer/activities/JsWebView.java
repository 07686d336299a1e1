/*
 * JsWebView of com.netease.plugin.webcontainer.activities.
 */
package com.netease.plugin.webcontainer.activities;

public class JsWebView extends android.webkit.WebView {
    public JsWebView(android.content.Context context) {
        super(context);
    }

    public JsWebView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
