/*
 * Stand-in for the tracking SDK that TrackEvent sends its events to (the SDK itself is not part of
 * the app): each event goes to Firebase Analytics under its name, and in debug mode to the log.
 */
package app.task2;

import android.util.Log;

import analytics.EventLogger;

public final class TrackDispatcher {
    private static final TrackDispatcher INSTANCE = new TrackDispatcher();
    private static volatile boolean debugMode;

    private TrackDispatcher() {
    }

    /** The dispatcher for events of the given type; all types share one. */
    public static TrackDispatcher get(long eventType) {
        return INSTANCE;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void track(String eventName, Object trackData, long eventType) {
        if (debugMode) {
            Log.d("TrackDispatcher", eventName + " (" + eventType + "): " + trackData);
        }
        EventLogger.logEvent(eventName, null);
    }
}
