/*
 * Callback interface for a DownloadTask's status changes: started, waiting, paused, completed,
 * failed and cancelled.
 */
package app.task3;

import download.DownloadTask;

public interface TaskStatusListener {
    void onStart(DownloadTask task);

    void onWaiting(DownloadTask task);

    void onPause(DownloadTask task);

    void onComplete(DownloadTask task);

    void onError(DownloadTask task);

    void onCancel(DownloadTask task);
}
