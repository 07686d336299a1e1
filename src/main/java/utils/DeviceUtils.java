/*
 * Tells whether the device's system (MIUI) has the permission that lets an app start screens from
 * the background, which the notification guide asks the user to grant.
 */
package utils;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean isSupported() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
