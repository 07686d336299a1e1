/*
 * Runnable that sends a click report for one URL and click id. It passes a zero price and no
 * settlement ratio to the request builder.
 */
package ssp.track;

/**
 * 点击上报任务
 */
public class ClickReportTask implements Runnable {

    public final String url;
    public final String clickId;

    public ClickReportTask(String url, String clickId) {
        this.url = url;
        this.clickId = clickId;
    }

    @Override
    public void run() {
        String jsonStr = TrackingUtils.buildClickRequest(url, clickId, 0.0, null);
        TrackingUtils.execute(jsonStr);
    }

}
