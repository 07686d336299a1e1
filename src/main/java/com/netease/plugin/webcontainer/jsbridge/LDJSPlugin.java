/*
 * A native plug-in that pages call from JavaScript: JSPluginService maps JavaScript names to one of
 * its actions. A plug-in answers through the callback context and returns whether it handled the
 * action; this base handles none.
 */
package com.netease.plugin.webcontainer.jsbridge;

import org.json.JSONException;

public abstract class LDJSPlugin {
    public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
        return false;
    }
}
