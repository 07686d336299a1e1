/*
 * Holds push notifications in a static map keyed engineId#notificationId. For example, engine 3
 * and id 7 give "3#7", and a missing key returns null.
 */
package app.push2;

import com.transsion.push.bean.PushNotification;

import java.util.HashMap;

public final class NotificationCache {

    public static HashMap<String, PushNotification> cache = new HashMap<>();

    public static PushNotification getNotification(int engineId, int notificationId) {
        return cache.get(engineId + "#" + notificationId);
    }

}
