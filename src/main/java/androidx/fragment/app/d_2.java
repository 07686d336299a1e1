/*
 * Stores an int setting of the news app (font size, a counter, a debug level) in the news
 * preferences.
 */
package androidx.fragment.app;

import app.util9.PrefsCache;

public final class d_2 {
    private d_2() {
    }

    public static void a(String key, int value) {
        PrefsCache.getNewsPrefs().edit().putInt(key, value).apply();
    }
}
