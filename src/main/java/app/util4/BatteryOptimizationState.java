/*
 * Reports whether this app is exempt from the system's battery optimizations, as one of two fixed
 * strings. It asks PowerManager, obtained from the application context, about this app's own
 * package name.
 */
package app.util4;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.fentedex.common.BaseApp;

public class BatteryOptimizationState {

    /**
     * Get current device battery optimization status
     * Only Android 6.0+ supports the whitelist, lower versions directly return power_normal
     * power_whitelist: the app is ignoring battery optimizations
     * power_normal: battery optimization applies to the app, the check failed, or the device is below Android 6.0
     */
    public static String getBatteryOptimizationState() {
        boolean whitelisted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Catching Exception also covers a null PowerManager, because the dereference on
                // the next line throws inside the try.
                PowerManager powerManager = (PowerManager) BaseApp.getAppContext().getSystemService(Context.POWER_SERVICE);
                whitelisted = powerManager.isIgnoringBatteryOptimizations(BaseApp.getAppContext().getPackageName());
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
        return whitelisted ? "power_whitelist" : "power_normal";
    }
}
