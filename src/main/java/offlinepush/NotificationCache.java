/*
 * Reads and writes notification data as JSON strings in shared preferences, using Gson for both
 * directions.
 */
package offlinepush;

import com.fentedex.news.data.GreetingsBean;
import com.fentedex.news.data.KeepAliveNotification;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import util.PreferenceHolder;

public class NotificationCache {

    public static List<KeepAliveNotification> getCachedNotifications() {
        // An empty stored string makes Gson return null, so callers must handle null as well as a
        // list.
        String cache = PreferenceHolder.getPreferences().getString("sp_key_cache_list", "");
        List<KeepAliveNotification> cachedList = new ArrayList<>();
        try {
            // A malformed cache falls back to the empty list created above instead of throwing.
            cachedList = new Gson().fromJson(cache, new TypeToken<List<KeepAliveNotification>>() {
            }.getType());
        } catch (Exception ignored) {
        }
        return cachedList;
    }

    public static void cacheGreetings(List<GreetingsBean> resultList) {
        // apply() writes in the background, so a read made right after this call may not see the
        // new value yet.
        PreferenceHolder.getPreferences().edit().putString("sp_key_cache_greetings", new Gson().toJson(resultList)).apply();
    }

}
