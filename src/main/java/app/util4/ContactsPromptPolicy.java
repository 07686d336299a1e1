/*
 * Throttles a contacts-permission prompt with two remote-config limits, a minimum gap in hours and
 * a maximum show count, checked against a timestamp and counter kept in shared preferences. Each
 * call that returns true records a showing, so it should be asked only when the prompt is really
 * about to appear.
 */
package app.util4;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.fentedex.common.BaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.util9.PrefsCache;

/**
 * Centralized policy for contacts prompt show counting and throttling.
 */
public class ContactsPromptPolicy {

    /**
     * Returns true if current policy allows showing the prompt; updates counters when true.
     */
    public static boolean shouldShowContactsPrompt() {
        SharedPreferences pref = PrefsCache.getKeyValuePrefs();
        long showIntervalHour = FirebaseRemoteConfig.getInstance().getLong("contracts_show_interval");
        long showTotal = FirebaseRemoteConfig.getInstance().getLong("contracts_show_max");
        long lastShowTime = pref.getLong("contract_last_show_time", 0);
        long showCount = pref.getLong("contract_show_times", 0);

        // A stored flag, set once the count limit is reached, ends all future prompts; an already
        // granted permission does too.
        if (pref.getBoolean("is_show_contract", false)) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(BaseApp.getAppContext(),
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        // The very first call always passes, without checking either remote limit.
        if (showCount == 0 && lastShowTime == 0) {
            pref.edit().putLong("contract_last_show_time", System.currentTimeMillis()).apply();
            pref.edit().putLong("contract_show_times", ++showCount).apply();
            return true;
        } else {
            lastShowTime = pref.getLong("contract_last_show_time", 0);
            // Whole hours elapsed, rounded down: 90 minutes counts as 1, so a limit of 2 still
            // refuses.
            long intervalHours = (System.currentTimeMillis() - lastShowTime) / (60 * 60 * 1000);
            if (showCount < showTotal && intervalHours >= showIntervalHour) {
                pref.edit().putLong("contract_last_show_time", System.currentTimeMillis()).apply();
                pref.edit().putLong("contract_show_times", ++showCount).apply();
                return true;
            }
            // Reaching the maximum latches the stored flag, so later calls stop at the first
            // check.
            if (showCount >= showTotal) {
                pref.edit().putBoolean("is_show_contract", true).apply();
            }
        }
        return false;
    }
}
