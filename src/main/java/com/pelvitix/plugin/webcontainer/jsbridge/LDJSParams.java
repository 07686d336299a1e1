/*
 * The parameters of a JavaScript call under the name this module's plug-ins use.
 */
package com.pelvitix.plugin.webcontainer.jsbridge;

public class LDJSParams extends com.netease.plugin.webcontainer.jsbridge.LDJSParams {
    public LDJSParams(com.netease.plugin.webcontainer.jsbridge.LDJSParams params) {
        super(params);
    }
}
