/*
 * Mirrors the progress of one download into the state object of its DownloadEntity and asks the
 * download center screen to refresh. Each lifecycle callback writes a status code into task.breakPoint
 * when that state exists, and onProgress also writes a timestamp and byte count. Each then submits
 * a runnable built from the activity and the entity through HotListLoader. onDestroy detaches this
 * listener from the task that the shared DownloadTaskManager holds for the entity's URL.
 */
package app.download3;

import android.content.Context;

import app.hotlist.HotListLoader;
import app.model2.DownloadEntity;
import task.TaskRunnable;
import app.task3.DownloadTaskListener;
import app.task3.DownloadTaskManager;
import breakpoint.BreakPointEntity;
import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.download.common.DownloadCenterActivity;
import download.DownloadTask;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadCallback implements DownloadTaskListener {
    /**
     * Screen that every submitted refresh runnable is built with.
     */
    public final DownloadCenterActivity activity;
    /**
     * Entity whose state is changed in place; the same object goes into every refresh runnable, so
     * each refresh sees the latest values.
     */
    public final DownloadEntity task;

    public DownloadCallback(DownloadCenterActivity activity, DownloadEntity downloadEntity) {
        this.activity = activity;
        this.task = downloadEntity;
    }

    @Override
    public void onDestroy() {
        DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
        int i10 = App.defaultFlag;
        Context context = BaseApp.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getAppContext()");
        // Looks up the live task by the entity's URL; when no task is registered for it there is
        // nothing to detach from.
        DownloadTask taskByUrl = companion.getInstance(context).getTaskByUrl(this.task.url);
        if (taskByUrl != null) {
            taskByUrl.removeCallback(this);
        }
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onError(Exception exc) {
        // The codes written are 5 on error, 6 after the file name, 3 on progress or speed and 4 on
        // stop. A null state skips the write, but the refresh is still submitted.
        BreakPointEntity breakPointEntity = this.task.breakPoint;
        if (breakPointEntity != null) {
            breakPointEntity.status = 5;
        }
        notifyStateChanged();
    }

    @Override
    public void onFileName(String str) {
        BreakPointEntity breakPointEntity = this.task.breakPoint;
        if (breakPointEntity != null) {
            breakPointEntity.status = 6;
        }
        if (breakPointEntity != null) {
            // The reported name is kept as the entity's path.
            breakPointEntity.path = str;
        }
        notifyStateChanged();
    }

    @Override
    public void onFinish() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onProgress(long j10, long j11, long j12) {
        BreakPointEntity breakPointEntity = this.task.breakPoint;
        if (breakPointEntity != null) {
            breakPointEntity.status = 3;
        }
        if (breakPointEntity != null) {
            // The first argument becomes lastUpdateTime and the second becomes downloadedBytes;
            // the third is not stored.
            breakPointEntity.lastUpdateTime = j10;
        }
        if (breakPointEntity != null) {
            breakPointEntity.downloadedBytes = j11;
        }
        Objects.requireNonNull(this.task);
        DownloadCenterActivity downloadCenterActivity = this.activity;
        DownloadEntity downloadEntity = this.task;
        // Progress submits an a_2 built from the same activity and entity instead of going through
        // notifyStateChanged.
        HotListLoader.submit(new androidx.constraintlayout.motion.widget.a_2(downloadCenterActivity, downloadEntity));
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onSpeed(long j10) {
        BreakPointEntity breakPointEntity = this.task.breakPoint;
        if (breakPointEntity != null) {
            breakPointEntity.status = 3;
        }
        notifyStateChanged();
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onStart() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onStop() {
        BreakPointEntity breakPointEntity = this.task.breakPoint;
        if (breakPointEntity != null) {
            breakPointEntity.status = 4;
        }
        notifyStateChanged();
        Intrinsics.checkNotNullParameter(this, "this");
    }

    /**
     * Shared refresh step for error, file name, speed and stop: wraps the activity and entity in a
     * TaskRunnable and hands it to HotListLoader.
     */
    public final void notifyStateChanged() {
        DownloadCenterActivity downloadCenterActivity = this.activity;
        DownloadEntity downloadEntity = this.task;
        HotListLoader.submit(new TaskRunnable(downloadCenterActivity, downloadEntity));
    }
}
