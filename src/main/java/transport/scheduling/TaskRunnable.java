/*
 * Packs two unrelated background jobs into one Runnable, chosen by kind and fed through four
 * untyped Object slots that each constructor fills and run() casts back (kind 0, the transport
 * library's own event scheduling, which no app code builds, is left to that library). Kind 1
 * downloads a URL through a shared on-disk video cache and tells the callback about success or
 * failure. Kind 2 builds a welcome message for a voice room member who is not a manager and posts
 * it to the UI thread.
 */
package transport.scheduling;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.dispatch.PerformanceEventListener;
import app.dispatch6.OfflineErrorHandler;
import app.dispatch6.OfflineVideoCallback;
import app.player.VideoCacheFactory;
import app.user.UserInfoService;
import app.util9.AppUtilHolder;
import app.lantaren.coroutine.RoomAnalytics;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListOfflineArticle;
import com.fentedex.news.offline.OfflineRetryWorker;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import media.download.DownloadManagerHolder;
import media.okhttp.DownloadDaoImpl;
import media.preload.PreloadManager;
import media.preload.ProgressListener;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import okhttp3.OkHttpClient;


public final class TaskRunnable implements Runnable {
    // 1: download an offline video, 2: send the voice room welcome message
    public final int kind;
    /**
     * The type and meaning of owner, argument, secondArgument and payload depend on kind. run()
     * casts them without checking, so each constructor and its case must agree on slot order.
     */
    public final Object owner;
    public final Object argument;
    public final Object secondArgument;
    public final Object payload;

