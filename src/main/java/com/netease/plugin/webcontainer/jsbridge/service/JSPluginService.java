/*
 * JSPluginService of com.netease.plugin.webcontainer.jsbridge.service.
 */
package com.netease.plugin.webcontainer.jsbridge.service;

public interface JSPluginService {}
