/*
 * Fixes the app's server hosts, web page URLs and paging and image limits once, when the class
 * loads. A stored test flag picks "test" or "www" hosts for every URL, and outside test mode the
 * API host can come from a Firebase Remote Config value.
 */
package app.core2;

import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.util9.PreferenceStoreImpl;

public class AppConfig {

    public static final String API_DOMAIN;

    /**
     * Read from app preferences at class load, so a change to the stored flag takes effect only in
     * a new process.
     */
    public static final boolean IS_TEST = ((PreferenceStoreImpl) BaseApp.getPreferences()).getBoolean2("key_is_test", false);

    static {
        // Runs after IS_TEST is set because static initializers run in text order. The remote
        // "domain_api" value wins only outside test mode and only when it is non-empty.
        API_DOMAIN = IS_TEST ? "test.newsapp.example" : TextUtils.isEmpty(FirebaseRemoteConfig.getInstance().getString("domain_api"))
                ? "www.newsapp.example" : FirebaseRemoteConfig.getInstance().getString("domain_api");
    }

    public static final String CDN_DOMAIN = (AppConfig.IS_TEST ? "test" : "www") + ".newsapp-cdn.example";

    public static final String CDN_URL = "https://" + (AppConfig.IS_TEST ? "test" : "www") + ".newsapp-cdn.example/";

    public static final String COPYRIGHT_URL = "https://" + (AppConfig.IS_TEST ? "test" : "www") + ".newsapp.example/copyright";

    public static final String ABOUT_URL = "https://" + (AppConfig.IS_TEST ? "test" : "www") + ".newsapp.example/about";

    public static final String FEEDBACK_URL = "https://" + (AppConfig.IS_TEST ? "test" : "www") + ".newsapp.example/feedback";
    //首页搜索
    public static final String HOME_URL = "https://" + (AppConfig.IS_TEST ? "test" : "www") + ".newsapp.example/";
    //more+ trending
    public static final String TRENDING_URL = "https://" + (AppConfig.IS_TEST ? "test" : "www") + ".newsapp.example/trending_list";
    //徽章墙
    public static final String BADGES_URL = "https://" + (AppConfig.IS_TEST ? "test" : "www") + ".newsapp.example/badges";
    /**
     * http请求连接超时
     */
    public static long CONNECT_TIMEOUT = 5;
    /**
     * 检测刷新的最小间隔
     */
    public static long MIN_INTERVAL = 1;
    /**
     * 默认每页大小
     */
    public static long PAGE_SIZE = 10;
    /**
     * 最多条数
     */
    public static int PAGE_LIMIT = 50;
    /**
     * 最大图片宽度
     */
    public static int MAX_IMAGE_WIDTH = 2560;
    /**
     * 最大图片高度
     */
    public static int MAX_IMAGE_HEIGHT = 720;

    /**
     * Volatile so that a change made on one thread is seen by others.
     */
    public static volatile boolean ready = false;

}
