/*
 * The news screens' status bar. Most screens draw under a transparent status bar with dark icons
 * over their white top, and a holder view at the top of the layout takes the status bar's height
 * so that the content starts below it; a few screens set a solid colour instead. The many names
 * are the ones the screens call; each is one of the four looks below.
 */
package app.util9;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;

public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** The status bar's height; a fragment not yet attached passes no context and gets the system's. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Draws the activity under a transparent status bar with dark icons. */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        BarUtils.transparentStatusBar(activity);
        BarUtils.setStatusBarLightMode(activity, true);
    }

    /** The transparent look, with the holder view (if any) as tall as the status bar. */
    public static void setStatusBarHolder(Activity activity, View holder) {
        setTransparentStatusBar(activity);
        if (activity != null && holder != null) {
            ViewGroup.LayoutParams params = holder.getLayoutParams();
            if (params != null) {
                params.height = getStatusBarHeight(activity);
                holder.setLayoutParams(params);
            }
        }
    }

    /**
     * A solid status bar: color darkened by alpha (0 leaves it as it is, 255 makes it black), with
     * dark icons over a light colour.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (activity == null) {
            return;
        }
        float keep = 1 - alpha / 255f;
        int shaded = Color.argb(255, (int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f));
        activity.getWindow().setStatusBarColor(shaded);
        double luminance = 0.299 * Color.red(shaded) + 0.587 * Color.green(shaded) + 0.114 * Color.blue(shaded);
        BarUtils.setStatusBarLightMode(activity, luminance > 186);
    }

    public static void setColor(Activity activity, int color, int alpha) {
        setStatusBarColor(activity, color, alpha);
    }

    public static void setDarkStatusBarText(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setLightStatusBarText(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setDarkText(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void updateStatusBarTextColor(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void applyStatusBarTextColor(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setStatusBarTextColor(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void applyLightStatusBar(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setLightMode(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void applyTransparentStatusBar(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setTranslucent(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void adjustForStatusBar(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setTranslucent(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void updateStatusBar(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void updateStatusBarColor(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void setStatusBar(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void setStatusBarView(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void setStatusBarHolderColor(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void setupStatusBarHolder(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void setupStatusBarView(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void fitStatusBar(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void fitStatusBarHolder(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void adaptStatusBar(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void applyStatusBarColor(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void applyTopPadding(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void setColor(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }

    public static void setStatusBarColor(Activity activity, View holder) {
        setStatusBarHolder(activity, holder);
    }
}
