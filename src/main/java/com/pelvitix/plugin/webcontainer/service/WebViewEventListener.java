/*
 * WebViewEventListener of com.pelvitix.plugin.webcontainer.service.
 */
package com.pelvitix.plugin.webcontainer.service;

public interface WebViewEventListener {}
