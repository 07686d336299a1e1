/*
 * Prefetches the first 300 KB of a media URL into the shared media cache with an ExoPlayer
 * CacheWriter, holding one writer per URL in tasks. preload builds the writer under lock with an
 * OkHttp-backed upstream and a ProgressListener, then queues a ConfigLoadTask for the URL on the
 * single-thread executor. The listener removes the entry when the request completes; cancelPreload
 * cancels a writer and can also remove it.
 */
package media.preload;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.dispatch.PerformanceEventListener;
import app.player.MediaCacheFactory;
import app.util10.ValueHolder;
import app.util9.AppExecutors;
import app.webbridge.ConfigLoadTask;

import com.fentedex.common.BaseApp;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import media.okhttp.DownloadDaoImpl;

import okhttp3.OkHttpClient;

public class PreloadManager {
    public static volatile PreloadManager instance = null;
    public final Object lock = new Object();
    /**
     * Keyed by media URL; while an entry exists, preload for that URL returns at once.
     */
    public final Hashtable<String, CacheWriter> tasks = new Hashtable<>();
    /**
     * ProgressListener casts its value to LruCache and records the item key and URL there.
     */
    public final ValueHolder cache = new ValueHolder(50);

    public interface PreloadCallback {
    }

    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }

    public final void cancelPreload(String str, boolean z) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            // With z false the cancelled writer stays in tasks, so later preload calls for that
            // URL are still skipped; with z true it is removed under the lock.
            CacheWriter remove = z ? removeTask(str) : tasks.get(str);
            if (remove != null) {
                remove.cancel();
            }
        } catch (Exception e2) {
            // Cancel errors are only logged and never reach the caller.
            Log.e("b", "cancelPreload error: " + e2.getMessage());
            e2.printStackTrace();
        }
    }

    public void preload(String str, String str2) {
        if (TextUtils.isEmpty(str2) || tasks.get(str2) != null) {
            return;
        }
        synchronized (this.lock) {
            Hashtable<String, CacheWriter> hashtable = tasks;
            Context appContext2 = BaseApp.getAppContext2();
            String userAgent = Util.getUserAgent(appContext2, "more");
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Each preload gets its own OkHttp client with 20-second connect, read and write
            // timeouts.
            OkHttpClient build = builder.connectTimeout(20L, timeUnit).readTimeout(20L, timeUnit).writeTimeout(20L, timeUnit).eventListenerFactory(PerformanceEventListener.FACTORY).build();
            HttpDataSource.RequestProperties options = new HttpDataSource.RequestProperties();
            Context applicationContext = appContext2.getApplicationContext();
            // Flags 3 combine FLAG_BLOCK_ON_CACHE and FLAG_IGNORE_CACHE_ON_ERROR; the sink writes
            // to the shared cache in fragments of 10485760 bytes (10 MiB) with a 20480-byte
            // buffer.
            CacheDataSource messageBuilder = new CacheDataSource(MediaCacheFactory.getOrCreateCache(appContext2), new DefaultDataSource(applicationContext, new DownloadDaoImpl(build, userAgent, null, options, null, null)), new FileDataSource(), new CacheDataSink(MediaCacheFactory.sharedCache, 10485760L, 20480), 3, null);
            Map<String, String> emptyMap = Collections.emptyMap();
            Uri parse = Uri.parse(str2);
            Assertions.checkNotNull(parse, "The uri must be set.");
            // The length 307200 is 300 × 1024 bytes, so only that prefix is cached; str, possibly
            // null, becomes the listener's cache key.
            hashtable.put(str2, new CacheWriter(messageBuilder, new DataSpec.Builder().setUri(parse).setHttpRequestHeaders(emptyMap).setLength(307200L).build(), null, new ProgressListener(this, str2, true, str)));
        }
        AppExecutors.getInstance().singleThreadExecutor.execute(new ConfigLoadTask(this, str2));
    }

    public final CacheWriter removeTask(String str) {
        synchronized (this.lock) {
            return tasks.remove(str);
        }
    }
}
