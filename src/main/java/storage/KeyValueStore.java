/*
 * A named preference file of the app for simple values: get(name) opens the file of that name,
 * getBoolean reads a flag (or the default), putBoolean saves one, put saves a string.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentedex.common.BaseApp;

public final class KeyValueStore {
    public final SharedPreferences preferences;

    private KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static KeyValueStore get(String name) {
        return new KeyValueStore(BaseApp.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
