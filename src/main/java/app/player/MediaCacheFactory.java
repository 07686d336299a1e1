/*
 * Creates ExoPlayer data sources that serve media through a disk cache and fall back to HTTP
 * through an OkHttp client wrapped in DownloadDaoImpl and DefaultDataSourceFactory. The cache is
 * one static SimpleCache in the media folder under the app cache directory. It is built lazily by
 * the synchronized getOrCreateCache and shared by every instance, since SimpleCache allows only
 * one instance per folder.
 */
package app.player;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import app.dispatch.PerformanceEventListener;
import media.download.DownloadManagerHolder;
import media.okhttp.DownloadDaoImpl;

public class MediaCacheFactory implements DataSource.Factory {

    public final Context context;
    public final DefaultDataSourceFactory dataSourceFactory;
    public static SimpleCache sharedCache;

    public MediaCacheFactory(Context context) {
        this.context = context;
        String userAgent = Util.getUserAgent(context, "more");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .eventListenerFactory(PerformanceEventListener.FACTORY)
                .build();
        // HTTP reads go through this OkHttp client, so its event listener sees the traffic.
        DataSource.Factory httpDataSourceFactory = () -> new DownloadDaoImpl(okHttpClient, userAgent, null, null, null, null);
        dataSourceFactory = new DefaultDataSourceFactory(context, httpDataSourceFactory);
    }

    @NonNull
    @Override
    public DataSource createDataSource() {
        Context context = this.context;
        SimpleCache cache = getOrCreateCache(context);

        // Cached data is read with FileDataSource and misses come from the HTTP upstream. Written
        // data is split into 10 MiB (10,485,760-byte) cache files through a 20 KiB buffer. The
        // sink gets the static field, which is the object just returned.
        return new CacheDataSource(cache, dataSourceFactory.createDataSource(), new FileDataSource(), new CacheDataSink(sharedCache, 10 * 1024 * 1024, 20 * 1024), 3, null);
    }

    public static synchronized SimpleCache getOrCreateCache(Context context) {
        // Caps the cache at 200 MiB (209,715,200 bytes), dropping least recently used data beyond
        // it; the cap applies only on the call that creates the cache.
        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(200 * 1024 * 1024);
        if (sharedCache == null) {
            File cacheDir = new File(context.getCacheDir(), "media");
            sharedCache = new SimpleCache(cacheDir, evictor, DownloadManagerHolder.getInstance().getDatabaseProvider());
        }
        return sharedCache;
    }
}
