/*
 * The installed app's version, and whether a monkey test drives the device.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.device.CommonUtils;
import app.util4.MonkeyUtils;

public final class AppInfo {

    private AppInfo() {
    }

    public static boolean isUserAMonkey() {
        return MonkeyUtils.isMonkeyTest();
    }

    public static String getVersionName(Context context) {
        return CommonUtils.getVersionName(context);
    }

    /** The version code, or -1 when the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
