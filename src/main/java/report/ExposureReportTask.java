/*
 * Records which of an exposure report's images are already in the Glide cache, writes that into
 * the Report.Builder and hands the builder to ExposureTracker. The constructor only stores the
 * builder, the check flag and a start time on the SystemClock.elapsedRealtime clock, and run does
 * all the work.
 */
package report;

import android.os.SystemClock;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.util9.GlideCacheChecker;

import exposure.ExposureTracker;

import java.util.Arrays;

public class ExposureReportTask implements Runnable {

    public final Report.Builder builder;

    public final boolean exposureCheck;

    public final long startTime;

    public ExposureReportTask(Report.Builder builder, boolean exposureCheck, long startTime) {
        this.builder = builder;
        this.exposureCheck = exposureCheck;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        if (builder != null) {
            int originSize = builder.getOriginUrls() == null ? 0 : builder.getOriginUrls().size();
            int fuzzySize = builder.getFuzzyUrls() == null ? 0 : builder.getFuzzyUrls().size();
            // The array covers the longer URL list so that each index can hold a result from
            // either list.
            int count = Math.max(originSize, fuzzySize);
            // 2: origin image cached, 1: only fuzzy image cached, 0: none cached
            int[] statusArr = new int[count];
            for (int i = 0; i < originSize; i++) {
                String imageUrl = (String) builder.getOriginUrls().get(i);
                int state = App.state;
                boolean cached = GlideCacheChecker.isCached(BaseApp.getAppContext(), imageUrl);
                // Slots start at 0, so adding 2 simply marks a cached origin image.
                statusArr[i] += cached ? 2 : 0;
            }

            for (int i = 0; i < fuzzySize; i++) {
                String imageUrl = (String) builder.getFuzzyUrls().get(i);
                // Fuzzy images are checked only where the origin was not cached, so 2 wins over 1;
                // origins [a, b] with only a cached and fuzzy [c, d, e] with only d cached give
                // [2, 1, 0].
                if (statusArr[i] == 0) {
                    int state = App.state;
                    boolean cached = GlideCacheChecker.isCached(BaseApp.getAppContext(), imageUrl);
                    statusArr[i] = cached ? 1 : 0;
                }
            }
            if (count > 0) {
                builder.followTopics(Arrays.toString(statusArr));
            }

            if (exposureCheck) {
                // With exposureCheck set, the report is sent only once exposure_interval_mils from
                // remote config has passed since startTime, otherwise it is dropped; without it,
                // it is always sent.
                if (SystemClock.elapsedRealtime() - startTime
                        >= FirebaseRemoteConfig.getInstance().getLong("exposure_interval_mils")) {
                    ExposureTracker.getInstance().report(builder.intervalTime(SystemClock.elapsedRealtime() - startTime), true);
                }
            }else{
                ExposureTracker.getInstance().report(builder.intervalTime(SystemClock.elapsedRealtime() - startTime), false);
            }
        }
    }
}
