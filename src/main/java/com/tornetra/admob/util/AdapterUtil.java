/*
 * Logging of the Tornetra mediation adapter, and whether it runs in debug mode (the
 * "TornetraAdapter" log tag set to DEBUG, for example with adb shell setprop).
 */
package com.tornetra.admob.util;

import android.util.Log;

public final class AdapterUtil {
    public static final String TAG = "TornetraAdapter";

    private AdapterUtil() {
    }

    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void logW(String message) {
        Log.w(TAG, message);
    }

    public static void logE(String message) {
        Log.e(TAG, message);
    }
}
