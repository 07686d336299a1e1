/*
 * Where a native plug-in answers one JavaScript call: success or error, with a result, handed to
 * the page's callback for this call on the web view's thread.
 */
package com.netease.plugin.webcontainer.jsbridge;

import android.webkit.WebView;

import org.json.JSONObject;

public class LDJSCallbackContext {
    /** The web view whose page made the call. */
    public final WebView webView;
    private final String callbackId;

    public LDJSCallbackContext(WebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    protected LDJSCallbackContext(LDJSCallbackContext other) {
        this(other.webView, other.callbackId);
    }

    public void success() {
        send(true, "null");
    }

    public void success(JSONObject result) {
        send(true, result != null ? result.toString() : "null");
    }

    public void success(String result) {
        send(true, JSONObject.quote(result));
    }

    public void success(int result) {
        send(true, String.valueOf(result));
    }

    public void error(JSONObject result) {
        send(false, result != null ? result.toString() : "null");
    }

    public void error(String message) {
        send(false, JSONObject.quote(message));
    }

    private void send(boolean ok, String resultJs) {
        if (webView == null || callbackId == null) {
            return;
        }
        final String script = "window." + JsBridge.CALLBACK_FUNCTION + "&&window." + JsBridge.CALLBACK_FUNCTION
                + "(" + JSONObject.quote(callbackId) + "," + ok + "," + resultJs + ");";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }
}
