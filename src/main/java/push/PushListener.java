/*
 * Told by app.push.PushNotificationManager after it has shown a notification (replies aside), so
 * that the screen holding it can update.
 */
package push;

public interface PushListener {
    void onUpdate();
}
