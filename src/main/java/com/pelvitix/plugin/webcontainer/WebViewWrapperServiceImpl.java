/*
 * Adds the JavaScript bridge to another module's web view, as this module's service.
 */
package com.pelvitix.plugin.webcontainer;

import com.pelvitix.plugin.webcontainer.service.WebViewWrapperService;

public class WebViewWrapperServiceImpl extends com.netease.plugin.webcontainer.WebViewWrapperServiceImpl
        implements WebViewWrapperService {
}
