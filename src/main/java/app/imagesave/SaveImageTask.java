/*
 * Downloads an image URL into a media-store file (ExoPlayer's own load-error dispatch, the other
 * job this class carried, is the served library's). The download names the file from the URL's
 * MD5 plus its extension, writes it through the ContentResolver and scans it. After that, a batch
 * save marks the URL saved and posts an event, while a single save sends an analytics report. The
 * URL is always removed from ImageSaveUtils.pendingTasks at the end.
 */
package app.imagesave;

import android.content.Context;
import android.net.Uri;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.user.UserAvatarPreviewActivity;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import app.imagesave.ImageSaveUtils.ImageSaveCallback;
import app.payload.NoopPayloadC;
import app.ui.UiTasks;
import app.util9.EventBus;
import app.util9.MediaFileUtils;
import app.util9.Md5Utils;

/**
 * 保存图片
 */
public final class SaveImageTask implements Runnable {

    /**
     * The save's values, in slots whose meaning depends on taskType (0, the download).
     */
    public final Object sid;
    public final Object actionParam;
    public final Object context;
    public final Object url;
    public final Object callback;
    public final boolean showReport;
    public final int taskType;

   /**
    * This is download mode. Here showReport means a batch save, which is passed to getMediaUri and
    * replaces the analytics report with a saved-URL mark and an event.
    */
   public SaveImageTask(String url, Context context, boolean showReport, String sid, String actionParam,ImageSaveCallback callback) {
   this.taskType=0;
        this.url = url;
        this.context = context;
        this.showReport = showReport;
        this.sid = sid;
        this.actionParam = actionParam;
        this.callback = callback;
    }
    @Override
    public void run() {
    switch (taskType) {
    default:
        String imageUrl = (String) url;
        Context appContext = (Context) context;
        boolean isBatchSave = showReport;
    InputStream in = null;
    OutputStream out = null;
        int count;
        String md5;
        try {
            // Hashing the URL gives a stable file name, so saving the same URL twice targets the
            // same name.
            md5 = Md5Utils.stringMd5(imageUrl);
            in = ((URLConnection) FirebasePerfUrlConnection.instrument(new URL(imageUrl).openConnection())).getInputStream();
            byte[] buffer = new byte[1024];
            // For example, a URL whose last path segment is cat.png gives the md5 followed by
            // ".png"; a URL without an extension gives the md5 alone.
            String fileName = md5 + ImageSaveUtils.getFileExtension(imageUrl);
            Uri fileUri = MediaFileUtils.getMediaUri(appContext, fileName, isBatchSave);
            out = appContext.getContentResolver().openOutputStream(fileUri);
            // Copies the stream in 1024-byte chunks until read returns -1.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Runs only after the whole stream has been written.
            MediaFileUtils.scanMediaFile(appContext, fileUri);
            // A batch save records the URL as done and posts a NoopPayloadC; a single save reports
            // below instead.
            if (isBatchSave) {
                ImageSaveUtils.savedUrls.put(imageUrl, "1");
                EventBus.Holder.INSTANCE.subject.onNext(new NoopPayloadC());
            }
            if (!isBatchSave) {
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(imageUrl)
                        .sid((String) sid)
                        .actionParam((String) actionParam)
                        .channelId("saved")
                        .action("button_click")
                        .refer("micro_pic")
                        .build());
            }
            // With a callback, the activity that started the save (the context it passed) runs
            // ON_IMAGE_SAVED on the UI thread.
            if (callback != null && appContext instanceof android.app.Activity) {
                ((android.app.Activity) appContext).runOnUiThread(UiTasks.ON_IMAGE_SAVED);
            }
        } catch (Exception e) {
            if (callback != null) {
                e.getMessage();
            }
            // Failures are reported only for single saves, and without sid or actionParam.
            if (!isBatchSave) {
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(imageUrl)
                        .channelId("failed")
                        .action("button_click")
                        .refer("micro_pic")
                        .build());
            }
        } finally {
            // This runs in finally, so the pending entry is removed whether the save succeeded or
            // failed.
            ImageSaveUtils.pendingTasks.remove(imageUrl);
            // Any error while closing a stream is swallowed.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                // ignore
            }
        }
    }
    }

}
