/*
 * Whether the notification list holds unread items; opening an unread one clears it.
 */
package badge;

public final class NotificationBadge {
    public static volatile boolean hasUnread;

    private NotificationBadge() {
    }

    public static void setHasUnread(boolean unread) {
        hasUnread = unread;
    }
}
