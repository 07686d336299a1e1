/*
 * A native plug-in of the JavaScript bridge written against this module's parameter and callback
 * names: the bridge's calls reach execute with them.
 */
package com.pelvitix.plugin.webcontainer.jsbridge;

import org.json.JSONException;

public abstract class LDJSPlugin extends com.netease.plugin.webcontainer.jsbridge.LDJSPlugin {
    public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
        return false;
    }

    @Override
    public final boolean execute(String action, com.netease.plugin.webcontainer.jsbridge.LDJSParams params,
            com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext callbackContext) throws JSONException {
        return execute(action, new LDJSParams(params), new LDJSCallbackContext(callbackContext));
    }
}
