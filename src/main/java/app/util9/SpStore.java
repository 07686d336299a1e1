/*
 * Reads one string by key from the private preferences file com.africanews.key, and gives null
 * when the key is absent.
 */
package app.util9;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentedex.common.BaseApp;

public class SpStore {

    private static final String FILE_USER_INFO = "com.africanews.key";

    public static String getString(String key) {
        SharedPreferences shareParams = BaseApp.getAppContext().getSharedPreferences(FILE_USER_INFO, Context.MODE_PRIVATE);
        return shareParams.getString(key, null);
    }

}
