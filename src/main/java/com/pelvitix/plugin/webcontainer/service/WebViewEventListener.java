/*
 * Told of the web container's page screen, under the name this module's callers use.
 */
package com.pelvitix.plugin.webcontainer.service;

public interface WebViewEventListener extends com.netease.plugin.webcontainer.service.WebViewEventListener {
}
