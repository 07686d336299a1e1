/*
 * Error lines of the app's debug log.
 */
package logging;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
