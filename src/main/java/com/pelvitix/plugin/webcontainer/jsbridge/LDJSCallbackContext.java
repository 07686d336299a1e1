/*
 * Where a plug-in answers a JavaScript call, under the name this module's plug-ins use.
 */
package com.pelvitix.plugin.webcontainer.jsbridge;

public class LDJSCallbackContext extends com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext {
    public LDJSCallbackContext(com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext context) {
        super(context);
    }
}
