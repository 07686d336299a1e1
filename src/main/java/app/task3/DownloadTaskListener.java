/*
 * Callback interface for one download's lifecycle, covering start, stop, finish, destroy, file
 * name, progress, speed and errors.
 */
package app.task3;

public interface DownloadTaskListener {
    void onFinish();

    void onStop();

    void onStart();

    void onFileName(String name);

    void onProgress(long total, long completed, long progress);

    void onDestroy();

    void onSpeed(long speed);

    void onError(Exception e);
}
