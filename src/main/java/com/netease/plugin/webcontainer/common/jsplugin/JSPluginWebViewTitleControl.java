/*
 * The "ui" plug-in: a page sets the title bar of the page screen. setOptionMenu and setToolbarMenu
 * show the option button with the "title" parameter (empty hides it); a click answers the call's
 * callback with success. setLeftCloseBarItemWithJS shows the close button ("show" false hides it).
 */
package com.netease.plugin.webcontainer.common.jsplugin;

import android.content.Context;

import com.netease.plugin.webcontainer.activities.WebViewActivity;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;

import org.json.JSONException;

public class JSPluginWebViewTitleControl extends LDJSPlugin {
    @Override
    public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
        Context context = callbackContext.webView != null ? callbackContext.webView.getContext() : null;
        if (!(context instanceof WebViewActivity)) {
            callbackContext.error("not in the page screen");
            return true;
        }
        WebViewActivity activity = (WebViewActivity) context;
        switch (action) {
            case "setOptionMenu":
            case "setToolbarMenu":
                Object title = params.jsonParamForkey("title", "");
                activity.setOptionMenu(String.valueOf(title), callbackContext::success);
                return true;
            case "setLeftCloseBarItemWithJS":
                activity.setLeftCloseVisible((Boolean) params.jsonParamForkey("show", Boolean.TRUE));
                callbackContext.success();
                return true;
            default:
                return false;
        }
    }
}
