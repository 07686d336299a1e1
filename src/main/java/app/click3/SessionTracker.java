/*
 * Tracks one foreground session of the app and reports it when the app goes to the background.
 * onForeground resets the start time, network type and bandwidth sampling, takes a baseline of
 * received bytes, and schedules badge clearing and post retries. onBackground computes the
 * duration and the bytes received since then, gathers network, data saver, battery optimization
 * and standby bucket state, may start a network test request, and reports session_end. Both
 * callbacks share startTime, sourceType, itemId and rxBytesAtStart, so onBackground expects
 * onForeground to have run first. Otherwise the duration counts from construction and the byte
 * count from a zero baseline.
 */
package app.click3;

import app.core2.AppConfig;
import android.app.Activity;
import android.app.usage.UsageStatsManager;
import android.net.TrafficStats;
import android.os.Build;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.App;
import com.fentedex.news.NetTestCallback;
import com.fentedex.news.fcm.BlockUpNotificationActivity;
import com.fentedex.news.post.PostRetryWorker;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.dispatch.HttpClientProvider;
import app.task.ReportActions;
import app.task3.MainThreadTask;
import app.util4.BatteryOptimizationState;
import app.util9.AccountManagerHolder;
import app.util9.BandwidthTracker;
import app.util9.NetworkUtils;
import app.util9.ThreadUtils;

public class SessionTracker implements AccountManagerHolder.ForegroundListener {
    public long rxBytesAtStart;
    /**
     * Set to the Wi-Fi signal level in onForeground when not on a mobile network; on mobile
     * networks onForeground does not set it, so the report may carry null or an earlier value.
     */
    public String itemId;
    public OkHttpClient httpClient;
    public long startTime = System.currentTimeMillis();
    public String sourceType = NetworkUtils.getNetworkTypeName();

    @Override
    public void onBackground(Activity activity) {
        String valueOf;
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        long j = 0L;
        try {
            // Traffic counters can throw; on failure j stays 0.
            j = TrafficStats.getUidRxBytes(android.os.Process.myUid()) - this.rxBytesAtStart;
            TrafficStats.getUidTxBytes(android.os.Process.myUid());
        } catch (Exception e) {
        }
        String networkTypeName = NetworkUtils.getNetworkTypeName();
        // The per-session signal value is the mobile network type code on mobile networks and the
        // Wi-Fi signal level otherwise.
        if (NetworkUtils.isMobileNetwork(networkTypeName)) {
            valueOf = String.valueOf(NetworkUtils.getNetworkTypeCode());
        } else {
            valueOf = String.valueOf(NetworkUtils.getWifiSignalLevel());
        }
        String dataSaverStatus = NetworkUtils.getDataSaverStatus();
        if (dataSaverStatus == null) {
            dataSaverStatus = "";
        }
        // Stays null below API 28 or without UsageStatsManager, and is then written as an empty
        // string.
        String standbyBucket = null;
        if (Build.VERSION.SDK_INT >= 28) {
            int i = App.defaultFlag;
            UsageStatsManager usageStatsManager = (UsageStatsManager) BaseApp.getAppContext2().getSystemService("usagestats");
            if (usageStatsManager != null) {
                int appStandbyBucket = usageStatsManager.getAppStandbyBucket();
                // Known standby buckets get readable names, any other keeps its number
                if (appStandbyBucket == 10) {
                    standbyBucket = "active";
                } else if (appStandbyBucket == 20) {
                    standbyBucket = "working_set";
                } else if (appStandbyBucket == 30) {
                    standbyBucket = "frequent";
                } else if (appStandbyBucket == 40) {
                    standbyBucket = "rare";
                } else {
                    standbyBucket = String.valueOf(appStandbyBucket);
                }
            }
        }
        // The sid string ends with the battery optimization state, a slash, and the standby bucket
        // name or number.
        String valueOf2 = android.support.v4.media.e_2.a(dataSaverStatus, "").append(BatteryOptimizationState.getBatteryOptimizationState()).append("/")
                .append(standbyBucket == null ? "" : standbyBucket).toString();
        // The network test is skipped for BlockUpNotificationActivity and when offline; the client
        // with a 5 second call timeout is built once and reused.
        if (!(activity instanceof BlockUpNotificationActivity) && NetworkUtils.isNetworkConnected(BaseApp.getAppContext2())) {
            if (this.httpClient == null) {
                this.httpClient = HttpClientProvider.getClient().newBuilder().callTimeout(5L, TimeUnit.SECONDS).build();
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            // The current time is added as the t query value, so each test fetch has a distinct
            // URL.
            String url = androidx.viewpager2.adapter.a_2.a(AppConfig.CDN_URL + "app/config/net_status.txt?t=", currentTimeMillis2);
            FirebasePerfOkHttpClient.enqueue(this.httpClient.newCall(new Request.Builder().url(url).get().build()),
                    new NetTestCallback(this, networkTypeName, valueOf, currentTimeMillis2, valueOf2));
        }
        // Recording stops before the report reads the bandwidth peak, and the peak is reset right
        // after, so each session reports only its own maximum.
        BandwidthTracker.recording = false;
        Activity currentActivity = AccountManagerHolder.getInstance().getCurrentActivity();
        // intervalTime is in seconds and bottom in KiB; for example, 90500 ms and 3145728 bytes
        // give 90 and 3072.
        AnalyticsReporter.report(ReportActions.newActionBuilder("session_end").sourceType(sourceType).refer(currentActivity == null ? "" : currentActivity.getClass().getSimpleName()).channelId(networkTypeName).itemId(itemId + "/" + valueOf).intervalTime(currentTimeMillis / 1000L).bottom(String.valueOf(j >> 10)).progress(String.valueOf(BandwidthTracker.maxBytesPerSecond)).actionParam(BandwidthTracker.getDownloadSpeedText()).followTopics(String.valueOf(BandwidthTracker.smoothedSample)).sid(valueOf2).build());
        BandwidthTracker.maxBytesPerSecond = 0;
        // CLEAR_IMAGE_MEMORY is posted to run 60 seconds after going to the background.
        ThreadUtils.postMainDelayed(MainThreadTask.CLEAR_IMAGE_MEMORY, 60000L);
    }

    @Override
    public void onForeground(Activity activity) {
        this.startTime = System.currentTimeMillis();
        this.sourceType = NetworkUtils.getNetworkTypeName();
        BandwidthTracker.recording = true;
        // Sample count and smoothed value restart for the new session; the peak was already
        // cleared at the last background.
        BandwidthTracker.sampleCount = 0;
        BandwidthTracker.smoothedSample = 0L;
        if (NetworkUtils.isMobileNetwork(this.sourceType)) {
            // On mobile networks a DispatchTask for this tracker runs after 5 seconds, instead of
            // the Wi-Fi level being read.
            ThreadUtils.postMainDelayed(new app.DispatchTask(this), 5000L);
        } else {
            this.itemId = String.valueOf(NetworkUtils.getWifiSignalLevel());
        }
        try {
            // The baseline is taken here, so the next onBackground counts only bytes received
            // during this session.
            this.rxBytesAtStart = TrafficStats.getUidRxBytes(android.os.Process.myUid());
            TrafficStats.getUidTxBytes(android.os.Process.myUid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Badge counts are cleared 1.5 seconds after returning to the foreground.
        ThreadUtils.postMainDelayed(ClearBadgeCountTask.instance, 1500L);
        PostRetryWorker.enqueue();
    }
}
