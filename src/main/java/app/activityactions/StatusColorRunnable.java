/*
 * Runnable with two modes fixed by constructor argument order. Mode 0 parses the text as a colour
 * and applies it to the status bar and the window; mode 1 treats the same text as a link and opens
 * it through AppHelper.
 */
package app.activityactions;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;

import app.device.CommonUtils;
import app.core.AppHelper;
import app.util3.Logger2;
import app.analytics2.StatusBarUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StatusColorRunnable implements Runnable {
    public final String colorText;
    public final ActionActivity activity;
    public final int mode;

    public StatusColorRunnable(ActionActivity activity, String colorText) {
        this.mode = 1;
        this.activity = activity;
        this.colorText = colorText;
    }

    public StatusColorRunnable(String colorText, ActionActivity activity) {
        this.mode = 0;
        this.colorText = colorText;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                String str = this.colorText;
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // on anything else, null included. The catch logs the error and leaves both
                    // the status bar and the window colour unchanged.
                    int parseColor = Color.parseColor(str);
                    // The lightness check runs on the parsed int, so "#FFFFFF" and "white" give
                    // the same result.
                    StatusBarUtils.setLightMode(activity, CommonUtils.isLightColor(parseColor));
                    Window window = activity.getWindow();
                    Intrinsics.checkNotNullExpressionValue(window, "this@ActionActivity.window");
                    StatusBarUtils.setStatusBarColor(window, parseColor);
                    return;
                } catch (Exception e) {
                    Logger2.logException(e);
                    return;
                }
            default:
                ActionActivity activity2 = this.activity;
                String url = this.colorText;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                AppHelper.INSTANCE.openLink(activity2, url);
                return;
        }
    }
}
