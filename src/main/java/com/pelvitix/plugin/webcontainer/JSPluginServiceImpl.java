/*
 * JSPluginServiceImpl of com.pelvitix.plugin.webcontainer.
 */
package com.pelvitix.plugin.webcontainer;

public class JSPluginServiceImpl {}
