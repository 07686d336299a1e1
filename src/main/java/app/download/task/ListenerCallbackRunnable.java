/*
 * Forwards one task event to one weakly held listener, with kind choosing the callback: 0
 * onComplete, 1 onCancel, 2 onError, any other value onWaiting. MediaExportListener creates one
 * instance per entry of DownloadQueue.listeners for each event and posts it through
 * HotListLoader.post. The callback therefore runs after the triggering listener method has queued
 * it, not inside it. A listener collected before the runnable runs is skipped without notice.
 */
package app.download.task;

import app.task3.TaskStatusListener;

import download.DownloadTask;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerCallbackRunnable implements Runnable {

    /**
     * MediaExportListener passes 3 for waiting; any value other than 0, 1 or 2 would also reach
     * onWaiting.
     */
    public final int kind;
    /**
     * Untyped reference; each branch casts its referent to TaskStatusListener, so a referent of
     * another type would throw ClassCastException.
     */
    public final WeakReference value;
    public final DownloadTask task;

    public ListenerCallbackRunnable(WeakReference weakReference, DownloadTask downloadTask, int kind) {
        this.kind = kind;
        this.value = weakReference;
        this.task = downloadTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                WeakReference weakReference = this.value;
                DownloadTask downloadTask = this.task;
                Intrinsics.checkNotNullParameter(weakReference, "$value");
                Intrinsics.checkNotNullParameter(downloadTask, "$task");
                // Null means the listener is gone; the runnable then does nothing else.
                TaskStatusListener taskStatusListener = (TaskStatusListener) weakReference.get();
                if (taskStatusListener != null) {
                    taskStatusListener.onComplete(downloadTask);
                    return;
                }
                return;
            }
            case 1: {
                WeakReference weakReference2 = this.value;
                DownloadTask downloadTask2 = this.task;
                Intrinsics.checkNotNullParameter(weakReference2, "$value");
                Intrinsics.checkNotNullParameter(downloadTask2, "$task");
                TaskStatusListener taskStatusListener2 = (TaskStatusListener) weakReference2.get();
                if (taskStatusListener2 != null) {
                    taskStatusListener2.onCancel(downloadTask2);
                    return;
                }
                return;
            }
            case 2: {
                WeakReference weakReference3 = this.value;
                DownloadTask downloadTask3 = this.task;
                Intrinsics.checkNotNullParameter(weakReference3, "$value");
                Intrinsics.checkNotNullParameter(downloadTask3, "$task");
                TaskStatusListener taskStatusListener3 = (TaskStatusListener) weakReference3.get();
                if (taskStatusListener3 != null) {
                    taskStatusListener3.onError(downloadTask3);
                    return;
                }
                return;
            }
            default: {
                WeakReference weakReference4 = this.value;
                DownloadTask downloadTask4 = this.task;
                Intrinsics.checkNotNullParameter(weakReference4, "$value");
                Intrinsics.checkNotNullParameter(downloadTask4, "$task");
                TaskStatusListener taskStatusListener4 = (TaskStatusListener) weakReference4.get();
                if (taskStatusListener4 != null) {
                    taskStatusListener4.onWaiting(downloadTask4);
                    return;
                }
                return;
            }
        }
    }
}
