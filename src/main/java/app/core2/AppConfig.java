/*
 * Fixes the app's server hosts, web page URLs and paging and image limits once, when the class
 * loads. Hosts stored in the app's settings win; otherwise a stored test flag picks "test" or
 * "www" hosts for every URL, and outside test mode the API host can come from a Firebase Remote
 * Config value.
 */
package app.core2;

import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.util9.PreferenceStoreImpl;

public class AppConfig {

    /**
     * The app's own settings store: a run points every server call elsewhere (a test server on
     * this machine, say) by storing "key_api_host", "key_cdn_host" and "key_api_scheme" there; with
     * nothing stored, the code's own hosts below apply.
     */
    private static final PreferenceStoreImpl SETTINGS = (PreferenceStoreImpl) BaseApp.getPreferences();

    /** The stored value of key, or def when nothing (or an empty value) is stored. */
    private static String setting(String key, String def) {
        String value = SETTINGS.getString3(key, def);
        return TextUtils.isEmpty(value) ? def : value;
    }

    public static final String API_DOMAIN;

    /**
     * Read from app preferences at class load, so a change to the stored flag takes effect only in
     * a new process.
     */
    public static final boolean IS_TEST = SETTINGS.getBoolean2("key_is_test", false);

    /** The scheme of every server and web URL below, "https" unless the settings say otherwise. */
    public static final String API_SCHEME = setting("key_api_scheme", "https");

    static {
        // Runs after IS_TEST is set because static initializers run in text order. A stored
        // "key_api_host" wins; otherwise the remote "domain_api" value wins only outside test mode
        // and only when it is non-empty.
        API_DOMAIN = setting("key_api_host", IS_TEST ? "test.newsapp.example" : TextUtils.isEmpty(FirebaseRemoteConfig.getInstance().getString("domain_api"))
                ? "www.newsapp.example" : FirebaseRemoteConfig.getInstance().getString("domain_api"));
    }

    public static final String CDN_DOMAIN = setting("key_cdn_host", (AppConfig.IS_TEST ? "test" : "www") + ".newsapp-cdn.example");

    public static final String CDN_URL = API_SCHEME + "://" + CDN_DOMAIN + "/";

    // The web pages live on the API host.
    public static final String COPYRIGHT_URL = API_SCHEME + "://" + API_DOMAIN + "/copyright";

    public static final String ABOUT_URL = API_SCHEME + "://" + API_DOMAIN + "/about";

    public static final String FEEDBACK_URL = API_SCHEME + "://" + API_DOMAIN + "/feedback";
    //首页搜索
    public static final String HOME_URL = API_SCHEME + "://" + API_DOMAIN + "/";
    //more+ trending
    public static final String TRENDING_URL = API_SCHEME + "://" + API_DOMAIN + "/trending_list";
    //徽章墙
    public static final String BADGES_URL = API_SCHEME + "://" + API_DOMAIN + "/badges";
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
     * The post screen's limits: at most this many mentioned users and this many topics in one
     * post ("at most ten topics"); more are refused with a toast.
     */
    public static int maxMentionCount = 10;
    public static int maxTopicCount = 10;

    /** Whether a post can be sent to a tribe (the post screen's tribe row). */
    public static boolean tribeEnabled = true;

    /**
     * Volatile so that a change made on one thread is seen by others.
     */
    public static volatile boolean ready = false;

}
