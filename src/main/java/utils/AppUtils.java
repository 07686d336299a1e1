/*
 * The helpers the YouTube video screen calls: whether the device is on Wi-Fi (app.network's
 * NetworkUtils), and the package of the YouTube app that plays a video outside the app.
 */
package utils;

import android.content.Context;

import app.network.NetworkUtils;

public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.isWifiConnected(context);
    }

    public static String getYouTubePackage() {
        return "com.google.android.youtube";
    }
}
