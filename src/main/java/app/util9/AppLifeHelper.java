/*
 * The installed app's version code and how long ago it was first installed.
 */
package app.util9;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class AppLifeHelper {

    private AppLifeHelper() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** The version code, or -1 when the package can't be read. */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? -1 : info.versionCode;
    }

    /** Seconds since the app was first installed, or 0 when unknown. */
    public static long getInstallAgeSeconds(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : (System.currentTimeMillis() - info.firstInstallTime) / 1000;
    }
}
