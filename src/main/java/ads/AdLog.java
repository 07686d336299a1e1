/*
 * Keeps one shared logger that turns Android log levels into calls on a LogSink tagged "ADSDK"
 * with minimum level 3 (Log.DEBUG). log() ignores levels below VERBOSE, adds the getTag() prefix
 * to non-empty tags and passes each known level on. Any other level is dropped. A second static
 * sink, noTagLogger, is built when the class loads, with no header or border. Errors thrown inside
 * logging never reach the caller.
 */
package ads;

import android.text.TextUtils;
import android.util.Log;

import logging.LogSink;

/**
 * Shared SDK logger; prefixes non-empty tags with {@link #getTag()}.
 */

public class AdLog {

    public final LogSink logger;

    public static AdLog instance = null;

    /**
     * Creates the instance on the first call. The method is synchronized, so two threads calling
     * it for the first time still get the same object.
     */
    public static synchronized AdLog getInstance() {
        if (instance == null) {
            synchronized (AdLog.class) {
                if (instance == null) {
                    instance = new AdLog();
                }
            }
        }
        return instance;
    }

    public String getTag() {
        return "ADSDK_S";
    }

    public AdLog() {
        LogSink.Builder builder = new LogSink.Builder();
        builder.setTag("ADSDK");
        builder.enabled = true;
        builder.printBorder = false;
        this.logger = builder.build();

        // This is set on the built sink, after build(), not on the builder.
        logger.minLevel = 3;
    }

    public static LogSink noTagLogger;
    static {
        LogSink.Builder builder = new LogSink.Builder();
        builder.setTag("ADSDK_N");
        builder.printHeader = false;
        builder.printBorder = false;
        noTagLogger = builder.build();
    }

    public void logError(String message) {
        // The empty tag is left without a prefix by log(). The message is wrapped in six asterisks
        // on each side, so "fail" becomes "******fail******".
        log(Log.ERROR, "", "******" + message + "******");
    }

    public void logErrorWithTag(String tag, String message) {
        log(Log.ERROR, tag, "******" + message + "******");
    }

    public void log(int level, String tag, String message) {
        // Log.VERBOSE is 2, so 0, 1 and negative levels return before any tag work is done.
        if (level < Log.VERBOSE) {
            return;
        }
        try {
            // A tag of "Net" becomes "ADSDK_S_Net". A null or empty tag is passed on unchanged.
            if (!TextUtils.isEmpty(tag)) {
                tag = getTag() + "_" + tag;
            }

            switch (level) {
                case Log.ERROR:
                    logger.log(Log.ERROR, tag, message);
                    break;
                case Log.WARN:
                    logger.log(Log.WARN, tag, message);
                    break;
                case Log.INFO:
                    logger.log(Log.INFO, tag, message);
                    break;
                case Log.DEBUG:
                    logger.log(Log.DEBUG, tag, message);
                    break;
                case Log.VERBOSE:
                    logger.log(Log.VERBOSE, tag, message);
                    break;
                // Levels matched by no case, such as Log.ASSERT (7), fall through the switch and
                // are not logged.
                case 9:
                    // level 9 is passed on to the sink as 35
                    logger.log(35, tag, message);
                    break;
            }
        } catch (Exception e) {
            // The stack trace string is built and then discarded, so a failing sink produces no
            // output and does not throw.
            Log.getStackTraceString(e);
        }
    }
}
