/*
 * Decides whether enough time has passed since the user last closed the ongoing notification. It
 * compares the close time stored in key-value prefs with the "ongoing_close_interval" remote
 * config value, given in seconds.
 */
package app.notification;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.util4.TimeUtils2;
import app.util9.PrefsCache;

public class OngoingCloseHelper {

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public static boolean isCloseIntervalExpired() {
        long intervalSeconds = FirebaseRemoteConfig.getInstance().getLong("ongoing_close_interval");
        SharedPreferences prefs = PrefsCache.getKeyValuePrefs();
        long closeTime = prefs.getLong("sp_key_ongoing_close_time", 0);
        // With an interval of 86400 seconds, a close 7200000 ms ago is not expired. A never-stored
        // time of 0 makes the gap the whole epoch time, so it counts as expired. Math.abs also
        // lets a close time in the future expire by its distance from now.
        boolean expired = Math.abs(System.currentTimeMillis() - closeTime) > intervalSeconds * 1000;
        TimeUtils2.formatWithPattern("yyyy-MM-dd HH:mm:ss", closeTime);
        return expired;
    }
}
