/*
 * Exposes the key-value preferences in a static field loaded once when the class initializes.
 */
package app.util4;

import android.content.SharedPreferences;

import app.util9.PrefsCache;

public final class SharedPrefs {

    public static final Companion companion = null;

    public final static SharedPreferences preferences;

    static {
        preferences = PrefsCache.getKeyValuePrefs();
    }


    public static final class Companion {

    }
}
