/*
 * The time that events carry. While the check switch is on (the app is in the foreground), the
 * clock is watched for jumps: a wall-clock change moves the offset so that event times keep
 * following the elapsed-time clock from the moment the switch was turned on.
 */
package com.netease.caipiao.dcsdk.utils;

import android.os.SystemClock;

public final class TimeUtils {
    private static boolean checkSwitchOn;
    private static long baseWallTime;
    private static long baseElapsed;

    private TimeUtils() {
    }

    public static synchronized void setCheckSwitchOn(boolean on) {
        checkSwitchOn = on;
        if (on) {
            baseWallTime = System.currentTimeMillis();
            baseElapsed = SystemClock.elapsedRealtime();
        }
    }

    public static synchronized long currentTimeMillis() {
        if (!checkSwitchOn) {
            return System.currentTimeMillis();
        }
        return baseWallTime + (SystemClock.elapsedRealtime() - baseElapsed);
    }
}
