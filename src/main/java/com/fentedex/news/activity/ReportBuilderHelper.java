/*
 * Returns a ReportBuilder with the event name, item id, refer, action parameter and label already
 * set, and leaves sending to the caller.
 */
package com.fentedex.news.activity;

import com.galviza.audiolive.common.report.ReportBuilder;

public final class ReportBuilderHelper {

    public static ReportBuilder createReport(String eventName, String itemId, String refer, String actionParam, String label) {
        return new ReportBuilder()
                .eventName(eventName)
                .itemId(itemId)
                .refer(refer)
                .actionParam(actionParam)
                .label(label);
    }

}
