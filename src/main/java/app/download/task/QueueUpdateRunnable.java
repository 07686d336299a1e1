/*
 * Applies a task outcome to DownloadQueue's shared counters and to DownloadUtils.valueCache,
 * chosen by kind: 0 on completion, 1 on error, and any other value from onWaiting. Completion
 * marks the URL "6" (complete) unless its cached value already counts as complete, drops it from
 * pendingTasks, raises pendingState.first and queues the database record. Error lowers first by
 * one. Waiting stores "4". Each path restarts the download service only for resumable tasks, which
 * lets startDownloadService reset state once first reaches zero.
 */
package app.download.task;

import app.model2.IntTriple;
import app.download2.DownloadUtils;

import download.DownloadTask;

import loader.HotListLoader;

import kotlin.jvm.internal.Intrinsics;

public final class QueueUpdateRunnable implements Runnable {

    public final int kind;
    public final DownloadTask task;
    public final DownloadQueue queue;

    public QueueUpdateRunnable(DownloadTask downloadTask, DownloadQueue downloadQueue, int kind) {
        this.kind = kind;
        this.task = downloadTask;
        this.queue = downloadQueue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                DownloadTask downloadTask = this.task;
                DownloadQueue downloadQueue = this.queue;
                Intrinsics.checkNotNullParameter(downloadTask, "$task");
                Intrinsics.checkNotNullParameter(downloadQueue, "this$0");
                DownloadUtils downloadUtils = DownloadUtils.instance;
                String cachedValue = DownloadUtils.getCachedValue(downloadTask.url);
                // A status that isStatusComplete already accepts is left as it is; any other is
                // overwritten with "6", the complete code.
                if (!DownloadUtils.isStatusComplete(cachedValue)) {
                    DownloadUtils.valueCache.put(downloadTask.url, "6");
                }
                // second only drops for URLs that were pending and never below zero. For example,
                // second = 2 with the URL listed becomes 1, while an unlisted URL leaves it
                // unchanged.
                if (downloadQueue.pendingTasks.contains(downloadTask.url)) {
                    downloadQueue.pendingTasks.remove(downloadTask.url);
                    DownloadQueue.Companion companion2 = DownloadQueue.Companion;
                    if (DownloadQueue.pendingState.second > 0) {
                        IntTriple intTriple = DownloadQueue.pendingState;
                        intTriple.second--;
                    }
                }
                DownloadQueue.Companion companion3 = DownloadQueue.Companion;
                // The increment here and the decrement in kind 1 pair up: one completion and one
                // error bring first back to where it started.
                DownloadQueue.pendingState.first++;
                if (downloadTask.resumable) {
                    downloadQueue.startDownloadService();
                }
                // Runs TaskStatusRunnable kind 1, which stores the article record if the task
                // carries one.
                HotListLoader.execute(new TaskStatusRunnable(downloadTask, 1));
                return;
            }
            case 1: {
                DownloadTask downloadTask2 = this.task;
                DownloadQueue downloadQueue2 = this.queue;
                Intrinsics.checkNotNullParameter(downloadTask2, "$task");
                Intrinsics.checkNotNullParameter(downloadQueue2, "this$0");
                DownloadQueue.Companion companion4 = DownloadQueue.Companion;
                // Unlike second, first is changed here without a bound check.
                DownloadQueue.pendingState.first--;
                if (downloadTask2.resumable) {
                    downloadQueue2.startDownloadService();
                }
                return;
            }
            default: {
                DownloadTask downloadTask3 = this.task;
                DownloadQueue downloadQueue3 = this.queue;
                Intrinsics.checkNotNullParameter(downloadTask3, "$task");
                Intrinsics.checkNotNullParameter(downloadQueue3, "this$0");
                // The waiting status is written unconditionally, with no completion check like the
                // one in kind 0.
                DownloadUtils.valueCache.put(downloadTask3.url, "4");
                if (downloadTask3.resumable) {
                    downloadQueue3.startDownloadService();
                    return;
                }
                return;
            }
        }
    }
}
