/*
 * Static map from a source URL to its decoded media URL; storing a pair also starts a preload of
 * the decoded URL.
 */
package media.preload;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ParsedUrlCache {
    public static final HashMap<String, String> urlMap = new LinkedHashMap<>();

    public static void cacheUrl(String str, String str2) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return;
        }
        urlMap.put(str, str2);
        // A null cache key makes the preload's completion skip the LRU record.
        PreloadManager.getInstance().preload(null, str2);
    }

    public static String getCachedUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return urlMap.get(str);
    }
}
