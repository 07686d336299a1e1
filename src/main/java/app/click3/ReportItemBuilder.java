/*
 * Adds item id, source type and action to a caller's Report.Builder and returns the same builder
 * so more fields can be chained.
 */
package app.click3;

import com.fentedex.common.report.Report;

public final class ReportItemBuilder {
    public static Report.Builder buildItemReport(Report.Builder builder, String itemId, String sourceType, String action) {
        return builder.itemId(itemId).sourceType(sourceType).action(action);
    }
}
