/*
 * Implements WebViewService by storing the given listener in the BundleContextFactory singleton,
 * which later web view events are reported to.
 */
package com.pelvitix.plugin.webcontainer;

import com.pelvitix.plugin.webcontainer.service.WebViewEventListener;
import com.pelvitix.plugin.webcontainer.service.WebViewService;

public class WebViewServiceImpl implements WebViewService {

	@Override
	public void setWebViewEventListener(WebViewEventListener webViewEventListener) {
		BundleContextFactory.getInstance().setWebViewEventListener(webViewEventListener);
	}


}
