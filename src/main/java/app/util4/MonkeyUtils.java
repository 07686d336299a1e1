/*
 * Reports whether ActivityManager says a monkey test is driving the device. Any exception is
 * logged and the result stays false.
 */
package app.util4;

import android.app.ActivityManager;
import android.util.Log;

public class MonkeyUtils {

    public static boolean isMonkeyTest () {
        boolean isMonkey = false;
        try {
            isMonkey = ActivityManager.isUserAMonkey();
        }
        catch (Exception e) {
            Log.e(    "z",Log.getStackTraceString(e));
        }
        return isMonkey;
    }
}
