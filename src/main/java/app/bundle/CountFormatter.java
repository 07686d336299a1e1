/*
 * Where the settings cache writes its errors: logSink logs a message to the Android log.
 */
package app.bundle;

import android.util.Log;

public class CountFormatter {

    public interface LogSink {
        void log(String message);
    }

    public static LogSink logSink = message -> Log.w("SettingsCache", message);
}
