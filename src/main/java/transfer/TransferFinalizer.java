/*
 * Runs the rest of the data chain and turns its outcome into task callbacks. A
 * UserInterceptException reports a stop: a progress call with -2, then onStop, then state 4. Any
 * other exception reports an error with state 5. Both are rethrown, and in every case the output
 * file and connection are closed and onDestroy is called.
 */
package transfer;

import java.io.FileOutputStream;

import app.task3.DataInterceptor;
import app.task3.DownloadChain;

import app.download4.UserInterceptException;

import breakpoint.BreakPointEntity;

import download.DownloadRunnable;
import download.DownloadTask;

public final class TransferFinalizer implements DataInterceptor {
    @Override
    public Object intercept(DownloadChain chain) {
        try {
            return chain.proceedData();
        } catch (Exception e) {
            if (!(e instanceof UserInterceptException)) {
                chain.task.setState(5);
                chain.task.task.onError(e);
                throw e;
            }
            DownloadRunnable download = chain.task;
            DownloadTask task = download.task;
            BreakPointEntity progress = download.stateHolder;
            task.updateProgress(progress == null ? 0L : progress.lastUpdateTime,
                    progress == null ? 1L : progress.downloadedBytes, -2L);
            chain.task.task.onStop();
            chain.task.setState(4);
            throw e;
        } finally {
            try {
                FileOutputStream fileOutputStream = (FileOutputStream) chain.limiter.holder;
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                chain.client.release();
            } catch (Exception ignored) {
            }
            chain.task.task.onDestroy();
        }
    }
}
