/*
 * Sends the exposure of one item (a card, a row) once it has left the screen: the report as the
 * view built it, with how long it was shown. An item that was shown long enough (checked) counts
 * as seen, so the feed's unseen-item report leaves it out.
 */
package exposure;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

import app.exposure.ExposedIdCache;

public final class ExposureTracker {
    private static final ExposureTracker instance = new ExposureTracker();

    public static ExposureTracker getInstance() {
        return instance;
    }

    public void report(Report.Builder builder, boolean checked) {
        Report report = builder.build();
        if (checked && report.itemId != null) {
            ExposedIdCache.exposedIds.add(report.itemId);
        }
        AnalyticsReporter.report(report);
    }

    public void track(Report.Builder builder, boolean checked) {
        report(builder, checked);
    }
}
