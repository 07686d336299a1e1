/*
 * The dp/px helpers of DensityUtils, with the system-density and fractional forms.
 */
package display;

import android.content.Context;

public final class DisplayUtils extends DensityUtils {

    public static int dipToPx(Number dp) {
        return dp2px(dp.floatValue());
    }

    /** Converts a fractional dp value; the result is rounded to whole pixels. */
    public static int floatDpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
