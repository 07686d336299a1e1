/*
 * dp to px with the system's display density.
 */
package dimension;

import display.DensityUtils;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(Number dp) {
        return DensityUtils.dp2px(dp.floatValue());
    }
}
