/*
 * The web container's page screen, as other modules see it.
 */
package com.netease.plugin.webcontainer.service;

public interface WebViewService {
    void setWebViewEventListener(WebViewEventListener listener);
}
