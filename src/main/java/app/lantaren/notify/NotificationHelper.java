/*
 * Creates the "melnorix" notification channel and puts a service in the foreground with a
 * notification whose tap sends a back-to-room broadcast carrying the room id. The builder posts to
 * the "melnorix" channel id, so on Android O and later createChannel has to run before
 * showBackToRoomNotification.
 */
package app.lantaren.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import login3.TouristLogin;

public class NotificationHelper {

    public static void createChannel(Context context) {
        // Notification channels exist only from API 26. Below that the method does nothing, and
        // the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("melnorix",
                    "melnorix",
                    NotificationManager.IMPORTANCE_HIGH);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void showBackToRoomNotification(Service service, long roomId) {
        Intent broadcastIntent = new Intent("com.mole.melnorix.ACTION_BACK_TO_ROOM");
        // setPackage limits delivery of the broadcast to receivers in this app's package.
        broadcastIntent.setPackage(service.getPackageName());
        broadcastIntent.putExtra("EXTRA_ROOM_ID", roomId);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with request code
        // 1, so the latest room id wins. FLAG_IMMUTABLE is added from API 23.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(service, 1,
                broadcastIntent, flag);
        Notification notification = new NotificationCompat.Builder(service, "melnorix")
                .setContentIntent(pendingIntent)
                .setSmallIcon(TouristLogin.isMoreApp() ? R.drawable.ic_britenex_notification : R.drawable.ic_notification_small)
                .setContentText(FwApp.appContext.getString(R.string.notification_des_back_to_room))
                .build();
        // The foreground id is fixed at 999, so a later call replaces the same notification
        // instead of adding another.
        service.startForeground(999, notification);
    }
}
