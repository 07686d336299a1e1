/*
 * The pushed notifications kept in the notification list: whether the system lets the app show
 * notifications, marking one read once the user opened it, and the number still unread (counted
 * off the main thread and handed back on it). Holder.INSTANCE opens the system's notification
 * settings for the app.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.fentedex.common.BaseApp;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.ListNotification;
import com.fentedex.news.data.NotificationDao;

import app.util9.ThreadPools;

public final class NotificationUtils {

    public interface UnreadCountCallback {
        void onResult(int count);
    }

    public static final class Holder {
        public static final NotificationUtils INSTANCE = new NotificationUtils();
    }

    private NotificationUtils() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the app's notification settings, or those of one channel when channelId is given. */
    public void openNotificationSettings(Context context, String channelId) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(channelId == null ? Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    : Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            if (channelId != null) {
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            }
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(android.net.Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static NotificationDao dao() {
        return DBManager.getInstance(BaseApp.getAppContext2()).notificationDao();
    }

    /** Marks the stored notification with this id as read, off the main thread. */
    public static void markAsRead(String notificationId) {
        if (TextUtils.isEmpty(notificationId)) {
            return;
        }
        ThreadPools.EXECUTOR.execute(() -> {
            NotificationDao dao = dao();
            for (ListNotification notification : dao.getData()) {
                if (notificationId.equals(notification.getNotificationId()) && notification.getIsRead() == 0) {
                    notification.setIsRead(1);
                    dao.update(notification);
                }
            }
        });
    }

    /** Counts the unread notifications off the main thread and hands the count to the callback on it. */
    public static void loadUnreadCount(UnreadCountCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        ThreadPools.EXECUTOR.execute(() -> {
            Integer count = dao().getCount();
            int result = count == null ? 0 : count;
            main.post(() -> callback.onResult(result));
        });
    }

    public static void queryUnreadCount(UnreadCountCallback callback) {
        loadUnreadCount(callback);
    }
}
