/*
 * Receives download task events and fans each one out. It first posts a runnable that updates
 * DownloadQueue state or the status cache, then posts one callback runnable for each weakly held
 * listener in DownloadQueue.listeners. On cancel it also posts a DispatchTask. From API 29 it then
 * copies the downloaded file into a new media entry named from the URL before running the media
 * scanner on the task URI; older versions only scan. Checked exceptions from that work are
 * rethrown unchecked through sneakyThrow.
 */
package app.download.task;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;

import app.DispatchTask;
import task.TaskRunnable;
import app.task3.TaskStatusListener;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;

import download.DownloadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import loader.HotListLoader;

import kotlin.jvm.internal.Intrinsics;

import app.util9.Md5Utils;
import app.util9.MediaFileUtils;

public final class MediaExportListener implements TaskStatusListener {

    /**
     * Passed to every QueueUpdateRunnable and TaskRunnable, so they all act on the same
     * pendingTasks list and service intent.
     */
    public final DownloadQueue queue;

    public MediaExportListener(DownloadQueue downloadQueue) {
        this.queue = downloadQueue;
    }

    @Override // app.task3.TaskStatusListener
    public void onWaiting(DownloadTask downloadTask) {
        DownloadQueue.Companion companion = DownloadQueue.Companion;
        DownloadQueue downloadQueue = this.queue;
        // Kind 2 records the waiting status and restarts the service for resumable tasks. The
        // listener runnables below use kind 3, which maps to onWaiting.
        HotListLoader.post(new QueueUpdateRunnable(downloadTask, downloadQueue, 2));
        SparseArray<WeakReference<TaskStatusListener>> listeners = DownloadQueue.listeners;
        int size = listeners.size();
        // size is read once before the loop, and entries are reached by position through valueAt.
        for (int index = 0; index < size; index++) {
            listeners.keyAt(index);
            WeakReference<TaskStatusListener> weakReference = listeners.valueAt(index);
            HotListLoader.post(new ListenerCallbackRunnable(weakReference, downloadTask, 3));
        }
    }

    @Override // app.task3.TaskStatusListener
    public void onStart(DownloadTask downloadTask) {
        // Kind 0 marks the task URL with status "3" in the cache before listeners hear onStart.
        HotListLoader.post(new TaskStatusRunnable(downloadTask, 0));
        DownloadQueue.Companion companion = DownloadQueue.Companion;
        SparseArray<WeakReference<TaskStatusListener>> listeners = DownloadQueue.listeners;
        int size = listeners.size();
        for (int index = 0; index < size; index++) {
            listeners.keyAt(index);
            WeakReference<TaskStatusListener> weakReference = listeners.valueAt(index);
            HotListLoader.post(new ListenerNotifyRunnable(weakReference, downloadTask, 0));
        }
    }

    @Override // app.task3.TaskStatusListener
    public void onPause(DownloadTask downloadTask) {
        DownloadQueue.Companion companion = DownloadQueue.Companion;
        DownloadQueue downloadQueue = this.queue;
        // Pause is handed to TaskRunnable together with the queue, not to QueueUpdateRunnable.
        HotListLoader.post(new TaskRunnable(downloadTask, downloadQueue));
        SparseArray<WeakReference<TaskStatusListener>> listeners = DownloadQueue.listeners;
        int size = listeners.size();
        for (int index = 0; index < size; index++) {
            listeners.keyAt(index);
            WeakReference<TaskStatusListener> weakReference = listeners.valueAt(index);
            // Kind 1 of ListenerNotifyRunnable calls onPause.
            HotListLoader.post(new ListenerNotifyRunnable(weakReference, downloadTask, 1));
        }
    }

    @Override // app.task3.TaskStatusListener
    public void onComplete(DownloadTask downloadTask) {
        DownloadQueue.Companion companion = DownloadQueue.Companion;
        DownloadQueue downloadQueue = this.queue;
        // Kind 0 handles completion: the status cache, pendingTasks, both counters, the service
        // restart and the database record.
        HotListLoader.post(new QueueUpdateRunnable(downloadTask, downloadQueue, 0));
        SparseArray<WeakReference<TaskStatusListener>> listeners = DownloadQueue.listeners;
        int size = listeners.size();
        for (int index = 0; index < size; index++) {
            listeners.keyAt(index);
            WeakReference<TaskStatusListener> weakReference = listeners.valueAt(index);
            HotListLoader.post(new ListenerCallbackRunnable(weakReference, downloadTask, 0));
        }
    }

    @Override // app.task3.TaskStatusListener
    public void onError(DownloadTask downloadTask) {
        DownloadQueue.Companion companion = DownloadQueue.Companion;
        DownloadQueue downloadQueue = this.queue;
        // Kind 1 lowers pendingState.first and restarts the service for resumable tasks.
        HotListLoader.post(new QueueUpdateRunnable(downloadTask, downloadQueue, 1));
        SparseArray<WeakReference<TaskStatusListener>> listeners = DownloadQueue.listeners;
        int size = listeners.size();
        for (int index = 0; index < size; index++) {
            listeners.keyAt(index);
            WeakReference<TaskStatusListener> weakReference = listeners.valueAt(index);
            // Kind 2 of ListenerCallbackRunnable calls onError.
            HotListLoader.post(new ListenerCallbackRunnable(weakReference, downloadTask, 2));
        }
    }

