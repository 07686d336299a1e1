/*
 * Sends an analytics event that carries only the given event name.
 */
package com.fentedex.news.football.activity;

import com.galviza.audiolive.common.report.ReportBuilder;

public final class EventReporter {
    public static void sendEvent(String eventName) {
        new ReportBuilder().eventName(eventName).send();
    }
}
