/*
 * The page screen's listener goes to BundleContextFactory, where the screen reads it.
 */
package com.netease.plugin.webcontainer;

import com.netease.plugin.webcontainer.service.WebViewEventListener;
import com.netease.plugin.webcontainer.service.WebViewService;

public class WebViewServiceImpl implements WebViewService {
    @Override
    public void setWebViewEventListener(WebViewEventListener listener) {
        BundleContextFactory.getInstance().setWebViewEventListener(listener);
    }
}
