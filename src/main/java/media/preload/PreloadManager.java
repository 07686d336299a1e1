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

import media.cache.ChoosePreviewListener;
import media.cache.CommentClickListener;
import media.cache.MessageBuilder;
import media.okhttp.DownloadDaoImpl;
import media.upstream.ArticleListView;
import media.upstream.ConfigHolder;
import media.upstream.EventRowCollector;
import media.upstream.HeaderSource;
import media.util.Preconditions;
import media.util.Util;

import okhttp3.OkHttpClient;

public class PreloadManager {
    public static volatile PreloadManager instance = null;
    public final Object lock = new Object();
    public final Hashtable<String, CommentClickListener> tasks = new Hashtable<>();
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
            CommentClickListener remove = z ? removeTask(str) : tasks.get(str);
            if (remove != null) {
                remove.canceled = true;
            }
        } catch (Exception e2) {
            Log.e("b", "cancelPreload error: " + e2.getMessage());
            e2.printStackTrace();
        }
    }

    public void preload(String str, String str2) {
        if (TextUtils.isEmpty(str2) || tasks.get(str2) != null) {
            return;
        }
        synchronized (this.lock) {
            Hashtable<String, CommentClickListener> hashtable = tasks;
            Context appContext2 = BaseApp.getAppContext2();
            String userAgent = Util.getUserAgent(appContext2, "more");
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            OkHttpClient build = builder.connectTimeout(20L, timeUnit).readTimeout(20L, timeUnit).writeTimeout(20L, timeUnit).eventListenerFactory(PerformanceEventListener.FACTORY).build();
            HeaderSource.Options options = new HeaderSource.Options();
            Context applicationContext = appContext2.getApplicationContext();
            MessageBuilder messageBuilder = new MessageBuilder(MediaCacheFactory.getOrCreateCache(appContext2), new ArticleListView(applicationContext, new DownloadDaoImpl(build, userAgent, null, options, null, null)), new EventRowCollector(), new ChoosePreviewListener(MediaCacheFactory.sharedCache, 10485760L, 20480), 3, null);
            Map<String, String> emptyMap = Collections.emptyMap();
            Uri parse = Uri.parse(str2);
            Preconditions.checkNotNull(parse, "The uri must be set.");
            hashtable.put(str2, new CommentClickListener(messageBuilder, new ConfigHolder(parse, 0L, 1, null, emptyMap, 0L, 307200L, null, 0, null), null, new ProgressListener(this, str2, true, str)));
        }
        AppExecutors.getInstance().singleThreadExecutor.execute(new ConfigLoadTask(this, str2));
    }

    public final CommentClickListener removeTask(String str) {
        synchronized (this.lock) {
            return tasks.remove(str);
        }
    }
}
