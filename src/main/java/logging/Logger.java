/*
 * Formatted log lines: the message is a String.format pattern for the argument.
 */
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String format, Object argument) {
        Log.d(tag, String.format(format, argument));
    }

    public static void info(String tag, String format, Object argument) {
        Log.i(tag, String.format(format, argument));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
