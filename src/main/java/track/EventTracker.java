/*
 * Logs a user action that the code names by number (105: the user page's more menu) as an
 * analytics event.
 */
package track;

public final class EventTracker {
    private EventTracker() {
    }

    public static void track(int actionId) {
        app.util4.EventTracker.logAction(String.valueOf(actionId), "", "");
    }
}
