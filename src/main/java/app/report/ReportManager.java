/*
 * Sends the data-collection events cached so far (EventCache) and remembers what triggered the
 * send; 3 is a send on the network coming back for a logged-in user.
 */
package app.report;

import com.netease.caipiao.dcsdk.event.EventCache;

public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public int triggerType;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void report() {
        EventCache.getInstance().report();
    }
}
