/*
 * Delivers onStart (kind 0) or onPause (any other kind) for a DownloadTask to one weakly held
 * listener. MediaExportListener creates one of these for each entry of DownloadQueue.listeners and
 * posts it through HotListLoader. If the listener has been collected by the time it runs, get
 * returns null and the event is dropped for that listener.
 */
package app.download.task;

import app.task3.TaskStatusListener;

import download.DownloadTask;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerNotifyRunnable implements Runnable {

    public final int kind;
    /**
     * Raw WeakReference: each branch casts what it returns to TaskStatusListener.
     */
    public final WeakReference value;
    public final DownloadTask task;

    public ListenerNotifyRunnable(WeakReference weakReference, DownloadTask downloadTask, int kind) {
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
                // A referent of another type would fail this cast with ClassCastException.
                TaskStatusListener taskStatusListener = (TaskStatusListener) weakReference.get();
                if (taskStatusListener != null) {
                    taskStatusListener.onStart(downloadTask);
                    return;
                }
                return;
            }
            default: {
                WeakReference weakReference2 = this.value;
                DownloadTask downloadTask2 = this.task;
                Intrinsics.checkNotNullParameter(weakReference2, "$value");
                Intrinsics.checkNotNullParameter(downloadTask2, "$task");
                TaskStatusListener taskStatusListener2 = (TaskStatusListener) weakReference2.get();
                if (taskStatusListener2 != null) {
                    taskStatusListener2.onPause(downloadTask2);
                    return;
                }
                return;
            }
        }
    }
}
