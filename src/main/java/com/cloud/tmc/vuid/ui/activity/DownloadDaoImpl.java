/*
 * Reloads the page of a screen that shows a web page, when its status view's reload button is
 * pressed: the first web view in the screen loads its page again.
 */
package com.cloud.tmc.vuid.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cloud.tmc.vuid.ui.view.StatusLayout;

public class DownloadDaoImpl implements StatusLayout.OnReloadListener {
    private final Activity activity;

    public DownloadDaoImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        WebView webView = findWebView(activity.findViewById(android.R.id.content));
        if (webView != null) {
            webView.reload();
        }
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
