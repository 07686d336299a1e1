/*
 * The data collection SDK's debug log: a tag and a format with its arguments, written to logcat.
 */
package com.netease.caipiao.dcsdk.log;

import android.util.Log;

import java.util.Locale;

public class Logger {
    protected Logger() {
    }

    /** format takes the arguments as String.format does; with no arguments it is written as is. */
    public static void debug(String tag, String format, Object... args) {
        String message = args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        Log.d("dcsdk-" + tag, message);
    }
}
