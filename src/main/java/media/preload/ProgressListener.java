/*
 * Tracks a preload writer's progress and, on completion of a cacheable request, records the cache
 * key and URL in the manager's LRU cache when the key is non-empty, then drops the URL's writer
 * from the manager's tasks.
 */
package media.preload;

import android.text.TextUtils;
import android.util.LruCache;

import com.google.android.exoplayer2.upstream.cache.CacheWriter;

public class ProgressListener implements CacheWriter.ProgressListener {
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

    @Override // CacheWriter.ProgressListener
    public void onProgress(long j, long j2, long j3) {
        PreloadManager unused = PreloadManager.instance;
        // j is the requested length and j2 the bytes cached so far, e.g. both 307200 once a 300 KB
        // prefix is done.
        if (j == j2 && this.cacheable) {
            if (!TextUtils.isEmpty(this.cacheKey)) {
                ((LruCache) this.manager.cache.value).put(this.cacheKey, this.url);
            }
            this.manager.removeTask(this.url);
        }
    }
}
