/*
 * The web container's page screen, as this module's callers see it.
 */
package com.pelvitix.plugin.webcontainer.service;

public interface WebViewService {
    void setWebViewEventListener(WebViewEventListener listener);
}
