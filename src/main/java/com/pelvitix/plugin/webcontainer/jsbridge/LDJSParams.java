/*
 * LDJSParams of com.pelvitix.plugin.webcontainer.jsbridge.
 */
package com.pelvitix.plugin.webcontainer.jsbridge;

public class LDJSParams {}
