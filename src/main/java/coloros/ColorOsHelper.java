/*
 * Whether the phone runs ColorOS (OPPO, realme, OnePlus phones), whose notification shade draws
 * custom notifications in its own style.
 */
package coloros;

import android.content.Context;
import android.os.Build;

public final class ColorOsHelper {
    private ColorOsHelper() {
    }

    public static boolean isColorOs(Context context) {
        for (String brand : new String[]{"OPPO", "realme", "OnePlus"}) {
            if (brand.equalsIgnoreCase(Build.MANUFACTURER) || brand.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }
}
