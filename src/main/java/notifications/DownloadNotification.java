/*
 * The video download service's foreground notification: one builder on the given channel, which
 * the service fills with its icon, title and progress on each update.
 */
package notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public class DownloadNotification {
    public final NotificationCompat.Builder notificationBuilder;

    public DownloadNotification(Context context, String channelId) {
        notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext(), channelId);
    }
}
