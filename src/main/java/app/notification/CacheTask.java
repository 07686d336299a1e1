/*
 * Runnable for the ongoing notification content, chosen by taskType. Type 0 fetches fresh
 * keep-alive notifications. When flag is set, type 0 first tries the JSON list cached in push
 * prefs and broadcasts it through OngoingNotificationHelper.sendNotificationResult. Any other type
 * queries the app's content provider at "loadNotificationContent", passing "flag_cache" as the
 * selection when flag is set.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.fentedex.news.data.KeepAliveNotification;
import com.fentedex.news.provider.MainProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.util9.PrefsCache;

public final class CacheTask implements Runnable {

    public final int taskType;
    public final boolean flag;
    public final Context context;

    public CacheTask(boolean flag, Context context, int type) {
        taskType = type;
        this.flag = flag;
        this.context = context;
    }

    @Override
    public final void run() {
        ArrayList<KeepAliveNotification> notifications = null;
        switch (taskType) {
            case 0:
                boolean b = this.flag;
                Context context = this.context;
                // With flag false the cache is skipped entirely.
                if (!b) {
                    OngoingNotificationHelper.fetchKeepAliveNotifications(context);
                } else {
                    // The value is in seconds, so 300 allows a list saved up to 300000 ms ago. If
                    // no cache time was saved, the default 0 makes the age the whole epoch time,
                    // so the cache is skipped.
                    long threshold = FirebaseRemoteConfig.getInstance().getLong("ongoing_cache_seconds");
                    SharedPreferences prefs = PrefsCache.getPushPrefs();
                    // The cached list is used only while it is younger than the configured lifetime
                    if ((threshold * 1000) >= (System.currentTimeMillis() - prefs.getLong("sp_key_ongoing_cache_time", 0))) {
                        String json = prefs.getString("sp_key_ongoing_notify_cache", null);
                        if (json != null) {
                            Type type = new NotificationListTypeToken().getType();
                            try {
                                // A parse failure is logged and leaves notifications null, which
                                // leads to a fresh fetch below.
                                notifications = new Gson().fromJson(json, type);
                            } catch (Exception e) {
                                Log.e("j", Log.getStackTraceString(e));
                            }
                        }
                    }
                    // An empty cached list is treated the same as no cache.
                    if (notifications == null || notifications.isEmpty()) {
                        OngoingNotificationHelper.fetchKeepAliveNotifications(context);
                    } else {
                        // Cached data is reported with success true, just like a fresh result.
                        OngoingNotificationHelper.sendNotificationResult(context, notifications, true);
                    }
                }
                break;
            default:
                boolean b2 = this.flag;
                Context context2 = this.context;
                String selection = null;
                if (b2) {
                    // A null selection asks for the content without the cache hint.
                    selection = "flag_cache";
                }
                try {
                    Uri uri = Uri.parse("content://" + MainProvider.getAuthority(context2) + "/loadNotificationContent");
                    // The cursor is only closed; a null cursor or an exception ends the task.
                    Cursor cursor = context2.getContentResolver().query(uri, null, selection, null, null);
                    if (cursor == null) {
                        return;
                    }
                    cursor.close();
                } catch (Exception e2) {
                    return;
                }
        }
    }
}
