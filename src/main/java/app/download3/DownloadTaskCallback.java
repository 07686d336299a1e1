/*
 * Listener attached to one row's download task. Each event writes a status code into the item's
 * BreakPointEntity, when it has one, and then schedules a redraw on the main thread. Progress
 * events also store the time and byte count and redraw through ItemTask; the other events go
 * through TaskRunnable. onDestroy detaches this listener from its task.
 */
package app.download3;

import android.content.Context;

import com.fentedex.common.BaseApp;
import com.fentedex.news.download.common.CommonViewHolder;

import app.model2.DownloadEntity;
import task.TaskRunnable;
import app.task3.DownloadTaskListener;
import app.task3.DownloadTaskManager;
import breakpoint.BreakPointEntity;
import download.DownloadTask;
import loader.HotListLoader;

/**
 * @description download task callback
 */
public final class DownloadTaskCallback implements DownloadTaskListener {

    public final CommonViewHolder holder;

    public final DownloadEntity item;

    public DownloadTaskCallback(CommonViewHolder vh, DownloadEntity item) {
        this.holder = vh;
        this.item = item;
    }

    /**
     * Every status event ends here, so the row is refreshed even when state is null and no status
     * was written.
     */
    public final void postResult() {
        HotListLoader.post(new TaskRunnable(this.holder, this.item));
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSpeed(long speed) {
        BreakPointEntity state = this.item.breakPoint;
        if (state != null) {
            // Speed and progress events both write 3.
            state.status = 3;
        }
        postResult();
    }

    @Override
    public final void onStop() {
        BreakPointEntity state = this.item.breakPoint;
        if (state != null) {
            state.status = 4;
        }
        postResult();
    }

    @Override
    public final void onError(Exception exception) {
        BreakPointEntity breakPointEntity = this.item.breakPoint;
        if (breakPointEntity != null) {
            breakPointEntity.status = 5;
        }
        postResult();
    }

    /**
     * Stores timestamp and curLen and sets status 3; for example, onProgress(t, 2048, 4096) leaves
     * downloadedBytes at 2048.
     */
    @Override
    public final void onProgress(long timestamp,
                                 long curLen,
                                 long totalLen) {
        DownloadEntity item = this.item;
        BreakPointEntity entity = item.breakPoint;
        if (entity != null) {
            entity.status = 3;
        }
        if (entity != null) {
            entity.lastUpdateTime = timestamp;
        }
        if (entity != null) {
            entity.downloadedBytes = curLen;
        }
        HotListLoader.post(new ItemTask(this.holder, item, 0));
    }

    @Override
    public final void onDestroy() {
        DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
        Context appContext = BaseApp.getAppContext2();
        // Looked up by url on the shared manager; if no task is registered for that url, nothing
        // is detached.
        DownloadTask task = companion.getInstance(appContext).getTaskByUrl(this.item.url);
        if (task != null) {
            task.removeCallback(this);
        }
    }

    @Override
    public final void onFileName(String fileName) {
        BreakPointEntity entity = this.item.breakPoint;
        if (entity != null) {
            // The path is stored together with status 6, so the refresh posted below sees both.
            entity.status = 6;
        }
        if (entity != null) {
            entity.path = fileName;
        }
        postResult();
    }

    @Override
    public final void onFinish() {
    }
}
