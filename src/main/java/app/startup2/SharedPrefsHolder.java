/*
 * Wraps a SharedPreferences instance opened by name and mode from the framework's Application,
 * next to a static map from names to holders.
 */
package app.startup2;

import android.app.Application;
import android.content.SharedPreferences;

import com.galviza.framework.base.FwApp;
import app.util3.Logger2;

import java.util.HashMap;
import java.util.Map;

public class SharedPrefsHolder {

    public static final Map<String, SharedPrefsHolder> instances = new HashMap<>();
    /** The same per-name map, under the name the device-id manager reads. */
    public static final Map<String, SharedPrefsHolder> holders = instances;

    public SharedPreferences preferences;

    public SharedPrefsHolder(String name, int mode) {

        // Any exception, including one from calling getSharedPreferences with no Application set,
        // is logged and leaves preferences null.
        try {
            Application application = FwApp.application;
            if (application == null) {
                Logger2.logMissing("");
                application = null;
            }
            preferences = application.getSharedPreferences(name, mode);

        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
