/*
 * The app's plain logger: errors and caught exceptions always reach the system log, printed
 * messages only while state.options.verbose is on (FlagSetTask switches it).
 */
package app.util3;

import android.util.Log;

public class Logger2 {
    private static final String TAG = "Logger";

    /** The switches of the log; state.options.verbose lets print() through. */
    public static final State state = new State();

    public static final class State {
        public final Options options = new Options();
    }

    public static final class Options {
        public volatile boolean verbose;
    }

    protected Logger2() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable));
    }

    /** A value that was expected and is missing. */
    public static void logMissing(String name) {
        Log.w(TAG, "missing: " + name);
    }

    public static void print(String message) {
        if (state.options.verbose) {
            Log.i(TAG, message);
        }
    }
}
