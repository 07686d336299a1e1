/*
 * Wraps the rest of the download chain in up to task.retryCount attempts and maps failures to task
 * states. On any final exception it closes the output stream, releases the client, reports onError
 * and rethrows.
 */
package app.download;

import java.io.FileOutputStream;

import app.download4.TaskCompleteException;
import app.download4.UserInterceptException;
import app.task3.ConnectInterceptor;
import app.task3.DownloadChain;
import download.DownloadRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class RetryInterceptor implements ConnectInterceptor {
    @Override
    public Object intercept(DownloadChain chain) {
        DownloadRunnable taskRunnable = chain.task;
        try {
            Exception e = null;
            int i = 0;
            int retryCount = taskRunnable.task.retryCount;
            while (i < retryCount) {
                i++;
                try {
                    // Each attempt resets the chain position to 1, so the later steps run again
                    // from there.
                    chain.connectIndex = 1;
                    return chain.proceed();
                } catch (Exception e2) {
                    e = e2;

                    // A user stop or a completed task ends the loop at once; other exceptions set
                    // state 5 and lead to another attempt.
                    if (e instanceof UserInterceptException) {
                        taskRunnable.task.onStop();
                        taskRunnable.setState(4);
                        throw e;
                    }

                    if (e instanceof TaskCompleteException) {
                        taskRunnable.setState(6);
                        throw e;
                    }
                    taskRunnable.setState(5);
                }
            }
            Intrinsics.checkNotNull(e);
            throw e;
        } catch (Exception e4) {
            try {
                FileOutputStream outputStream = (FileOutputStream) chain.limiter.holder;

                if (outputStream != null) {
                    outputStream.close();
                }
                chain.client.release();
            } catch (Exception ignored) {
            }
            taskRunnable.task.onError(e4);
            throw sneakyThrow(e4);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
