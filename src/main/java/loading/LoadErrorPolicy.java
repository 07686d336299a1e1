/*
 * How a media load that failed is retried (ExoPlayer's LoadErrorHandlingPolicy under the names
 * the app's policies write): how long to leave out the failing source, how many retries to allow
 * at least, and how long to wait before the next try.
 */
package loading;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

public interface LoadErrorPolicy extends LoadErrorHandlingPolicy {
    long getExclusionDurationMs(int dataType, long loadDurationMs, IOException exception, int errorCount);

    int getMinimumRetryCount(int dataType);

    long getRetryDelayMs(int dataType, long loadDurationMs, IOException exception, int errorCount);

    @Override
    default long getBlacklistDurationMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
        return getExclusionDurationMs(dataType, loadDurationMs, exception, errorCount);
    }

    @Override
    default long getBlacklistDurationMsFor(LoadErrorInfo info) {
        return getExclusionDurationMs(info.mediaLoadData.dataType, info.loadEventInfo.loadDurationMs,
                info.exception, info.errorCount);
    }

    @Override
    default int getMinimumLoadableRetryCount(int dataType) {
        return getMinimumRetryCount(dataType);
    }

    @Override
    default long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
        return getRetryDelayMs(dataType, loadDurationMs, exception, errorCount);
    }

    @Override
    default long getRetryDelayMsFor(LoadErrorInfo info) {
        return getRetryDelayMs(info.mediaLoadData.dataType, info.loadEventInfo.loadDurationMs,
                info.exception, info.errorCount);
    }
}
