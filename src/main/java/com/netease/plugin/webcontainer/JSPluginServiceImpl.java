/*
 * The JavaScript bridge's registry as a service: plug-ins and mappings go to the one JsBridge that
 * every web view of the container uses.
 */
package com.netease.plugin.webcontainer;

import com.netease.plugin.webcontainer.jsbridge.JsBridge;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.plugin.webcontainer.jsbridge.service.JSPluginService;

public class JSPluginServiceImpl implements JSPluginService {
    @Override
    public void addJSPlugin(String name, LDJSPlugin plugin) {
        JsBridge.addPlugin(name, plugin);
    }

    @Override
    public void addJsMapping(String pluginName, String action, String jsName, boolean flag1, boolean flag2) {
        JsBridge.addMapping(pluginName, action, jsName, flag1, flag2);
    }
}
