/*
 * Tracks how many offline articles may be cached and how many were cached today. Values are kept
 * in key-value preferences, and Firebase Remote Config supplies the defaults and limits.
 */
package app.dispatch6;

import android.content.SharedPreferences;

import app.util4.TimeUtils2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import app.util9.PrefsCache;

/*
*
* 负责自适应离线缓存容量
* */
public class OfflineCacheConfig {
    public static SharedPreferences prefs = PrefsCache.getKeyValuePrefs();

    /**
     * Once updateCapacity has written a capacity, the stored value wins over the remote default.
     */
    public static int getCapacity() {
        int defaultCapacity = (int) FirebaseRemoteConfig.getInstance().getLong("offline_capacity");
        return prefs.getInt("sp_key_offline_capacity", defaultCapacity);
    }

    /**
     * The daily count is valid only on the day of the last cache time; on a new day this returns
     * 0, which resets the daily quota.
     */
    public static int getTodayCachedCount() {
        long lastCacheTime = prefs.getLong("sp_key_offline_last_cache_time", 0);
        if (TimeUtils2.isToday(lastCacheTime)) {
            return prefs.getInt("sp_key_offline_last_day_cached_cnt", 0);
        }
        return 0;
    }

    //根据上次需要增加容量的时间和离线新闻最后展示时间调整容量，结果限制在默认值与最大值之间
    public static void updateCapacity() {
        SharedPreferences.Editor editor = prefs.edit();
        int defaultCapacity = (int) FirebaseRemoteConfig.getInstance().getLong("offline_capacity");
        int maxCapacity = (int) FirebaseRemoteConfig.getInstance().getLong("offline_capacity_max");
        int capacity = prefs.getInt("sp_key_offline_capacity", defaultCapacity);
        long lastNeedIncreaseTime = prefs.getLong("sp_key_last_need_increase_time", 0);
        // A zero timestamp means no increase is pending. An increase recorded on an earlier day
        // adds the increment once and clears the timestamp.
        if (lastNeedIncreaseTime != 0) {
            if (!TimeUtils2.isToday(lastNeedIncreaseTime)) {
                capacity += (int) FirebaseRemoteConfig.getInstance().getLong("offline_capacity_increment");
                editor.putLong("sp_key_last_need_increase_time", 0);
            }
        }

        Long lastReadTime = prefs.getLong("sp_key_offline_last_show_time", 0);
        // Whole days since offline news was last shown. For example, 3.5 days gives 3, which
        // lowers capacity by 2 times the decrement; one day or less costs nothing.
        int interval = (int) (Math.abs(System.currentTimeMillis() - lastReadTime) / (24 * 60 * 60 * 1000));
        if (interval > 1) {
            capacity -= (interval - 1) * (int) FirebaseRemoteConfig.getInstance().getLong("offline_capacity_decrement");
        }

        // Clamps the result: a value below the default resets to the default, and a value above
        // the max drops to the max. For example, with default 20 and max 50, a computed 55 becomes
        // 50.
        if (capacity >= defaultCapacity) {
            if (capacity > maxCapacity) {
                capacity = maxCapacity;
            }
        } else {
            capacity = defaultCapacity;
        }

        editor.putInt("sp_key_offline_capacity", capacity).apply();
    }
}
