/*
 * Logs, as an error, the caller's prefix followed by the exception message.
 */
package app.click3;

import android.util.Log;

public final class ErrorLogger {
    public static void logError(Exception exc, StringBuilder sb, String tag) {
        sb.append(exc.getMessage());
        Log.e(tag, sb.toString());
    }
}
