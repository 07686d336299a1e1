/*
 * The "common" plug-in under this module's name.
 */
package com.pelvitix.plugin.webcontainer.common.jsplugin;

public class JsPluginCommon extends com.netease.plugin.webcontainer.common.jsplugin.JsPluginCommon {
}
