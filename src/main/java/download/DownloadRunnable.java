/*
 * Holds one DownloadTask together with its stored breakpoint record, and writes status changes
 * into that record. setState updates the in-memory stateHolder whenever it exists, but saves it to
 * the breakpoint database only while DownloadTaskManager maps the task's url to this exact
 * runnable.
 */
package download;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.task3.DownloadTaskManager;

import breakpoint.BreakPointDatabaseProvider;
import breakpoint.BreakPointEntity;

public final class DownloadRunnable {
    public DownloadTask task;

    public BreakPointEntity stateHolder;
    public final TaskLock lock = new TaskLock();
    /**
     * Declared volatile so a cancel set on one thread is seen by readers on other threads.
     */
    public volatile boolean cancelled;

    public long startTime;
    public long lastTime;

    public DownloadRunnable(DownloadTask task) {
        super();
        this.task = task;
    }

    public final void setState(int status) {
        Objects.requireNonNull(lock);

        BreakPointEntity holder = stateHolder;
        // With a null stateHolder, both the in-memory update and the database save are skipped.
        if (holder != null) {
            holder.status = status;
        }

        DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
        // only the runnable currently registered for this url persists its state
        if (Intrinsics.areEqual(companion.getInstance(companion.getAppContext()).getStateByUrl(task.url), this)) {
            BreakPointEntity current = stateHolder;
            if (current != null) {
                BreakPointDatabaseProvider provider = BreakPointDatabaseProvider.instance;
                BreakPointDatabaseProvider.getDatabase().breakPointDao().update(current);
            }
        }
    }
}
