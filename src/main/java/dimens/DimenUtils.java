/*
 * dp and sp to px with the system's display metrics.
 */
package dimens;

import android.content.res.Resources;

import display.DensityUtils;

public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dp(int dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int sp(int sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
