/*
 * Caches device and platform parameters in static fields and fills each one lazily on its first
 * read. Screen size, density and network type use -1 as the not-loaded marker, so a source that
 * returns -1 is queried again on every call. mcc and mnc are cut from the operator string behind
 * ConcurrentGate. A value never refreshes once set, so a network type read on a non-mobile network
 * stays 1 after switching.
 */
package device.info;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import ads.ConcurrentGate;
import network.NetworkInfo;
import app.bundle.AppUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 平台参数
 */
public class DeviceInfo {

    public static String appVersion;
    public static String sdkVersion;
    /**
     * 屏幕宽高
     */
    public static int screenWidth = -1;
    public static int screenHeight = -1;
    public static int density = -1;
    /**
     * mcc,mnc
     */
    public static String mcc, mnc;
    public static AtomicInteger mccLoadGuard = new AtomicInteger(0),
            mncLoadGuard = new AtomicInteger(0);


    public static String manufacturer;
    public static String deviceModel;
    public static String osVersion;
    public static int networkType = -1;
    public static String oaid;
    public static String gaid;
    public static String androidId;
    public static int platformCode;

    public static String getSdkVersion() {
        if (TextUtils.isEmpty(sdkVersion)) {
            // An empty or unset version falls back to this fixed string on first read.
            sdkVersion = "2.2.0.1";
        }
        return sdkVersion;
    }

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth() {
        if (screenWidth == -1) {
            screenWidth = AppUtils.getScreenWidth();
        }
        return screenWidth;
    }

    /**
     * 屏幕高度
     */
    public static int getScreenHeight() {
        if (screenHeight == -1) {
            screenHeight = AppUtils.getScreenHeight();
        }
        return screenHeight;
    }

    /**
     * 屏幕密度
     */
    public static int getDensity() {
        if (density == -1) {
            DisplayMetrics dm = AppUtils.getDisplayMetrics();
            // The float density is truncated, so 2.75 becomes 2. Missing metrics leave -1, so the
            // next call tries again.
            density = (int) (dm == null ? -1 : dm.density);
        }
        return density;
    }

    /**
     * mcc network country code
     */
    public static String getMcc() {
        // ConcurrentGate decides from the current value and the guard counter whether this call
        // loads mcc.
        if (ConcurrentGate.tryAcquire(mcc, mccLoadGuard, 1)) {
            String operator = NetworkInfo.getOperator();
            // mcc is the operator's first three characters, so "31026" gives "310". A shorter or
            // empty operator leaves mcc unchanged.
            if (!TextUtils.isEmpty(operator) && operator.length() >= 3) {
                mcc = operator.substring(0, 3);
            }
        }
        return mcc;
    }

    /**
     * mnc network operator code
     */
    public static String getMnc() {
        if (ConcurrentGate.tryAcquire(mnc, mncLoadGuard, 1)) {
            String operator = NetworkInfo.getOperator();
            if (!TextUtils.isEmpty(operator) && operator.length() >= 3) {
                // mnc is everything after the first three characters, so "31026" gives "26", and a
                // three-character operator gives an empty string.
                mnc = operator.substring(3);
            }
        }
        return mnc;
    }


    public static int getNetworkType() {
        if (networkType == -1) {
            // Mobile networks map to 2 and everything else to 1.
            networkType = NetworkInfo.isMobileNetwork() ? 2 : 1;
        }
        return networkType;
    }
}
