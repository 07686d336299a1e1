/*
 * Picks the notification channel id for a NotificationInfo and decides whether notification
 * grouping is on. A notification with a groupId gets its own "<package>.<groupId>" channel unless
 * RestrictedChannels reports a restriction. All others go to the social or the media channel,
 * depending on their actionUrl.
 */
package app.push;

import android.os.Build;
import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.fcm.NotificationInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.core2.RestrictedChannels;
import app.util9.KillSelfSupport;

public class NotificationChannels {

    /**
     * Built from the package name when the class loads, so the BaseApp context must already exist
     * at that point.
     */
    public static final String socialChannelId = BaseApp.getAppContext2().getPackageName() + ".social";
    public static final String mediaChannelId = BaseApp.getAppContext2().getPackageName() + ".media";

    public static String channelIdFor(NotificationInfo info) {
        boolean isGroupNotification = !TextUtils.isEmpty(info.groupId);
        if (isGroupNotification && !RestrictedChannels.isRestricted()) {
            return BaseApp.getAppContext2().getPackageName() + "." + info.groupId;
        } else {
            return NotificationChannels.isSocialNotification(info) ? socialChannelId : mediaChannelId;
        }
    }

    /**
     * whether grouping is enabled
     *
     * @return true if grouping is enabled
     */
    public static boolean isGroupingEnabled() {
        // All three conditions must hold: KillSelfSupport is enabled, the device runs Android 10
        // (Q) or later, and the remote-config flag is true.
        return KillSelfSupport.isEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && FirebaseRemoteConfig.getInstance().getBoolean("notification_group_enable");
    }

    /**
     * actionUrl must be non-null, because contains is called on it directly.
     */
    public static boolean isSocialNotification(NotificationInfo info) {
        return AnalyticsReporter.isAppDeepLink(info.actionUrl)
                || info.actionUrl.contains("chat_detail")
                || info.actionUrl.contains("replies_detail");
    }
}
