/*
 * Describes one download and passes its lifecycle events on to every registered listener. A
 * Builder fixes the URL, target Uri and tuning values. The task itself implements
 * DownloadTaskListener and forwards each event to every entry in callbacks. updateProgress turns
 * raw byte deltas into a speed figure, limits progress notifications to one per updateInterval,
 * and records the latest speed per URL in DownloadTaskManager.timestamps; onDestroy removes that
 * entry again.
 */
package download;

import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.task3.DownloadTaskListener;
import app.task3.DownloadTaskManager;

public final class DownloadTask implements Comparable, DownloadTaskListener {

    public final String url;
    public Uri uri;
    public final HashMap<String, Object> extras;
    public final int bufferSize;

    public final int priority;

    public String tag;

    public int retryCount;

    /**
     * Copy-on-write list: each forwarding loop walks a snapshot, so calling removeCallback during
     * dispatch does not throw ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<DownloadTaskListener> callbacks;

    /**
     * Minimum gap in milliseconds between progress notifications in updateProgress.
     */
    public int updateInterval;
    public boolean resumable;

    /**
     * Both timestamps start at 0, so the first updateProgress call computes a speed and also
     * notifies.
     */
    public long lastNotifyTime;

    public long lastSpeedTime;

    public long speed;

    /**
     * Bytes collected since the last speed sample; reset to 0 each time speed is recomputed.
     */
    public long bytesSinceSpeedCheck;

    public DownloadTask(Builder builder) {
        super();
        url = builder.url;
        uri = builder.uri;
        extras = builder.extras;
        bufferSize = builder.bufferSize;
        priority = 0;
        tag = builder.tag;
        retryCount = builder.retryCount;
        callbacks = builder.callbacks;
        updateInterval = builder.updateInterval;
        resumable = builder.resumable;
    }

    @Override
    public void onFileName(String fileName) {
        Iterable iterable = this.callbacks;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((DownloadTaskListener) iterator.next()).onFileName(fileName);
        }
    }

    @Override
    public void onSpeed(long speed) {
        Iterable iterable = this.callbacks;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((DownloadTaskListener) iterator.next()).onSpeed(speed);
        }
    }

    public final void updateProgress(long current, long total, long delta) {
        long currentTimeMillis = System.currentTimeMillis();
        // Deltas are summed until more than 1000 ms have passed since the last sample. For
        // example, 512000 bytes gathered over 1200 ms give a speed of 500, and the counter then
        // restarts.
        long bytes = this.bytesSinceSpeedCheck += delta;
        long elapsed = currentTimeMillis - lastSpeedTime;

        // speed is measured in KB per second
        if (elapsed > 1000L) {
            lastSpeedTime = currentTimeMillis;
            speed = bytes / 1024L;
            bytesSinceSpeedCheck = 0L;
        }

        boolean shouldNotify = currentTimeMillis - lastNotifyTime >= updateInterval;
        if (shouldNotify) {
            lastNotifyTime = currentTimeMillis;
        }


        // A delta of -2 is treated as an error signal. Like completion (current >= total), it
        // forces a notification even inside the throttle window.
        boolean abort = current >= total;
        boolean error = delta == -2L;
        if (!shouldNotify && current < total && delta != -2L) {
            return;
        }
        // Finished or failed transfers report a speed of 0, both to listeners and in timestamps.
        if (abort || error) {
            speed = 0L;
        }
        DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
        // The latest speed for this URL is published on every notification.
        DownloadTaskManager.Companion.getTimestamps().put(url, speed);
        Iterable iterable = this.callbacks;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((DownloadTaskListener) iterator.next()).onProgress(current, total, speed);
        }
    }

    public final void removeCallback(DownloadTaskListener callback) {
        // The argument is checked by Intrinsics. Removing a callback that is not in the list
        // changes nothing.
        Intrinsics.checkNotNullParameter(callback, "dlCallback");
        callbacks.remove(callback);
    }

    @Override
    public void onStart() {
        Iterator iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            ((DownloadTaskListener) iterator.next()).onStart();
        }
    }

    @Override
    public void onDestroy() {
        DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
        // This URL's speed entry is dropped before listeners hear that the task is destroyed.
        DownloadTaskManager.Companion.getTimestamps().remove(url);
        Iterable iterable = this.callbacks;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((DownloadTaskListener) iterator.next()).onDestroy();
        }
    }

    @Override
    public void onError(Exception e) {
        Iterable iterable = this.callbacks;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((DownloadTaskListener) iterator.next()).onError(e);
        }
    }

    @Override
    public void onProgress(long current, long total, long speed) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onStop() {
        Iterable iterable = this.callbacks;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((DownloadTaskListener) iterator.next()).onStop();
        }
    }

    @Override
    public void onFinish() {
        Iterator iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            ((DownloadTaskListener) iterator.next()).onFinish();
        }
    }

    @Override
    public int compareTo(Object other) {
        DownloadTask task = (DownloadTask) other;
        Intrinsics.checkNotNullParameter(task, "other");
        // The reversed subtraction sorts higher priority first. Because priority is always 0 here,
        // every pair compares equal.
        return task.priority - priority;
    }

    /**
     * Collects task settings with defaults: 4096-byte buffer, empty tag, 3 retries, 1000 ms update
     * interval, resumable, and an empty extras map and callback list. DownloadTask keeps these
     * same map and list instances rather than copies.
     */
    public static final class Builder {

        public final String url;
        public Uri uri;
        public HashMap<String, Object> extras;
        public int bufferSize;
        public String tag;

        public int retryCount;

        public CopyOnWriteArrayList<DownloadTaskListener> callbacks;

        public int updateInterval;
        public boolean resumable;

        public Builder(String url, Uri uri) {
            super();
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(uri, "uri");
            extras = new HashMap<>();
            bufferSize = 4096;
            tag = "";
            retryCount = 3;
            callbacks = new CopyOnWriteArrayList<>();
            updateInterval = 1000;
            resumable = true;
            this.url = url;
            this.uri = uri;
        }

        public final Builder putExtra(String key, Object value) {
            // Only the value is checked; a null key is stored, as HashMap allows.
            Intrinsics.checkNotNullParameter(value, "value");
            this.extras.put(key, value);
            return this;
        }

        /**
         * Turns the file into a file Uri. resumable is first set to the default and then replaced
         * by the argument.
         */
        public Builder(String url, File file, boolean resumable) {
            extras = new HashMap<>();
            bufferSize = 4096;
            tag = "";
            retryCount = 3;
            callbacks = new CopyOnWriteArrayList<>();
            updateInterval = 1000;
            this.resumable = true;
            this.url = url;
            Uri uri = Uri.fromFile(file);
            Intrinsics.checkNotNullExpressionValue(uri, "fromFile(file)");
            this.uri = uri;
            this.resumable = resumable;
        }
    }
}
