/*
 * The dp/px helpers of display.DensityUtils under the name its callers use, with the px helpers
 * they also call here and the check whether an activity is gone.
 */
package app.util9;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

public final class DensityUtils extends display.DensityUtils {

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** The largest height a view may take: the screen's. */
    public static int getHeightBound(Context context) {
        return getScreenHeight(context);
    }

    /** True when there is no activity, or it is finishing or destroyed. */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityFinished(Activity activity) {
        return isActivityDestroyed(activity);
    }

    public static boolean isUnavailable(Activity activity) {
        return isActivityDestroyed(activity);
    }

    public static boolean shouldSkipImageLoading(Activity activity) {
        return isActivityDestroyed(activity);
    }
}
