/*
 * dp to pixel conversion with the system's display density, whole or fractional.
 */
package app.display;

import android.content.res.Resources;

public class DisplayUtils extends DensityUtils {

    public static float dp2pxFloat(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
