/*
 * The news preference files of PrefsCache under the name its callers use; getSharedPreferences
 * is the news file.
 */
package app.util9;

import android.content.SharedPreferences;

public final class PreferenceHolder extends PrefsCache {

    public static SharedPreferences getSharedPreferences() {
        return getNewsPrefs();
    }
}
