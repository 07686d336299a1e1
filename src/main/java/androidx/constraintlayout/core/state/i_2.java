/*
 * Stores a boolean flag of the news app (a debug switch, a one-time hint, an onboarding step) in
 * the news preferences.
 */
package androidx.constraintlayout.core.state;

import app.util9.PrefsCache;

public final class i_2 {
    private i_2() {
    }

    public static void a(String key, boolean value) {
        PrefsCache.getNewsPrefs().edit().putBoolean(key, value).apply();
    }
}
