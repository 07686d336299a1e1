/*
 * Saves one string in the news preferences; apply writes it asynchronously.
 */
package app.core2;

import app.util9.PrefsCache;

public final class PrefUtils {

    public static void saveString(String key, String value) {
        PrefsCache.getNewsPrefs().edit().putString(key, value).apply();
    }
}
