/*
 * LDJSParams of com.netease.plugin.webcontainer.jsbridge.
 */
package com.netease.plugin.webcontainer.jsbridge;

public class LDJSParams {}
