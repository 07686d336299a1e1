/*
 * Sets the refer value on a report builder, builds the report, and sends it through
 * AnalyticsReporter.
 */
package app.callback3;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

public final class ReferReporter {

    public static void report(Report.Builder builder, String str) {
        AnalyticsReporter.report(builder.refer(str).build());
    }
}
