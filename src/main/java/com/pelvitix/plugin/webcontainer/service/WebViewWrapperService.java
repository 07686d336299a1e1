/*
 * Adds the JavaScript bridge to a web view, under the name this module's callers use.
 */
package com.pelvitix.plugin.webcontainer.service;

public interface WebViewWrapperService extends com.netease.plugin.webcontainer.service.WebViewWrapperService {
}
