/*
 * The registry of the JavaScript bridge: plug-ins by name, and the JavaScript names (such as
 * AFJsApi.common.openurl) that call one action of a plug-in.
 */
package com.netease.plugin.webcontainer.jsbridge.service;

import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;

public interface JSPluginService {
    void addJSPlugin(String name, LDJSPlugin plugin);

    /** The two flags are kept with the mapping as the caller gives them. */
    void addJsMapping(String pluginName, String action, String jsName, boolean flag1, boolean flag2);
}