    @Override
    public final void run() {
        // Any kind other than 1 falls to default, which is how the constructor that sets kind 2
        // reaches the voice room branch.
        switch (this.kind) {
            case 1: {
                PreloadManager manager = (PreloadManager)this.owner;
                String url = (String)this.argument;
                String article = (String)this.secondArgument;
                PreloadManager.PreloadCallback callback = (PreloadManager.PreloadCallback)this.payload;
                PreloadManager preloadManager = PreloadManager.instance;
                Objects.requireNonNull(manager);
                try {
                    Context context = BaseApp.getAppContext2();
                    String userAgent = Util.getUserAgent(context, "more");
                    // Every download builds a new client with 20-second connect, read and write
                    // timeouts, and records network events through
                    // PerformanceEventListener.FACTORY.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).eventListenerFactory(PerformanceEventListener.FACTORY).build();
                    HttpDataSource.RequestProperties requestProperties = new HttpDataSource.RequestProperties();
                    Context applicationContext = context.getApplicationContext();
                    Cache cache;
                    // Locking on VideoCacheFactory.class makes sure only one cache is created over
                    // the video_offline directory, even when several downloads start at once.
                    // Later calls reuse it, and the evictor built on those calls is discarded.
                    synchronized (VideoCacheFactory.class) {
                        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(209715200L);
                        if (VideoCacheFactory.sharedCache == null) {
                            VideoCacheFactory.sharedCache = new SimpleCache(new File(context.getCacheDir(), "video_offline"), evictor, DownloadManagerHolder.getInstance().getDatabaseProvider());
                        }
                        cache = VideoCacheFactory.sharedCache;
                    }
                    // sharedCache is read here outside the lock, but it was assigned above, so it
                    // names the same cache as the local variable.
                    CacheDataSource cacheSource = new CacheDataSource(cache, new DefaultDataSource(applicationContext, new DownloadDaoImpl(okHttpClient, userAgent, null, requestProperties, null, null)), new FileDataSource(), new CacheDataSink(VideoCacheFactory.sharedCache, 10485760L, 20480), 3, null);
                    Map map = Collections.emptyMap();
                    Uri uri = Uri.parse(url);
                    Assertions.checkNotNull(uri, "The uri must be set.");
                    DataSpec dataSpec = new DataSpec.Builder().setUri(uri).setHttpRequestHeaders(map).build();
                    ProgressListener progressListener = new ProgressListener(manager, url, false, article);
                    // onDownloaded runs only if cache() returns without throwing. Any exception skips
                    // it and goes to the catch.
                    new CacheWriter(cacheSource, dataSpec, null, progressListener).cache();
                    if (callback != null) {
                        ((OfflineVideoCallback)callback).onDownloaded();
                    }
                }
                catch (Exception exception) {
                    // On failure the error is logged and a video_cache/fail report with the
                    // exception message is sent. Then the owner's onDownloadError is called.
                    Log.e("b", "downloadOffline error: " + exception.getMessage());
                    exception.printStackTrace();
                    if (callback != null) {
                        OfflineVideoCallback offlineVideoCallback = (OfflineVideoCallback)callback;
                        exception.printStackTrace();
                        OfflineErrorHandler errorHandler = offlineVideoCallback.owner;
                        exception.toString();
                        Objects.requireNonNull(errorHandler);
                        String.format("download offline video fail: ArticleId=%s,originUrl=%s", offlineVideoCallback.article.id, offlineVideoCallback.blog.originUrl);
                        Objects.requireNonNull(offlineVideoCallback.owner);
                        AnalyticsReporter.report(new Report.Builder().action("video_cache").actionParam("fail").refer(exception.getMessage()).build());
                        offlineVideoCallback.owner.onDownloadError(exception);
                        // Only an article already marked cached has its flag cleared, a daemon
                        // task posted with it and a retry worker enqueued. Other articles get no
                        // retry.
                        if (offlineVideoCallback.offlineArticle.isCached()) {
                            offlineVideoCallback.offlineArticle.setCached(false);
                            ListOfflineArticle offlineArticle = offlineVideoCallback.offlineArticle;
                            AppUtilHolder.postDaemon(new task.TaskRunnable(offlineVideoCallback, offlineArticle));
                            OfflineRetryWorker.enqueue();
                        }
                    }
                }
                return;
            }
            default: {
                LantaRenActivity activity = (LantaRenActivity)this.owner;
                RoomInfo roomInfo = (RoomInfo)this.argument;
                UserInfo user = (UserInfo)this.secondArgument;
                List messages = (List)this.payload;
                LantaRenActivity.Companion companion = LantaRenActivity.Companion;
                boolean isManager = false;
                // Manager status comes from the view model's current room, not from the roomInfo
                // argument. A null current room counts as an ordinary member.
                RoomInfo currentRoom = activity.getLantaRenViewModel().roomInfo.getValue();
                if (currentRoom != null && currentRoom.isOwnerOrAdmin()) {
                    isManager = true;
                }
                // only ordinary members send the welcome message
                if (!isManager) {
                    MsgEntity.Companion factory = MsgEntity.Companion;
                    RoomAnalytics roomAnalytics = RoomAnalytics.INSTANCE;
                    StringBuilder builder = new StringBuilder().append('@');
                    UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                    // Example: nickname Ada and welcomeLanguage "hi" give "@Ada hi". With no
                    // logged-in user, StringBuilder appends the text "null" after the @.
                    String text = builder.append(userInfo != null ? userInfo.getNickName() : null).append(' ').append(roomInfo.welcomeLanguage).toString();
                    MsgEntity entity = factory.fromRoomMessage(roomAnalytics.buildMessage(text, user, messages));
                    // Only this last step runs on the UI thread. Building the text and the entity
                    // happens on whatever thread runs this task.
                    activity.runOnUiThread(new app.dispatch5.TaskRunnable(entity, activity));
                }
                return;
            }
        }
    }

    /**
     * callback may be null. Then success is not reported, and a failure is only logged, with no
     * report or retry.
     */
    public TaskRunnable(PreloadManager manager, String url, String article, PreloadManager.PreloadCallback callback) {
        this.kind = 1;
        this.owner = manager;
        this.argument = url;
        this.secondArgument = article;
        this.payload = callback;
    }

    /**
     * The list is passed unchanged, together with the user, to RoomAnalytics.buildMessage.
     */
    public TaskRunnable(LantaRenActivity lantaRenActivity, RoomInfo roomInfo, UserInfo userInfo, List list) {
        this.kind = 2;
        this.owner = lantaRenActivity;
        this.argument = roomInfo;
        this.secondArgument = userInfo;
        this.payload = list;
    }
}
