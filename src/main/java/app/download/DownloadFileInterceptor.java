/*
 * First step of a download chain, preparing the local target file before any network request. It
 * checks that external storage is mounted and has enough free space, then resolves the task's Uri
 * to a file path. It then either creates a new breakpoint record with a truncating output stream,
 * or reopens the file in append mode to resume. The chosen record goes into
 * taskRunnable.stateHolder and the resume offset into taskRunnable.startTime, which
 * ContentLengthInterceptor reads after chain.proceed.
 */
package app.download;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.download4.DownloadException;
import app.download4.StorageFullException;
import app.download4.TaskCompleteException;
import app.task3.ConnectInterceptor;
import app.task3.DownloadChain;
import app.task3.DownloadTaskManager;
import breakpoint.BreakPointDatabaseProvider;
import breakpoint.BreakPointEntity;
import download.DownloadRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadFileInterceptor implements ConnectInterceptor {
    @Override
    public Object intercept(DownloadChain chain) throws IOException, DownloadException {
        DownloadRunnable taskRunnable = chain.task;
        BreakPointEntity originalEntity;

        taskRunnable.setState(1);
        // The record is looked up by URL, so two tasks with the same URL share one record.
        BreakPointEntity storedEntity = BreakPointDatabaseProvider.getDatabase().breakPointDao().findByUrl(taskRunnable.task.url);

        if (!Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            throw new StorageFullException();
        }
        String storagePath = Environment.getExternalStorageDirectory().getPath();
        Intrinsics.checkNotNullExpressionValue(storagePath, "getExternalStorageDirectory().path");
        StatFs statFs = new StatFs(storagePath);
        long blockSize = statFs.getBlockSizeLong();
        // Available megabytes use integer division: for example, 60,000 free blocks of 4,096 bytes
        // are 245,760,000 bytes, which gives 234.
        long availableMegabytes = statFs.getAvailableBlocksLong() * blockSize / 1048576;

        // more than 200 MB must be free on external storage
        boolean hasEnoughSpace;
        if (availableMegabytes <= 200) {
            hasEnoughSpace = false;
        } else {
            hasEnoughSpace = true;
        }
        if (!hasEnoughSpace) {
            throw new StorageFullException();
        }
        Context context = DownloadTaskManager.Companion.getAppContext();
        Uri uri = taskRunnable.task.uri;
        String filePath = null;
        if (uri != null) {
            // A Uri without a scheme, or with the file scheme, is used as a path directly. A
            // content Uri is resolved through its _data column, and any other scheme leaves the
            // path null.
            String scheme = uri.getScheme();
            if (scheme == null) {
                filePath = uri.getPath();
            } else if (Intrinsics.areEqual("file", scheme)) {
                filePath = uri.getPath();
            } else if (Intrinsics.areEqual("content", scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex("_data");
                        if (columnIndex > -1) {
                            filePath = cursor.getString(columnIndex);
                        }
                    }
                    cursor.close();
                }
            }
        }
        // A missing path, whether from a null Uri, an unsupported scheme or an empty query, ends
        // the step with this exception before any file is touched.
        if (filePath == null) {
            throw new DownloadException("no such file", 0);
        }
        if (storedEntity == null) {
            BreakPointEntity breakPointEntity = new BreakPointEntity(taskRunnable.task.url, taskRunnable.task.tag, taskRunnable.task.priority, 0L, 0L, System.currentTimeMillis(), filePath, 24);
            // A new download starts from byte 0: the stream below opens without append, so any
            // existing file contents are overwritten.
            taskRunnable.lock.resumable = false;
            File file = new File(filePath);

            if (!file.exists()) {
                file.createNewFile();
            }
            breakPointEntity.path = filePath;
            chain.limiter.holder = new FileOutputStream(file);
            BreakPointDatabaseProvider.getDatabase().breakPointDao().insert(breakPointEntity);
            originalEntity = breakPointEntity;
        } else if (storedEntity.status == 6) {
            // A record with status 6 ends the step; RetryInterceptor maps this exception to state
            // 6 and rethrows it.
            throw new TaskCompleteException();
        } else {
            // resume: append to the existing file from its current length
            taskRunnable.lock.resumable = true;
            File file = new File(filePath);

            if (!file.exists()) {
                file.createNewFile();
            }
            // The current file length becomes the resume offset, which ContentLengthInterceptor
            // sends as the start of the Range header.
            taskRunnable.startTime = file.length();
            storedEntity.path = filePath;
            chain.limiter.holder = new FileOutputStream(file, true);
            originalEntity = storedEntity;
        }
        taskRunnable.stateHolder = originalEntity;
        return chain.proceed();
    }

}
