/*
 * Starts a new Report.Builder holding an action and a refer, left unbuilt so callers can add more
 * fields.
 */
package app.click3;

import com.fentedex.common.report.Report;

public final class ReportActionBuilder {
    public static Report.Builder buildActionReport(String action, String refer) {
        return new Report.Builder().action(action).refer(refer);
    }
}
