/*
 * Creates a Report.Builder with its action already set, for the caller to finish.
 */
package app.task;

import com.fentedex.common.report.Report;

public final class ReportActions {
    public static Report.Builder newActionBuilder(String action) {
        return new Report.Builder().action(action);
    }
}
