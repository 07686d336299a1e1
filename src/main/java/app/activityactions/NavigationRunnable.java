/*
 * Runnable whose kind, fixed at construction, picks one of three actions on an ActionActivity.
 * Kind 0 shows a status view built with a DownloadDaoImpl, kind 1 handles back navigation, and any
 * other value reloads the activity's WebView.
 */
package app.activityactions;

import android.webkit.WebView;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;
import com.cloud.tmc.vuid.ui.activity.DownloadDaoImpl;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationRunnable implements Runnable {
    public final ActionActivity activity;
    public final int kind;

    public NavigationRunnable(ActionActivity activity, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.activity = activity;
        } else {
            this.activity = activity;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ActionActivity it = this.activity;
                Intrinsics.checkNotNullParameter(it, "this$0");
                it.showStatusView(new DownloadDaoImpl(it));
                return;
            case 1:
                ActionActivity it2 = this.activity;
                Intrinsics.checkNotNullParameter(it2, "this$0");
                // The WebView goes back only when backEnabled is set and the WebView has history.
                // Every other case, including a null webView or backEnabled being false, finishes
                // the activity instead.
                boolean canPop = it2.getBackEnabled();
                boolean canPop2 = false;
                if (canPop) {
                    WebView webView = it2.getWebView();
                    if (webView != null && webView.canGoBack()) {
                        canPop2 = true;
                    }
                    if (canPop2) {
                        WebView webView2 = it2.getWebView();
                        if (webView2 != null) {
                            webView2.goBack();
                            return;
                        }
                        return;
                    }
                }
                it2.finish();
                return;
            default:
                ActionActivity it3 = this.activity;
                Intrinsics.checkNotNullParameter(it3, "this$0");
                // Reload does nothing while webView is null.
                WebView webView3 = it3.getWebView();
                if (webView3 != null) {
                    webView3.reload();
                    return;
                }
                return;
        }
    }
}
