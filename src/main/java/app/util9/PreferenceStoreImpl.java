/*
 * An AppCache backed by a single SharedPreferences file named africanews, which every call reopens
 * through the stored context.
 */
package app.util9;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStoreImpl implements AppCache {

    public Context context;

    public PreferenceStoreImpl(Context context, String fileName, int code) {
        this.context = context;
    }

    @Override
    public boolean getBoolean2(String key, boolean defaultValue) {
        // Reads use the same file as the writes below, so a value put through this class is
        // visible to the matching getter.
        SharedPreferences prefs = context.getSharedPreferences("africanews", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt2(String key, int defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("africanews", Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public String getString3(String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("africanews", Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    @Override
    public boolean putInt2(String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences("africanews", Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread, and its success flag is what each put
        // method returns. PrefsCache uses apply instead.
        return prefs.edit().putInt(key, value).commit();
    }

    @Override
    public boolean putString2(String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("africanews", Context.MODE_PRIVATE);
        return prefs.edit()
                .putString(key, value)
                .commit();
    }

    @Override
    public boolean putBoolean2(String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences("africanews", Context.MODE_PRIVATE);
        return prefs.edit()
                .putBoolean(key, value)
                .commit();
    }

}
