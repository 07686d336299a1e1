/*
 * Error lines of the app's log.
 */
package log;

import android.util.Log;

public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();
    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public void error(String message) {
        Log.e(TAG, message);
    }
}
