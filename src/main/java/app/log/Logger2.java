/*
 * A log sink by level (2 verbose to 6 error, as android.util.Log), tag, message and optional
 * throwable; LoggerHolder.logger is the app's one instance.
 */
package app.log;

public interface Logger2 {
    void log(int level, String tag, String msg, Throwable throwable);
}
