/*
 * Screen size, dp to px (display.DensityUtils) and the layout direction of the app's language.
 */
package app.util5;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import display.DensityUtils;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils.getScreenHeight(context);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return DensityUtils.dp2px(context, (float) dp);
    }

    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dp2px(context, (float) dp);
    }

    /** True when the current language is written right to left (Arabic ...). */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
