/*
 * Sets the channel id on a report builder, builds the report and hands it to AnalyticsReporter in
 * one call.
 */
package app.callback3;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

public final class ReportUtils {
    public static void reportChannel(Report.Builder builder, String channelId) {
        AnalyticsReporter.report(builder.channelId(channelId).build());
    }
}
