/*
 * Logs a message followed by a value through the given ad logger at a level and tag.
 */
package app.log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String message, Object value, logging.AdLogger logger, int level, String tag) {
        logger.log(level, tag, message + value);
    }
}
