/*
 * Decides whether to show the location prompt, using a stored last-shown time and show count
 * together with remote-config limits on the count and on the interval in hours.
 */
package app.util4;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.PrefsHelper;

import app.util9.PrefsCache;

public class LocationDialogPolicy {
    public static boolean shouldShowLocationPrompt() {
        SharedPreferences sp = PrefsCache.getKeyValuePrefs();
        long lastShowTime = sp.getLong("location_last_show_time", 0);
        long showTimes = sp.getLong("location_show_times", 0);
        long maxTimes = FirebaseRemoteConfig.getInstance().getLong("location_show_max");
        long interval = FirebaseRemoteConfig.getInstance().getLong("location_show_interval");
        // hours since the prompt was last shown
        long intervalTime = (System.currentTimeMillis() - lastShowTime) / 3600000;
        // Once is_show_location is true the prompt is never shown again.
        if (sp.getBoolean("is_show_location", false)) {
            return false;
        }
        // The first show records only the time; the count stays 0, so it does not count toward the
        // remote maximum.
        if (lastShowTime == 0 && showTimes == 0) {
            PrefsHelper.putCurrentTime(sp.edit(), "location_last_show_time");
            return true;
        } else if (lastShowTime != 0 && showTimes < maxTimes && intervalTime > interval){
            sp.edit().putLong("location_last_show_time", System.currentTimeMillis()).apply();
            sp.edit().putLong("location_show_times", showTimes + 1).apply();
            return true;
        }
        return false;
    }
}
