/*
 * JSPluginWebViewTitleControl of com.netease.plugin.webcontainer.common.jsplugin.
 */
package com.netease.plugin.webcontainer.common.jsplugin;

public class JSPluginWebViewTitleControl {}
