/*
 * JsPluginCommon of com.pelvitix.plugin.webcontainer.common.jsplugin.
 */
package com.pelvitix.plugin.webcontainer.common.jsplugin;

public class JsPluginCommon {}
