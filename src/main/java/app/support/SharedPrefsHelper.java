/*
 * One named SharedPreferences file per name, created once. The file is readable through prefs
 * (its other names preferences and sharedPreferences are the same object); each put takes a
 * commit flag: true writes synchronously with commit, false in the background with apply.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

public final class SharedPrefsHelper {
    private static final Map<String, SharedPrefsHelper> INSTANCES = new HashMap<>();

    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    private SharedPrefsHelper(String name, int mode) {
        prefs = Utils.getApp().getSharedPreferences(name, mode);
        preferences = prefs;
        sharedPreferences = prefs;
    }

    public static SharedPrefsHelper getInstance(String name) {
        return getInstanceWithMode(name, Context.MODE_PRIVATE);
    }

    public static SharedPrefsHelper get(String name) {
        return getInstanceWithMode(name, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefsHelper getInstanceWithMode(String name, int mode) {
        SharedPrefsHelper helper = INSTANCES.get(name);
        if (helper == null) {
            helper = new SharedPrefsHelper(name, mode);
            INSTANCES.put(name, helper);
        }
        return helper;
    }

    private static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void put(String key, boolean value, boolean commit) {
        save(prefs.edit().putBoolean(key, value), commit);
    }

    public void putBoolean(String key, boolean value, boolean commit) {
        put(key, value, commit);
    }

    public void putBoolean3(String key, boolean value, boolean commit) {
        put(key, value, commit);
    }

    public void putLong2(String key, long value, boolean commit) {
        save(prefs.edit().putLong(key, value), commit);
    }

    public void putString(String key, String value, boolean commit) {
        save(prefs.edit().putString(key, value), commit);
    }

    public void putString3(String key, String value, boolean commit) {
        putString(key, value, commit);
    }
}
