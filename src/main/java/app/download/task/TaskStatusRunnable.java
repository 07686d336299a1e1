/*
 * Performs one of two side effects for a DownloadTask, chosen by kind. Kind 0 writes status "3"
 * for the task URL into DownloadUtils.valueCache; MediaExportListener posts this when a task
 * starts. Any other kind stores a DownloadEntity in the download database; QueueUpdateRunnable
 * runs this after a completion.
 */
package app.download.task;

import app.download5.DownloadDatabaseProvider;
import app.model2.DownloadEntity;
import app.download2.DownloadUtils;

import com.fentedex.news.data.ListArticle;

import download.DownloadTask;

import kotlin.jvm.internal.Intrinsics;

public final class TaskStatusRunnable implements Runnable {

    public final int kind;
    public final DownloadTask task;

    public TaskStatusRunnable(DownloadTask downloadTask, int kind) {
        this.kind = kind;
        this.task = downloadTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                DownloadTask downloadTask = this.task;
                Intrinsics.checkNotNullParameter(downloadTask, "$task");
                DownloadUtils.valueCache.put(downloadTask.url, "3");
                return;
            }
            default: {
                DownloadTask downloadTask2 = this.task;
                Intrinsics.checkNotNullParameter(downloadTask2, "$task");
                // If the extras hold no ListArticle under "KEY_MODEL", or something of another
                // type, the result is null and nothing is written.
                Object obj = downloadTask2.extras.get("KEY_MODEL");
                ListArticle listArticle = obj instanceof ListArticle ? (ListArticle) obj : null;
                if (listArticle != null) {
                    String path = downloadTask2.uri.getPath();
                    Intrinsics.checkNotNull(path);
                    DownloadDatabaseProvider downloadDatabaseProvider = DownloadDatabaseProvider.INSTANCE;
                    // The record pairs the URL and article with the local path and the current
                    // time in milliseconds.
                    DownloadDatabaseProvider.getDatabase().downloadDao().insert(new DownloadEntity(downloadTask2.url, listArticle, path, System.currentTimeMillis()));
                    return;
                }
                return;
            }
        }
    }
}
