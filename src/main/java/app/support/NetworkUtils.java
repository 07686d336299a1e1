/*
 * The current network's type as blankj's NetworkUtils sees it, by name: "WIFI", "4G", "NO" ...
 */
package app.support;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static String getNetworkType() {
        return com.blankj.utilcode.util.NetworkUtils.getNetworkType().name().replace("NETWORK_", "");
    }
}
