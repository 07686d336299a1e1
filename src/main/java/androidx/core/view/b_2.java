/*
 * Sends a report: the value (a banner link, a user or article id) goes into the builder's
 * actionParam before it is built and reported.
 */
package androidx.core.view;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

public final class b_2 {
    private b_2() {
    }

    public static void a(Report.Builder builder, String value) {
        AnalyticsReporter.reportWithActionParam(builder, value);
    }
}
