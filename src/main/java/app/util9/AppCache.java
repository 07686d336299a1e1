/*
 * The app's key-value settings store, as BaseApp hands it out; PreferenceStoreImpl keeps it in
 * SharedPreferences. Each put returns whether the write succeeded.
 */
package app.util9;

public interface AppCache {

    boolean getBoolean2(String key, boolean defaultValue);

    int getInt2(String key, int defaultValue);

    String getString3(String key, String defaultValue);

    boolean putInt2(String key, int value);

    boolean putString2(String key, String value);

    boolean putBoolean2(String key, boolean value);
}
