/*
 * Runnable whose kind, fixed at construction, picks one of three actions on an ActionActivity: 0
 * hides the page title, 1 shows a status view with a ChoosePreviewListener, and any other value
 * calls the page's JavaScript tokenSuccess function in the activity's WebView.
 */
package app.activityactions;

import android.view.View;
import android.webkit.WebView;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;
import com.cloud.tmc.vuid.ui.activity.ChoosePreviewListener;

import app.util3.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityActionRunnable implements Runnable {
    public final ActionActivity activity;
    public final int kind;

    public ActivityActionRunnable(ActionActivity activity, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.activity = activity;
        } else {
            this.activity = activity;
        }
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 runs the default branch, so 2 and -1 behave alike.
        switch (this.kind) {
            case 0:
                ActionActivity it = this.activity;
                Intrinsics.checkNotNullParameter(it, "this$0");
                it.getBinding().title.setVisibility(View.GONE);
                return;
            case 1:
                ActionActivity it2 = this.activity;
                Intrinsics.checkNotNullParameter(it2, "this$0");
                it2.showStatusView(new ChoosePreviewListener(it2));
                return;
            default:
                ActionActivity it3 = this.activity;
                Intrinsics.checkNotNullParameter(it3, "this$0");
                Logger2.print("javascript:tokenSuccess");
                WebView webView = it3.getWebView();
                // With no WebView the token call is dropped rather than queued.
                if (webView != null) {
                    webView.loadUrl("javascript:tokenSuccess()");
                    return;
                }
                return;
        }
    }
}
