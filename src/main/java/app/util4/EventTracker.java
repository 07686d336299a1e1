/*
 * Logs a user action as an analytics event, with the page it came from (refer) and the channel.
 */
package app.util4;

import com.fentedex.common.report.AnalyticsReporter;

public final class EventTracker {

    private EventTracker() {
    }

    public static void logAction(String action, String refer, String channelId) {
        AnalyticsReporter.logEvent3(action, "refer", refer, "channel", channelId);
    }
}
