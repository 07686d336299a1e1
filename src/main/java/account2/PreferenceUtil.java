/*
 * Deletes a single key from the given SharedPreferences, writing the change in the background
 * through apply.
 */
package account2;

import android.content.SharedPreferences;

public final class PreferenceUtil {

    public static void removeKey(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }
}
