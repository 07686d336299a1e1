/*
 * What the YouTube player screens ask of the app: whether the device is on Wi-Fi, for auto-play,
 * and the developer key that the player is started with.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;

import app.util9.NetworkUtils;
import config.YoutubeConfig;

public class AppUtils {

    public static boolean isWifi(Context context) {
        return NetworkUtils.getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }

    public static String getYoutubeKey() {
        return YoutubeConfig.getDeveloperKey();
    }
}
