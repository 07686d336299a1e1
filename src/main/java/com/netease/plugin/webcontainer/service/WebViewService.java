/*
 * WebViewService of com.netease.plugin.webcontainer.service.
 */
package com.netease.plugin.webcontainer.service;

public interface WebViewService {}
