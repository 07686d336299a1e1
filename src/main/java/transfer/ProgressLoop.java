/*
 * Runs the data stage of a download chain. It calls the next data interceptor over and over, and
 * each call returns one chunk's byte count or -1 at end of stream. It adds up the counts and
 * pushes progress and state to the runnable's task. When the stream ends, or any exception
 * escapes, it reports completion only if the bytes received equal the expected count and the
 * resulting absolute position equals the entity's downloadedBytes.
 */
package transfer;

import kotlin.jvm.internal.Intrinsics;

import app.task3.DataInterceptor;
import app.task3.DownloadChain;

import breakpoint.BreakPointEntity;

import download.DownloadRunnable;

public final class ProgressLoop implements DataInterceptor {
    @Override
    public Object intercept(DownloadChain chain) {
        DownloadRunnable download = chain.task;
        // The expected byte count for this run comes from the runnable's lastTime field, and
        // completion needs an exact match.
        long total = download.lastTime;
        long downloaded = 0L;
        while (true) {
            try {
                try {
                    // step back so the last data interceptor runs again for the next chunk
                    if (chain.dataIndex == chain.dataInterceptors.size()) {
                        chain.dataIndex--;
                    }
                    long read = chain.proceedData();
                    if (read != -1L) {
                        downloaded += read;
                        BreakPointEntity progress = download.stateHolder;
                        if (progress != null) {
                            // lastUpdateTime holds the absolute position, the startTime offset
                            // plus the bytes so far. For example, startTime 100 with chunks of 30
                            // and 20 gives 130, then 150.
                            progress.lastUpdateTime = download.startTime + downloaded;
                        }
                        download.task.updateProgress(progress == null ? 0L : progress.lastUpdateTime,
                                progress == null ? 1L : progress.downloadedBytes, read);
                        download.task.onSpeed(download.task.speed);
                        download.setState(3);
                        continue;
                    }
                } catch (Exception e) {
                    throw e;
                }
            } catch (Throwable e) {
                // Completion is also checked on failure, so an exception right after the last byte
                // still reaches onComplete before the rethrow. With a null entity the -1 sentinel
                // never matches.
                if (downloaded == total) {
                    long position = downloaded + download.startTime;
                    BreakPointEntity progress = download.stateHolder;
                    if (position == (progress != null ? progress.downloadedBytes : -1L)) {
                        String path = progress != null ? progress.path : null;
                        Intrinsics.checkNotNull(path);
                        download.task.onFileName(path);
                        download.setState(6);
                    }
                }
                throw e;
            }
            if (downloaded == total) {
                long position = download.startTime + downloaded;
                BreakPointEntity progress = download.stateHolder;
                if (position == (progress != null ? progress.downloadedBytes : -1L)) {
                    String path = progress != null ? progress.path : null;
                    Intrinsics.checkNotNull(path);
                    download.task.onFileName(path);
                    download.setState(6);
                }
            }
            // Returns the bytes received in this run, not the absolute position.
            return downloaded;
        }
    }
}
