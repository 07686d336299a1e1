/*
 * Stores the current time in ms under the given key and applies the edit asynchronously.
 */
package app;

import android.content.SharedPreferences;

public final class PrefsHelper {

    public static void putCurrentTime(SharedPreferences.Editor editor, String key) {
        editor.putLong(key, System.currentTimeMillis()).apply();
    }
}
