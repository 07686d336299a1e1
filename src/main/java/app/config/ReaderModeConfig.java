/*
 * Loads reader_mode from the news preferences once, at class initialisation, defaulting to true.
 */
package app.config;

import android.content.SharedPreferences;

import app.util9.PrefsCache;

public class ReaderModeConfig {

    public final static SharedPreferences prefs = PrefsCache.getNewsPrefs();
    public static boolean readerMode = prefs.getBoolean("reader_mode", true);

}
