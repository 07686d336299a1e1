/*
 * Gson type token for ArrayList<KeepAliveNotification>, used by CacheTask to parse the cached
 * list.
 */
package app.notification;

import com.fentedex.news.data.KeepAliveNotification;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class NotificationListTypeToken extends TypeToken<ArrayList<KeepAliveNotification>> {
}
