/*
 * Error path of the fetch job. It reports the failure to analytics, schedules OfflineRetryWorker
 * and logs the message. It then releases the requested count from pendingCount and lets the
 * handler finish, as the success action does.
 */
package app.dispatch6;

import android.util.Log;

import app.bundle.ShapeUtils;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.offline.OfflineRetryWorker;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class OfflineCacheErrorConsumer implements Consumer {
    public final OfflineErrorHandler owner;
    public final int count;

    public OfflineCacheErrorConsumer(OfflineErrorHandler offlineErrorHandler, int i10) {
        this.owner = offlineErrorHandler;
        this.count = i10;
    }

    @Override
    public final void accept(Object error) {
        OfflineErrorHandler offlineErrorHandler = this.owner;
        int i10 = this.count;
        Throwable e = (Throwable) error;
        Objects.requireNonNull(offlineErrorHandler);
        Report.Builder builder = new Report.Builder().action("request_offline_content").actionParam("fail")
                .refer(e != null ? e.getMessage() : "");
        // The handler's state is sent as progress through ShapeUtils.nameOf; stage 0 sends an
        // empty string.
        int stage = offlineErrorHandler.state;
        AnalyticsReporter.report(builder.progress(stage != 0 ? ShapeUtils.nameOf(stage) : "").build());
        OfflineRetryWorker.enqueue();
        if (e != null && e.getMessage() != null) {
            Log.e("offline", e.getMessage());
        }
        int i11 = offlineErrorHandler.pendingCount;
        // Floored at zero, so pendingCount cannot go negative even if more is released than is
        // pending.
        offlineErrorHandler.pendingCount = i11 >= i10 ? i11 - i10 : 0;
        offlineErrorHandler.finish();
    }
}
