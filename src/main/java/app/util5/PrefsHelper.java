/*
 * Opens the app-private preferences file named africa_news through the application-wide context.
 */
package app.util5;

import android.content.Context;
import android.content.SharedPreferences;

import com.galviza.framework.base.FwApp;

public class PrefsHelper {

    public static SharedPreferences getNewsPrefs() {
        return FwApp.appContext.getSharedPreferences("africa_news", Context.MODE_PRIVATE);
    }
}
