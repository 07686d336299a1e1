/*
 * Runs downloads as a foreground service, taking its DownloadManager from a shared holder and
 * scheduling on the platform scheduler on API 21 and up. Each time the foreground notification is
 * requested, it scans the current downloads to pick a title and an averaged progress bar, then
 * builds the notification from the builder created in onCreate.
 */
package com.news.player.download;

import android.app.Notification;
import android.content.Context;

import com.fentedex.common.BaseApp;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.tencent.imsdk.R;

import java.util.List;

import com.google.android.exoplayer2.offline.Download;

import notifications.DownloadNotification;

import com.google.android.exoplayer2.scheduler.Scheduler;

import com.google.android.exoplayer2.util.Util;

import media.download.DownloadManagerHolder;

public class MyDownloadService extends DownloadService {
    private static final String CHANNEL_ID = "download_channel";
    public DownloadNotification notification;

    public MyDownloadService() {
        super(
                0,
                1000L,
                CHANNEL_ID,
                R.string.app_name,
                0);
    }

    @Override
    public Scheduler getScheduler() {
        // Below API 21 no scheduler is returned.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, 1) : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getForegroundNotification reuses this builder, so it relies on onCreate having run
        // first.
        notification = new DownloadNotification(this, CHANNEL_ID);
    }

    @Override
    public DownloadManager getDownloadManager() {
        DownloadManagerHolder holder = DownloadManagerHolder.getInstance();
        // Called on every request, so initDownloadManager has to leave an already built manager in
        // place.
        holder.initDownloadManager();
        return holder.downloadManager;
    }

    @Override
    public Notification getForegroundNotification(List<Download> downloads) {
        int titleId = 0;
        boolean downloading = false;
        boolean removing = false;
        int downloadTaskCount = 0;
        float totalPercentage = 0;
        boolean allPercentagesUnknown = true;
        boolean haveDownloadedBytes = false;
        for (int i = 0; i < downloads.size(); i++) {
            Download download = downloads.get(i);
            switch (download.state) {
                // active downloads
                case 7:
                case 2:
                    downloading = true;
                    downloadTaskCount++;
                    // A percentage of -1 means unknown; it is left out of the sum but the task
                    // still counts in the divisor.
                    if (download.getPercentDownloaded() != -1.0f) {
                        totalPercentage += download.getPercentDownloaded();
                        allPercentagesUnknown = false;
                    }
                    haveDownloadedBytes |= download.getBytesDownloaded() > 0;
                    break;
                // being removed
                case 5:
                    // Falls through to the default break, so it only sets the flag.
                    removing = true;
                default:
                    break;
            }
        }
        // Downloading takes precedence over removing for the title; with neither, titleId stays 0
        // and the title is set to null.
        if (downloading) {
            titleId = com.galviza.britenex.R.string.exo_download_downloading;
        } else if (removing) {
            titleId = com.galviza.britenex.R.string.exo_download_removing;
        }
        int progress = 0;
        boolean indeterminate = true;
        if (downloading) {
            // Average of the known percentages over all active tasks; for example 40 and 80 give
            // 60, while 40 and an unknown give 20.
            progress = (int) (totalPercentage / downloadTaskCount);
            // The bar is indeterminate only when no active task reports a percentage but some
            // bytes have arrived; it stays determinate at 0 when nothing has arrived.
            indeterminate = allPercentagesUnknown && haveDownloadedBytes;
        }
        Context context = BaseApp.getAppContext2();
        notification.notificationBuilder.setSmallIcon(com.galviza.britenex.R.drawable.exo_notification_small_icon);
        notification.notificationBuilder.setContentTitle(titleId == 0 ? null : context.getResources().getString(titleId));
        notification.notificationBuilder.setContentIntent(null);
        notification.notificationBuilder.setStyle(null);
        notification.notificationBuilder.setProgress(/* max= */ 100, progress, indeterminate);
        notification.notificationBuilder.setOngoing(true);
        notification.notificationBuilder.setShowWhen(false);
        return notification.notificationBuilder.build();

    }

    @Override
    public void onDownloadChanged(Download download) {

    }
}
