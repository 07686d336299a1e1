/*
 * Takes the unread count off the launcher icon once the user has seen the replies and pushes.
 */
package app.badge;

import android.content.Context;

import badge.BadgeCounter;

public class ReplyBadgeHelper {

    public static void refresh(Context context) {
        BadgeCounter.resetBadge(0, context);
    }
}
