/*
 * Records each downloaded image under its URL. Once every download for a task has reported, it
 * shows that task's notification with all the collected images.
 */
package app.push2;

import android.graphics.Bitmap;

import com.transsion.push.utils.PushLogUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import notification.NotificationSender;

public class ImageDownloadCallback implements ImageCallback {
    public final HashMap images;
    public final AtomicInteger pendingCount;
    public final DownloadListener listener;

    public ImageDownloadCallback(HashMap images, AtomicInteger pendingCount, DownloadListener listener) {
        this.images = images;
        this.pendingCount = pendingCount;
        this.listener = listener;
    }

    @Override
    public void onImageDownloaded(String url, Bitmap bitmap) {
        images.put(url, bitmap);
        // decrementAndGet lets exactly one callback see zero, so the show runs once. The listener
        // must be a DownloadCompletion or the cast fails, and a null bitmap is stored too.
        if (pendingCount.decrementAndGet() == 0) {
            NotificationImageTask.DownloadCompletion completion = (NotificationImageTask.DownloadCompletion) listener;
            PushLogUtils.LOG.a("images download complete");
            NotificationImageTask task = completion.task;
            if (task.callback != null) {
                NotificationSender.show(task.message, images);
            }
        }
    }

}
