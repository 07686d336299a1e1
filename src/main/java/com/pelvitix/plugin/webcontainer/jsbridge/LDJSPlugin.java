/*
 * LDJSPlugin of com.pelvitix.plugin.webcontainer.jsbridge.
 */
package com.pelvitix.plugin.webcontainer.jsbridge;

public abstract class LDJSPlugin {}
