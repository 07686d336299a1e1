/*
 * Starts a ReportBuilder with the event name already set, ready for further chaining.
 */
package app.callback3;

import com.galviza.audiolive.common.report.ReportBuilder;

public final class ReportHelper {
    public static ReportBuilder newReport(String eventName) {
        return new ReportBuilder().eventName(eventName);
    }

    /** The same start of a report, under the name the mall screens call. */
    public static ReportBuilder forEvent(String eventName) {
        return newReport(eventName);
    }
}
