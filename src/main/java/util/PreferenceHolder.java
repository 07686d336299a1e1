/*
 * The app's preference files (app.util9.PrefsCache) under the names the code also reads them by:
 * getPreferences and getSharedPreferences() give the app's default preferences,
 * getSharedPreferences(name, mode) a named file, getDotPrefs the JSON config file that keeps the
 * red-dot marks.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import app.util9.PrefsCache;

import com.fentedex.common.BaseApp;

public class PreferenceHolder extends PrefsCache {

    public static SharedPreferences getPreferences() {
        Context context = BaseApp.getAppContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences() {
        return getPreferences();
    }

    public static SharedPreferences getSharedPreferences(String fileName, int mode) {
        return getPrefs(fileName, mode);
    }

    public static SharedPreferences getDotPrefs() {
        return getJsonConfigPrefs();
    }
}
