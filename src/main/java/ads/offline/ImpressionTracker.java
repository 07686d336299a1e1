/*
 * Stand-in for the ad SDK's impression report (ad services are not rebuilt here): each shown
 * ad's impression is sent through the app's own analytics report as an "ad_impression" action
 * with the code seat (pmid) of its request.
 */
package ads.offline;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

public final class ImpressionTracker {

    public void track(String pmid) {
        AnalyticsReporter.report(new Report.Builder().action("ad_impression").channelId(pmid).build());
    }

    public static final class Holder {
        public static final ImpressionTracker INSTANCE = new ImpressionTracker();

        private Holder() {
        }
    }
}
