/*
 * Background work for DownloadCenterActivity, chosen by mode. Mode 0 fetches the download table as
 * LiveData, stores it on the activity and posts DownloadCenterInitTask to the main thread to
 * observe it. Any other mode wipes everything: it flags every running task as cancelled, deletes
 * the files of the rows the adapter holds, and then clears both the breakpoint and download
 * tables.
 */
package app.download3;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.fentedex.common.BaseApp;
import com.fentedex.news.download.common.DownloadCenterActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.download2.DownloadUtils;
import app.download5.DownloadDatabaseProvider;
import app.model2.DownloadEntity;
import app.task3.DownloadTaskManager;
import breakpoint.BreakPointDatabaseProvider;
import breakpoint.BreakPointEntity;
import download.DownloadRunnable;
import loader.HotListLoader;

/**
 * @description load the download list, or delete all download tasks
 */
public final class DownloadCleanTask implements Runnable {

    public final DownloadCenterActivity activity;

    public final int mode;

    public DownloadCleanTask(DownloadCenterActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                DownloadCenterActivity activity = this.activity;
                LiveData<List<DownloadEntity>> liveData = DownloadDatabaseProvider.getDatabase().downloadDao().getAll();
                activity.downloadTasks = liveData;
                // The field is assigned before posting, so the init task always finds it set.
                HotListLoader.post(new DownloadCenterInitTask(activity, 0));
                return;
            }
            default: {
                DownloadCenterActivity activity = this.activity;
                // 停止并删除正在下载的任务
                DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
                Context appContext = BaseApp.getAppContext2();
                // Fetches the manager and fails with NullPointerException if it is null, before
                // the shared task map is read; the instance itself is not used further.
                Objects.requireNonNull(companion.getInstance(appContext));
                Iterator iterator = ((ConcurrentHashMap) DownloadTaskManager.Companion.getTaskMapLazy().getValue()).entrySet().iterator();
                // Only the cancelled flag is set; the loop does not wait for any runnable to stop.
                while (iterator.hasNext()) {
                    ((DownloadRunnable) ((Map.Entry) iterator.next()).getValue()).cancelled = true; // 停止下载任务
                }
                // 删除本地文件
                Iterator<DownloadEntity> iterator2 = activity.getTaskAdapter().tasks.iterator();
                // Files are located from the adapter's current list, using the breakpoint path or
                // null when a row has no state. The tables below are cleared whatever the list
                // holds.
                while (iterator2.hasNext()) {
                    DownloadEntity next = iterator2.next();
                    String removeVersion = next.url;
                    BreakPointEntity i = next.breakPoint;
                    DownloadUtils.deleteDownloadedFile(removeVersion, i == null ? null : i.path);
                }

                DownloadTaskManager.Companion companion3 = DownloadTaskManager.Companion;
                Context appContext2 = BaseApp.getAppContext2();
                // A null check only; the dispatcher is not otherwise touched here.
                Objects.requireNonNull(companion3.getInstance(appContext2).getTaskDispatcher());
                // db 清除
                BreakPointDatabaseProvider.getDatabase().breakPointDao().deleteAll();
                DownloadDatabaseProvider.getDatabase().downloadDao().deleteAll();
                return;
            }
        }
    }
}
