/*
 * Classifies the current connection and network failures. getNetworkType reduces the connection to
 * a small code: 0 for none, 1 for Wi-Fi, 2 to 5 for a mobile generation and 10 for other mobile.
 * It also records the raw mobile subtype in lastNetworkSubtype. getNetworkTypeName turns that code
 * into a label, and isMobileNetwork tests such labels. getExceptionName, isNetworkException and
 * isTimeoutException sort Throwables into names and categories, and the remaining helpers read
 * data-saver state, Wi-Fi signal level and connectivity.
 */
package app.util9;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.fentedex.common.BaseApp;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit2.HttpException;

public class NetworkUtils {
    /**
     * Set by getNetworkType on every mobile check and read by getNetworkTypeName. It stays -1 when
     * no telephony service was available.
     */
    public static int lastNetworkSubtype = -1;

    public static int getNetworkTypeCode() {
        // Returns whatever SignalStrengthMonitor reports, not the code that getNetworkType
        // computes.
        return SignalStrengthMonitor.INSTANCE.getSignalLevel();
    }


    public static String getExceptionName(Throwable e) {
        if (e == null) {
            return null;
        }

        // Order matters here: ConnectException extends SocketException, so it must be tested first
        // or it would be reported as SocketException.
        if (e instanceof SocketTimeoutException) {
            return "SocketTimeoutException";
        } else if (e instanceof SSLPeerUnverifiedException) {
            return "SSLPeerUnverifiedException";
        } else if (e instanceof UnknownHostException) {
            return "UnknownHostException";
        } else if (e instanceof SSLHandshakeException) {
            return "SSLHandshakeException";
        } else if (e instanceof ConnectException) {
            return "ConnectException";
        } else if (e instanceof SocketException) {
            return "SocketException";
        } else if (e instanceof InterruptedIOException && "timeout".equals(e.getMessage())) {
            return "timeout";
        } else if (e instanceof InterruptedException) {
            if ("timeout".equals(e.getMessage())) {
                return "timeout";
            }
            return "InterruptedException";
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            return String.valueOf(exception.code());
        }

        // Fallback for anything else. An anonymous class has an empty simple name, so it yields an
        // empty string.
        return e.getClass().getSimpleName();
    }

    /**
     * 省流模式状态，低于7.0返回null
     */
    public static String getDataSaverStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager cm = (ConnectivityManager) BaseApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            int restrictBackgroundStatus = cm.getRestrictBackgroundStatus();
            // Any status not listed also falls through to null.
            switch (restrictBackgroundStatus) {
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
                    return "net_restrict";
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
                    return "net_normal";
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                    return "net_whitelist";
            }
        }
        return null;
    }

    @Deprecated
    public static String getNetworkTypeName() {
        // Without an application context, the label is an empty string.
        if (BaseApp.getAppContext() != null) {
            int code = getNetworkType(BaseApp.getAppContext());
            switch (code) {
                case ConnectivityManager.TYPE_WIFI:
                    return "WIFI";
                // 10 is the catch-all mobile code from getNetworkType. The label carries the raw
                // subtype when one was recorded, so an unlisted subtype 17 gives MOBILE_17, while
                // a missing telephony service gives plain MOBILE.
                case 10:
                    if (lastNetworkSubtype == -1) {
                        return "MOBILE";
                    }
                    return "MOBILE_" + lastNetworkSubtype;
                case 2:
                    return "2G";
                case 3:
                    return "3G";
                case 4:
                    return "4G";
                case 5:
                    return "5G";
                // Code 0, meaning no usable connection, also lands here.
                default:
                    return "UNKOWN";
            }

        }
        return "";
    }

    /**
     * 根据当前网络状态获取当前网络类型
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return 0;
        }

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            //网络未连接
            return 0;
        }

        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo != null) {
            NetworkInfo.State wifiState = wifiNetworkInfo.getState();
            // A Wi-Fi link that is still connecting already counts as Wi-Fi, ahead of any mobile
            // data link.
            if (wifiState != null && (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING)) {
                return ConnectivityManager.TYPE_WIFI;
            }
        }

        // Reset before the mobile lookup, so an early return leaves -1 rather than the previous
        // subtype.
        lastNetworkSubtype = -1;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return 10;
        }

        //获取手机网络的连接的网络类型（2g/2.5g/3g/4g）
        int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        // Above API 29 the telephony query is skipped. Whenever that query yields UNKNOWN, the
        // subtype of the active connection is used instead.
        if (Build.VERSION.SDK_INT <= 29) {
            networkType = telephonyManager.getNetworkType();
        }
        if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            networkType = activeNetworkInfo.getSubtype();
        }
        lastNetworkSubtype = networkType;
        switch (networkType) {
            // N*2G
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            // N*3G
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            // 4G
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            // 5G
            case 20 /*api29:NETWORK_TYPE_NR*/:
                return 5;
            // Unlisted subtypes become the generic mobile code 10, including UNKNOWN when both
            // sources fail.
            default:
                return 10;
        }
    }

    /**
     * return getWifiSignalLevel, return -1 if failed
     */
    public static int getWifiSignalLevel() {
        int level = -1;
        try {
            WifiManager wifiManager = (WifiManager) BaseApp.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            int rssi = wifiManager.getConnectionInfo().getRssi();
            // Buckets the RSSI into levels 0 to 4. Any exception leaves -1.
            level = WifiManager.calculateSignalLevel(rssi, 5);
        } catch (Exception e) {
        }
        return level;
    }

    public static boolean isNetworkException(Throwable throwable) {
        // Timeouts are not matched here, because SocketTimeoutException is not a SocketException;
        // isTimeoutException covers them.
        return throwable instanceof SocketException
                || throwable instanceof SSLHandshakeException
                || throwable instanceof UnknownHostException
                || throwable instanceof ConnectException;
    }

    public static boolean isMobileNetwork(String networkType) {
        // Matches the labels that getNetworkTypeName produces. WIFI, UNKOWN, an empty string and
        // null give false.
        return "2G".equals(networkType)
                || "3G".equals(networkType)
                || "4G".equals(networkType)
                || "5G".equals(networkType)
                || (networkType != null && networkType.startsWith("MOBILE"));
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo.State wifi = null;
        NetworkInfo.State mobile = null;
        // If any lookup fails, its state stays null, which counts as not connected.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //mobile 3G Data Network
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            mobile = mobileInfo != null ? mobileInfo.getState() : null;
            //wifi
            wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        } catch (Exception e) {

        }
        // Only CONNECTED counts here, whereas getNetworkType also accepts a Wi-Fi link that is
        // connecting.
        if (mobile == NetworkInfo.State.CONNECTED) {
            return true;
        }
        return wifi == NetworkInfo.State.CONNECTED;
    }

    public static boolean isTimeoutException(Throwable throwable) {
        // Matches the same two cases that getExceptionName labels SocketTimeoutException and
        // timeout.
        if (throwable instanceof SocketTimeoutException) {
            return true;
        } else if (throwable instanceof InterruptedException || throwable instanceof InterruptedIOException) {
            String message = throwable.getMessage();
            if ("timeout".equals(message)) {
                return true;
            }
        }
        return false;
    }
}
