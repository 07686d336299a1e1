/*
 * The web container's service lookups, through the plug-in framework's registry.
 */
package com.netease.plugin.webcontainer.utils;

public final class PluginUtils {
    private PluginUtils() {
    }

    /** The service registered under that class name, or null. */
    public static Object getService(String name) {
        return com.netease.tech.plugin.utils.PluginUtils.getService(name);
    }
}
