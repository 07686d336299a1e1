/*
 * Stand-in for the TMC web view SDK, which no registry serves.
 */
package com.tmc.webview;

public class ActionWebView extends android.webkit.WebView {
    public ActionWebView(android.content.Context context) {
        super(context);
    }

    public ActionWebView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setClient(Object p0) {
    }

    public static Object downloadDao;

    public static String scene;
}
