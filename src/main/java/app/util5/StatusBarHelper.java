/*
 * The live-room screens' status bar: a solid colour (darkened by an alpha from 0 to 255), a
 * transparent bar the content draws under, dark icons, or no status bar at all. The third argument
 * of the (activity, colour, view) forms is an optional holder view that takes the status bar's
 * height. The look itself is app.util9.StatusBarUtils'.
 */
package app.util5;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

import app.util9.StatusBarUtils;

public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    public static void setColor(Activity activity, int color, int alpha) {
        StatusBarUtils.setStatusBarColor(activity, color, alpha);
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        StatusBarUtils.setStatusBarColor(activity, color, alpha);
    }

    /** A solid colour, or a transparent bar for colour 0, with the holder as tall as the bar. */
    public static void setColor(Activity activity, int color, View holder) {
        if (color == 0) {
            setTransparent(activity);
        } else {
            StatusBarUtils.setStatusBarColor(activity, color, 0);
        }
        if (holder != null) {
            holder.getLayoutParams().height = getStatusBarHeight(activity);
            holder.requestLayout();
        }
    }

    public static void setStatusBarColor(Activity activity, int color, View holder) {
        setColor(activity, color, holder);
    }

    public static void setStatusBar(Activity activity, int color, View holder) {
        setColor(activity, color, holder);
    }

    /** The content draws under a transparent status bar; the icons keep their colour. */
    public static void setTransparent(Activity activity) {
        if (activity != null) {
            BarUtils.transparentStatusBar(activity);
        }
    }

    public static void setTransparent(Activity activity, int color, View holder) {
        setColor(activity, color, holder);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTransparent(activity);
    }

    public static void makeTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void applyWindowStyle(Activity activity) {
        setTransparent(activity);
    }

    public static void initStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void resetStatusBar(Activity activity) {
        setTransparent(activity);
    }

    /** Dark status bar icons, for a light screen top. */
    public static void setLightMode(Activity activity) {
        if (activity != null) {
            BarUtils.setStatusBarLightMode(activity, true);
        }
    }

    public static void hideStatusBar(Activity activity) {
        if (activity != null) {
            BarUtils.setStatusBarVisibility(activity, false);
        }
    }

    public static void hideStatusBar(Activity activity, int color, View holder) {
        hideStatusBar(activity);
    }

    public static void showStatusBar(Activity activity) {
        if (activity != null) {
            BarUtils.setStatusBarVisibility(activity, true);
        }
    }
}
