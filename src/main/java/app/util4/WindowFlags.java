/*
 * Returns a window-flags int built from the caller's base; bits already set stay set because the
 * flag is combined with bitwise OR.
 */
package app.util4;

import android.os.Build;
import android.view.WindowManager;

public class WindowFlags {

    /**
     * Adds the translucent status flag on API 23+.
     */
    public static int withTranslucentStatusFlag(int base) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return base | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        return base;
    }
}
