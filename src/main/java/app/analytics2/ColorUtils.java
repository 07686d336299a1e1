/*
 * dp to pixel conversion for drawing code, by the system's display density.
 */
package app.analytics2;

public class ColorUtils extends app.display.DensityUtils {

    public static int dipToPx(Number dp) {
        return dp2px(dp.floatValue());
    }
}
