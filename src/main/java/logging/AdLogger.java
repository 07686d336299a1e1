/*
 * The ad SDK's shared logger (ads.AdLog) under the names its callers reach it by.
 */
package logging;

import ads.AdLog;

public class AdLogger extends AdLog {
    private static final AdLogger INSTANCE = new AdLogger();

    public static AdLogger get() {
        return INSTANCE;
    }

    public static AdLogger getInstance() {
        return INSTANCE;
    }

    public static AdLogger getLogger() {
        return INSTANCE;
    }

    public void logError(String tag, String message) {
        logErrorWithTag(tag, message);
    }

    public void error(String message) {
        logError(message);
    }
}
