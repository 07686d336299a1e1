package media.preload;

import android.text.TextUtils;
import android.util.LruCache;

import media.cache.CommentClickListener;

public class ProgressListener implements CommentClickListener.ProgressCallback {
    public final boolean cacheable;
    public final String cacheKey;
    public final PreloadManager manager;
    public final String url;

    public ProgressListener(PreloadManager preloadManager, String str, boolean z, String str2) {
        this.manager = preloadManager;
        this.url = str;
        this.cacheable = z;
        this.cacheKey = str2;
    }

    @Override // media.cache.CommentClickListener.ProgressCallback
    public void onProgress(long j, long j2, long j3) {
        PreloadManager unused = PreloadManager.instance;
        if (j == j2 && this.cacheable) {
            if (!TextUtils.isEmpty(this.cacheKey)) {
                ((LruCache) this.manager.cache.value).put(this.cacheKey, this.url);
            }
            this.manager.removeTask(this.url);
        }
    }
}
