/*
 * Runnable that tells the web view's host that rendering is done, but only if the host is an
 * Activity that is not finishing.
 */
package com.fentedex.news.newsdetail.view;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class DelayedRenderTask implements Runnable {

    public final NewsWebView.NewsWebViewOwner webViewOwner;

    public DelayedRenderTask(NewsWebView.NewsWebViewOwner webViewOwner) {
        this.webViewOwner = webViewOwner;
    }

    @Override
    public void run() {
        WeakReference<NewsWebView.NewsWebViewHost> hostRef = this.webViewOwner.webView.hostRef;
        if (hostRef != null) {
            NewsWebView.NewsWebViewHost host = hostRef.get();
            if (host instanceof Activity && !((Activity) host).isFinishing()) {
                host.onRenderDone();
                // Removing itself after notifying drops any other pending posts of this task; when
                // the host is gone or finishing, nothing is called and pending posts stay queued.
                this.webViewOwner.webView.removeCallbacks(this);
            }
        }
    }
}
