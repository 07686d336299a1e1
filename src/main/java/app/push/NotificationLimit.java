/*
 * The count of limited pushes shown, which PushNotificationManager checks against the remote
 * "push_max_limit" before showing one and raises after. The count is kept per day: it reads 0
 * once the time of the last counted show lies on an earlier day.
 */
package app.push;

import android.content.SharedPreferences;
import android.text.format.DateUtils;

import app.util9.PrefsCache;

public final class NotificationLimit {

    public static int getShowCount() {
        SharedPreferences prefs = PrefsCache.getNewsPrefs();
        long lastShowTime = prefs.getLong("sp_key_notification_limit_show_time", 0L);
        if (!DateUtils.isToday(lastShowTime)) {
            return 0;
        }
        return prefs.getInt("sp_key_notification_limit_show_count", 0);
    }
}
