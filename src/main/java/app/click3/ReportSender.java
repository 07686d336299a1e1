/*
 * Builds and immediately sends an analytics report that carries only an action and a refer.
 */
package app.click3;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

public final class ReportSender {
    public static void sendReport(String action, String refer) {
        AnalyticsReporter.report(new Report.Builder().action(action).refer(refer).build());
    }
}
