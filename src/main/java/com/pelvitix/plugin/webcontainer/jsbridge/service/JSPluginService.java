/*
 * JSPluginService of com.pelvitix.plugin.webcontainer.jsbridge.service.
 */
package com.pelvitix.plugin.webcontainer.jsbridge.service;

public interface JSPluginService {}