    @Override // app.task3.TaskStatusListener
    public void onCancel(DownloadTask downloadTask) {
        // This method declares no checked exceptions, so any Throwable from the stream work,
        // including close, is rethrown unchecked at 545.
        try {
            HotListLoader.post(new DispatchTask(downloadTask));
            DownloadQueue.Companion companion = DownloadQueue.Companion;
            SparseArray<WeakReference<TaskStatusListener>> listeners = DownloadQueue.listeners;
            int size = listeners.size();
            for (int index = 0; index < size; index++) {
                listeners.keyAt(index);
                WeakReference<TaskStatusListener> weakReference = listeners.valueAt(index);
                HotListLoader.post(new ListenerCallbackRunnable(weakReference, downloadTask, 1));
            }
            Uri uri = downloadTask.uri;
            // On API 29 and later the file is copied into the Uri returned by
            // MediaFileUtils.insertMediaUri; earlier versions skip the copy and only scan at 543.
            if (Build.VERSION.SDK_INT >= 29) {
                FileInputStream inputStream = null;
                OutputStream outputStream = null;
                // The labelled block lets a missing source file break out to 537, which skips both
                // the copy and the scan.
                copy:
                {
                    try {
                        int companion2 = App.Companion;
                        Context context = BaseApp.getAppContext();
                        String url = downloadTask.url;
                        // The name is built from "more_", the MD5 of the URL and the URL's file
                        // extension, so the same URL always produces the same name.
                        Uri insertMediaUri = MediaFileUtils.insertMediaUri(context, Intrinsics.stringPlus("more_", Md5Utils.stringMd5(url) + MediaFileUtils.getFileExtension(url)), true);
                        // openOutputStream may return null. The loop below then still reads the
                        // whole input but writes nothing.
                        outputStream = BaseApp.getAppContext().getContentResolver().openOutputStream(insertMediaUri);
                        Context appContext = BaseApp.getAppContext();
                        Uri uri2 = downloadTask.uri;
                        String str = null;
                        // Resolves the file path. A URI with no scheme, or with the "file" scheme,
                        // uses getPath directly. A "content" URI queries the "_data" column. Any
                        // other scheme, or a failed query, leaves str null.
                        if (uri2 != null) {
                            String scheme = uri2.getScheme();
                            if (scheme == null) {
                                str = uri2.getPath();
                            } else if (scheme.equals("file")) {
                                str = uri2.getPath();
                            } else if (scheme.equals("content")) {
                                Cursor query = appContext.getContentResolver().query(uri2, new String[]{"_data"}, null, null, null);
                                if (query != null) {
                                    int columnIndex;
                                    // An empty cursor, or a cursor without the "_data" column
                                    // (getColumnIndex gives -1), leaves str null; the cursor is
                                    // closed either way.
                                    if (query.moveToFirst() && (columnIndex = query.getColumnIndex("_data")) > -1) {
                                        str = query.getString(columnIndex);
                                    }
                                    query.close();
                                }
                            }
                        }
                        // A null str makes this constructor throw NullPointerException. The catch
                        // at 509 then closes the output stream and still scans uri.
                        File file = new File(str);
                        if (!file.exists()) {
                            break copy;
                        }
                        inputStream = new FileInputStream(file);
                        // Copies in 4096-byte chunks until read returns -1 at end of file.
                        byte[] bArr = new byte[4096];
                        int read;
                        while ((read = inputStream.read(bArr)) != -1) {
                            if (outputStream != null) {
                                outputStream.write(bArr, 0, read);
                            }
                        }
                    } catch (Exception unused) {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        int companion3 = App.Companion;
                        MediaFileUtils.scanMediaFile(BaseApp.getAppContext(), uri);
                        return;
                    } catch (Throwable th) {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        throw th;
                    }
                    // inputStream is non-null here, because reaching this line requires the file
                    // to exist and the stream opened at 501.
                    inputStream.close();
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    int companion4 = App.Companion;
                    // The scan targets the task's own uri, not the newly inserted media entry.
                    MediaFileUtils.scanMediaFile(BaseApp.getAppContext(), uri);
                    return;
                }
                // the downloaded file is missing: nothing is copied or scanned
                if (outputStream != null) {
                    outputStream.close();
                }
                return;
            }
            int companion5 = App.Companion;
            MediaFileUtils.scanMediaFile(BaseApp.getAppContext(), uri);
        } catch (Throwable throwable) {
            // sneakyThrow always throws the original throwable; the throw keyword here only tells
            // the compiler this path does not return.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so this cast never fails and checked exceptions
        // escape without a throws clause.
        throw (T) thrown;
    }
}
