/*
 * How long the app has been installed: the time in milliseconds since its first install, which
 * the splash screen's permission report carries as its interval time (0 when it can't be read).
 */
package util;

import android.app.Application;
import android.content.pm.PackageManager;

public final class ActivityIntervalHelper {
    private ActivityIntervalHelper() {
    }

    public static long getIntervalTime(Application application) {
        try {
            long installed = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).firstInstallTime;
            return System.currentTimeMillis() - installed;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
