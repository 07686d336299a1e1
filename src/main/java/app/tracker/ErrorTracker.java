/*
 * The one error tracker of the ad manager.
 */
package app.tracker;

public final class ErrorTracker {
    private static final ErrorTracker INSTANCE = new ErrorTracker();

    private ErrorTracker() {
    }

    public static ErrorTracker getInstance() {
        return INSTANCE;
    }
}
