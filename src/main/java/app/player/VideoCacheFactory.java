package app.player;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import sb.k_2;
import sb.w_2;

import tb.q_2;
import tb.s_2;

import ub.l0_2;

import app.dispatch.PerformanceEventListener;
import media.download.DownloadManagerHolder;

public class VideoCacheFactory implements k_2.a_2 {

    public final Context context;
    public final sb.s_2 dataSourceFactory;
    public static s_2 sharedCache;

    public VideoCacheFactory(Context context) {
        this.context = context;
        String userAgent = l0_2.H(context, "more");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .eventListenerFactory(PerformanceEventListener.FACTORY)
                .build();
        aa.a_2.b_2 httpDataSourceFactory = new aa.a_2.b_2(okHttpClient);
        httpDataSourceFactory.c = userAgent;
        dataSourceFactory = new sb.s_2(context, httpDataSourceFactory);
    }

    @NonNull
    @Override
    public k_2 a() {
        Context context = this.context;
        s_2 cache;
        synchronized (VideoCacheFactory.class) {
            q_2 evictor = new q_2(200 * 1024 * 1024);
            if (sharedCache == null) {
                File cacheDir = new File(context.getCacheDir(), "video_offline");
                sharedCache = new s_2(cacheDir, evictor, DownloadManagerHolder.getInstance().getDatabaseProvider());
            }
            cache = sharedCache;
        }

        return new tb.c_2(
                cache,
                dataSourceFactory.a(),
                new w_2(),
                new tb.b_2(sharedCache, 10 * 1024 * 1024, 20 * 1024),
                3,
                null
        );
    }
}
