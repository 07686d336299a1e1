/*
 * Runnable that acts on a URL for an ActionActivity, and the constructor used fixes the mode. Mode
 * 0 dispatches on code: 1 opens the link through AppHelper when the URL is non-null, 2 sends an
 * ACTION_VIEW intent, 3 goes through CommonUtils.openUrl, and any other code does nothing. Mode 1
 * shows a short toast of the code and URL, then finishes the activity.
 */
package app.activityactions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;

import app.device.CommonUtils;
import app.core.AppHelper;
import app.util3.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class UrlActionRunnable implements Runnable {
    public final ActionActivity activity;
    public final String url;
    public final int code;
    public final int mode;

    /**
     * Argument order with the activity first selects mode 0.
     */
    public UrlActionRunnable(ActionActivity activity, int code, String url) {
        this.mode = 0;
        this.activity = activity;
        this.code = code;
        this.url = url;
    }

    /**
     * Argument order with the code first selects mode 1.
     */
    public UrlActionRunnable(int code, String url, ActionActivity activity) {
        this.mode = 1;
        this.code = code;
        this.url = url;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Context it = this.activity;
                int i = this.code;
                String str = this.url;
                Intrinsics.checkNotNullParameter(it, "this$0");
                ActionActivity.Companion companion = ActionActivity.Companion;
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            CommonUtils.openUrl(it, str);
                            return;
                        }
                        return;
                    }
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(str));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        it.startActivity(intent);
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                    return;
                } else if (str != null) {
                    AppHelper.INSTANCE.openLink(it, str);
                    return;
                } else {
                    return;
                }
            default:
                int i2 = this.code;
                String url = this.url;
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Duration 0 is Toast.LENGTH_SHORT. Code 404 with URL "x" shows "404,x", and the
                // activity finishes right after.
                Toast.makeText(AppHelper.INSTANCE.getApplication(), i2 + "," + url, 0).show();
                activity.finish();
                return;
        }
    }
}
