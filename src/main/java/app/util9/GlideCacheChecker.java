/*
 * Whether Glide already holds an image in its disk cache. Blocks while it looks, so it is for
 * background threads.
 */
package app.util9;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class GlideCacheChecker {

    private GlideCacheChecker() {
    }

    public static boolean isCached(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            File file = Glide.with(context).downloadOnly().load(url)
                    .apply(new RequestOptions().onlyRetrieveFromCache(true)).submit().get();
            return file != null && file.exists();
        } catch (Exception e) {
            return false;
        }
    }
}
