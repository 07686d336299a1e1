/*
 * The "ui" plug-in under this module's name.
 */
package com.pelvitix.plugin.webcontainer.common.jsplugin;

public class JSPluginWebViewTitleControl extends com.netease.plugin.webcontainer.common.jsplugin.JSPluginWebViewTitleControl {
}
