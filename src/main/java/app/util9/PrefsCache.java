/*
 * Central access to the app's SharedPreferences files, each opened in private mode through the
 * application context from BaseApp. The named getters return fixed files, and getPrefs opens any
 * file by name and mode. Skin mode is stored as one string in its own file. clearCaches wipes
 * selected entries across three of the files.
 */
package app.util9;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.fentedex.common.BaseApp;

public class PrefsCache {

    private static final String CHANNEL_CACHE_FILE_NAME = "africa_news_channel_cache";
    private static final String NEWS_CACHE_FILE_NAME = "africa_news";
    private static final String NO_NETWORK_FILE_NAME = "no_internet_cache";
    private static final String PUSH_FILE_NAME = "push_cache";
    private static final String BADGE_FILE_NAME = "africa_news_badge";
    private static final String FILE_NAME_SKIN_MODE = "africa_news_skin";
    private static final String FILE_NAME_JSON_CONFIG = "json_config";
    private static final String FILE_NAME_KEY_VALUE = "africa_key_value";

    public static int cacheVersion = 3;

    //清除影响使用的某些缓存
    public static void clearCaches() {
        Context context = BaseApp.getAppContext();
        // The channel cache file is emptied entirely, while the news and push files lose only the
        // listed keys and keep everything else.
        SharedPreferences prefs = context.getSharedPreferences(CHANNEL_CACHE_FILE_NAME, Context.MODE_PRIVATE);
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this call already sees the cleared values.
        prefs.edit().clear().apply();

        prefs = getNewsPrefs();
        prefs.edit().remove(KEY_FOLLOW_CAHCE).apply();

        prefs = getPushPrefs();
        prefs.edit()
                .remove(KEY_ONGOING_NOTIFY_CACHE_TIME)
                .remove(KEY_ONGOING_NOTIFY_CACHE)
                .apply();
    }

    public static SharedPreferences getBadgePrefs() {
        Context context = BaseApp.getAppContext();
        return context.getSharedPreferences(BADGE_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getChannelCachePrefs() {
        Context context = BaseApp.getAppContext();
        return context.getSharedPreferences(CHANNEL_CACHE_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getNewsPrefs() {
        Context context = BaseApp.getAppContext();
        return context.getSharedPreferences(NEWS_CACHE_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The app's main preferences file: the same file as getNewsPrefs.
     */
    public static SharedPreferences getPreferences() {
        return getNewsPrefs();
    }

    public static SharedPreferences getJsonConfigPrefs() {
        Context context = BaseApp.getAppContext();
        return context.getSharedPreferences(FILE_NAME_JSON_CONFIG, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getKeyValuePrefs() {
        Context context = BaseApp.getAppContext();
        return context.getSharedPreferences(FILE_NAME_KEY_VALUE, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getNoInternetPrefs() {
        Context context = BaseApp.getAppContext();
        return context.getSharedPreferences(NO_NETWORK_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPushPrefs() {
        Context context = BaseApp.getAppContext();
        return context.getSharedPreferences(PUSH_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Unlike the named getters, this lets the caller pick both the file name and the mode.
     */
    public static SharedPreferences getPrefs(String fileName, int mode) {
        Context context = BaseApp.getAppContext();
        return context.getSharedPreferences(fileName, mode);
    }

    /**
     * The two push keys and the follow-tabs key that clearCaches removes. They must match the
     * stored keys exactly, CAHCE spelling included.
     */
    private static final String KEY_ONGOING_NOTIFY_CACHE = "sp_key_ongoing_notify_cache";
    private static final String KEY_ONGOING_NOTIFY_CACHE_TIME = "sp_key_ongoing_cache_time";
    private static final String KEY_FOLLOW_CAHCE = "FOLLOW_TABS_CAHCE";

    @Nullable
    public static String getSkinMode() {
        // Returns null until setSkinMode has stored a value.
        return BaseApp.getAppContext().getSharedPreferences(FILE_NAME_SKIN_MODE, Context.MODE_PRIVATE)
                .getString(KEY_SKIN_MODE, null);
    }

    public static void setSkinMode(String skinMode) {
        // Saved with apply, so getSkinMode sees the new value at once while the disk write
        // finishes in the background.
        BaseApp.getAppContext().getSharedPreferences(FILE_NAME_SKIN_MODE, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_SKIN_MODE, skinMode)
                .apply();
    }

    private static final String KEY_SKIN_MODE = "SKIN_MODE";
}
