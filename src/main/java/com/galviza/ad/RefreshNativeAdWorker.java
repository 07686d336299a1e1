/*
 * A WorkManager worker that scans the shared ad cache for tasks older than an hour. A task
 * qualifies only if the stored more_ad_config JSON maps its Google ad id to one of the positions
 * listed below. Each qualifying task is removed from the cache and requested again, through
 * NativeAdLoader for splash tasks or AdManager otherwise, and an analytics event is reported. A
 * static counter cancels the unique work after a fixed number of runs.
 */
package com.galviza.ad;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.AdPositionConfigItem;
import com.fentedex.common.report.Report;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util9.BandwidthTracker;
import app.util9.PreferenceStoreImpl;

import ads2.AdManager;
import ads2.AdPositionListType;
import ads2.NativeAdLoader;
import ads2.AdTask;

/**
 * 刷新缓存中过期的广告任务
 * 失效时间 1 个小时
 */
public class RefreshNativeAdWorker extends Worker {

    // 开屏广告，推荐，视频
    public static String[] adPositions = new String[]{
            "openScreen",
            "forYou",
            "videoImmersion",
    };

    /**
     * Static, so it counts runs across worker instances for the life of the process; nothing here
     * resets it.
     */
    public static int runCount = 0;
    public static int maxRunCount = 6;

    public RefreshNativeAdWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public final void refreshExpiredAds() {
        CopyOnWriteArrayList<AdTask> adCache = AdManager.getInstance().adCache;
        if (adCache == null || adCache.size() <= 0) {
            return;
        }

        int oneHour = 60 * 60 * 1000;

        int adCacheSize = adCache.size();
        // CopyOnWriteArrayList iterates over a snapshot, so the remove below cannot throw
        // ConcurrentModificationException and every original task is still visited.
        for (AdTask adTask : adCache) {
            long advTime = adTask.timestamp;
            // The test is strict: a task exactly 3,600,000 ms old is kept, while one at 3,600,001
            // ms is refreshed.
            boolean isExpired = System.currentTimeMillis() - advTime > oneHour;

            boolean allowToRefresh = false;
            if (isExpired) {
                String googleId = adTask.adId1;
                // The config is read and parsed again for each expired task; an absent or empty
                // value leaves the task alone.
                String jsonString = ((PreferenceStoreImpl) BaseApp.getPreferences()).getString3("more_ad_config", null);
                if (jsonString != null && !jsonString.isEmpty()) {
                    Type type = new AdPositionListType(this).getType();
                    List<AdPositionConfigItem> configItems = new Gson().fromJson(jsonString, type);
                    for (AdPositionConfigItem item : configItems) {
                        // A task qualifies when some entry has the same Google id and a position
                        // of openScreen, forYou or videoImmersion; the first such entry ends the
                        // search.
                        if (googleId.equals(item.getGoogleId())) {
                            // google id matches, check ad position
                            String adPosition = item.getAdPosition();
                            if (Arrays.stream(adPositions).anyMatch(pos -> pos.equals(adPosition))) {
                                allowToRefresh = true;
                                break;
                            }
                        }
                    }
                }
            }

            if (allowToRefresh) {
                // Removal comes before the new request, so the stale task leaves the cache
                // whichever branch runs; a splash task whose type1 is neither 0 nor 1 is removed
                // and not reloaded.
                AdManager.getInstance().adCache.remove(adTask);
                if (adTask.isSplashTask) {
                    NativeAdLoader nativeAdLoader = NativeAdLoader.getInstance();
                    if (adTask.type1 == 0) {
                        nativeAdLoader.loadAdmobNativeAd(adTask.adId1, adTask.adId2);
                    } else if (adTask.type1 == 1) {
                        nativeAdLoader.loadFacebookNativeAd(adTask.adId1, adTask.adId2);
                    }
                } else {
                    AdManager.getInstance().requestAd(
                            adTask.taskId,
                            adTask.type1,
                            adTask.adId1,
                            adTask.type2,
                            adTask.adId2);
                }

                Report report = new Report.Builder()
                        .itemId(adTask.adId1)
                        .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                        .followTopics(BandwidthTracker.getDownloadSpeedText())
                        .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                        .actionParam("refreshNativeAdCache")
                        .progress("checkAdTime")
                        .refer(adTask.adId1)
                        .action("refreshAd")
                        .build();
                AnalyticsReporter.report(report);
            }
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        runCount ++;
        // Any failure in the pass is swallowed, so the counter check still runs and the worker
        // always reports success.
        try {
            refreshExpiredAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On the sixth run (maxRunCount) the unique work under this name is cancelled, so
        // WorkManager schedules no more runs of it.
        if (runCount >= maxRunCount) {
            WorkManager.getInstance(BaseApp.getAppContext2()).cancelUniqueWork("com.galviza.ad.RefreshNativeAdWorker");
        }
        return Result.success();
    }
}
