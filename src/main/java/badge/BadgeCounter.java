/*
 * The unread count on the app's launcher icon: the replies and pushes not yet seen (the counts
 * PushNotificationManager keeps in the badge prefs). setBadge shows a count on launchers that
 * draw one (through ShortcutBadger); resetBadge takes the count off the icon.
 */
package badge;

import android.content.Context;
import android.content.SharedPreferences;

import app.util9.PrefsCache;
import me.leolin.shortcutbadger.ShortcutBadger;

public final class BadgeCounter {
    private BadgeCounter() {
    }

    public static int getCount() {
        SharedPreferences prefs = PrefsCache.getBadgePrefs();
        return prefs.getInt("badge_count_of_reply", 0) + prefs.getInt("badge_count_of_push", 0);
    }

    public static void setBadge(int count, Context context) {
        if (count > 0) {
            ShortcutBadger.applyCount(context, count);
        } else {
            ShortcutBadger.removeCount(context);
        }
    }

    public static void resetBadge(int count, Context context) {
        ShortcutBadger.removeCount(context);
    }
}
