/*
 * Contract for views that hold a Report.Builder, can be switched active, and have attach and
 * detach hooks.
 */
package app.report.view;

import com.fentedex.common.report.Report;

public interface ViewReportable {
    void setReportActive(boolean active);
    void onReportableAttached();
    void setViewReportBuilder(Report.Builder builder);
    void setIgnoreDetachEvent(boolean ignore);
    Report.Builder getViewReportBuilder();
}
