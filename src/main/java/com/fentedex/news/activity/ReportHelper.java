/*
 * Fills the item id, source type, action and refer into the caller's Report.Builder, builds the
 * report and hands it to AnalyticsReporter in one call.
 */
package com.fentedex.news.activity;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

public final class ReportHelper {

    public static void sendReport(Report.Builder reportBuilder, String itemId, String sourceType, String action, String refer) {
        Report report = reportBuilder.itemId(itemId)
                .sourceType(sourceType)
                .action(action)
                .refer(refer)
                .build();
        AnalyticsReporter.report(report);
    }

}
