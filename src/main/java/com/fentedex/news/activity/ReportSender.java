/*
 * Sets the four extra fields on a ReportBuilder and sends it. The builder should already hold the
 * event data, such as the data createReport in ReportBuilderHelper fills in.
 */
package com.fentedex.news.activity;

import com.galviza.audiolive.common.report.ReportBuilder;

public final class ReportSender {

    public static void sendReportWithExtras(ReportBuilder reportBuilder, String extra, String extra1, String extra2, String extra3) {
        reportBuilder.extra(extra)
                .extra1(extra1)
                .extra2(extra2)
                .extra3(extra3)
                .send();
    }

}
