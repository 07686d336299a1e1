/*
 * PluginUtils of com.pelvitix.plugin.webcontainer.utils.
 */
package com.pelvitix.plugin.webcontainer.utils;

public class PluginUtils {}
