/*
 * Static helper that takes a ViewReportable and a flag and returns nothing.
 */
package app.report.view;

public final class ViewReportHelper {

    public static void setReportEnabled(final ViewReportable viewReportable, final boolean enabled) {
    }
}
