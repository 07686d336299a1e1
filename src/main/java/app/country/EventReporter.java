/*
 * Sends an analytics report from a builder with one more value as its action parameter: a tab
 * name, a page tag, a detected country or the count of loaded items.
 */
package app.country;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

public class EventReporter {

    public static void report(Report.Builder builder, String actionParam) {
        AnalyticsReporter.report(builder.actionParam(actionParam).build());
    }

    public static void reportWithCount(Report.Builder builder, String count) {
        report(builder, count);
    }
}
