/*
 * When collected events are reported: whenever the app goes to the background, the cached events
 * are sent, so a session's events leave before the process may be killed.
 */
package com.netease.caipiao.dcsdk.report.strategy;

import com.netease.caipiao.dcsdk.event.EventCache;

public final class ReportStrategyUtils {
    private ReportStrategyUtils() {
    }

    public static void stub(StubType type) {
        if (type == StubType.BACK_GROUND) {
            EventCache.getInstance().report();
        }
    }
}
