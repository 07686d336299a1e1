/*
 * Sends analytics over two paths: Firebase Analytics events built from key/value arguments, and
 * Report records handed to the NewsDataService found through ServiceLocator. report() queues
 * Reports in pendingReports while that service is missing and flushes the queue after the next
 * Report it uploads once the service is there. uploadReport merges remote config flags into abtest
 * and flattens the Report into a Bundle. The deprecated reportExposure methods build a smaller
 * Bundle directly and drop the event when the service is absent.
 */
package com.fentedex.common.report;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelvitix.plugin.datacollection.service.NewsDataService;

import app.core2.AppConfig;

import app.device.ClientIds;

import app.exposure.ExposedIdCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util9.NetworkUtils;
import app.util9.ServiceLocator;

public class AnalyticsReporter {

    /**
     * CopyOnWriteArrayList lets report() add from any thread while a flush iterates over a
     * snapshot.
     */
    public static final List<Report> pendingReports = new CopyOnWriteArrayList<>();
    public static boolean isAppDeepLink(String url) {
        if(TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("exampleapp://")
                && (url.contains("timestamp") || url.contains("chat_detail"));
    }

    /**
     * Writes a diagnostic line to the device log.
     */
    public static void log(String message) {
        Log.w("AnalyticsReporter", message);
    }

    /**
     * @param eventName up to 40 characters
     * @param params params stores key and value depend on each other, so it's better to be in pairs
     */
    public static void logEvent3(@Size(max = 40, min = 1) String eventName, Object... params) {
        Bundle bundle = new Bundle();
        // Steps two at a time and stops when no value follows, so a trailing unpaired key is
        // ignored; e.g. ("a", 1, "b") puts only a. Pairs with a null key or null value are
        // skipped.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i] != null && params[i + 1] != null) {
                // Integer and Long keep their numeric types in the Bundle; every other value, such
                // as Double or Boolean, is sent as its toString().
                if (params[i + 1] instanceof Integer) {
                    bundle.putInt(params[i].toString(), (int) params[i + 1]);
                } else if (params[i + 1] instanceof Long) {
                    bundle.putLong(params[i].toString(), (Long) params[i + 1]);
                } else {
                    bundle.putString(params[i].toString(), params[i + 1].toString());
                }
            }
        }
        // @Size is only a lint hint; eventName length is not checked here.
        FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).logEvent(eventName, bundle);
    }

    /**
     * logs the firebase token to analytics and reports it
     *
     * @param token firebase token id
     */
    public static void reportFirebaseToken(String token) {
        Bundle bundle = new Bundle();
        // Stores the token as token_0, token_1 and so on, in pieces of at most 100 characters.
        putTokenChunks(bundle, token, 0);
        bundle.putString("gaid", ClientIds.getInstallationId());
        bundle.putString("model", Build.MODEL);
        bundle.putString("brand", Build.BRAND);
        bundle.putString("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
        bundle.putString("network", NetworkUtils.getNetworkTypeName());
        FirebaseAnalytics.getInstance(BaseApp.getAppContext2())
                .logEvent("event_firebase_token_message", bundle);

        // Only a non-empty token becomes a Report, with the token as itemId and the installation
        // id as refer; the Firebase event above is logged even for an empty token.
        if(!TextUtils.isEmpty(token)) {
            AnalyticsReporter.report(new Report.Builder()
                    .itemId(token)
                    .refer(ClientIds.getInstallationId())
                    .action("action_token")
                    .build());
        }
    }

    /**
     * Changes the Report passed in: abtest keeps its bits and gains bit 1 for expand_in_list and
     * bit 2 for push2foryou, so uploading the same Report twice leaves those bits the same.
     */
    public static void uploadReport(Report report, NewsDataService newsDataService) {
        boolean pushFeedResponse = FirebaseRemoteConfig.getInstance().getBoolean("expand_in_list");
        boolean push2foryou = FirebaseRemoteConfig.getInstance().getBoolean("push2foryou");
        report.abtest |= (pushFeedResponse ? 1L : 0L);
        report.abtest |= (push2foryou ? 2L : 0L);
        if(AppConfig.IS_TEST) {
            Log.e("exposure_report", report.toString(), null);
        }
        Bundle params = new Bundle();
        // userId is added only when it is non-null; the keys below are put even when their values
        // are null.
        if (AccountHelper.getInstance().userId != null) {
            params.putString("userId", AccountHelper.getInstance().userId);
        }
        params.putString("systemVersion", report.systemVersion);
        params.putString("itemId", report.itemId);
        params.putString("sourceType", report.sourceType);
        // channelId is sent under the key fT.
        params.putString("fT", report.channelId);
        params.putString("action", report.action);
        params.putString("actionParam", report.actionParam);
        // A negative interval sends a null readTime; e.g. -1 gives null and 0 gives "0".
        params.putString("readTime", report.intervalTime >= 0 ? String.valueOf(report.intervalTime) : null);
        params.putString("referrer", report.refer);
        params.putString("progress", report.progress);
        params.putString("follow", report.followTopics);
        params.putString("top", report.top);
        params.putString("bottom", report.bottom);
        params.putString("sid", report.sid);
        params.putString("hasNavigationBar", report.hasNavigationBar);
        params.putString("abtest", String.valueOf(report.abtest));
        if(report.netEventModel != null) {
            params.putBundle("net_model", report.netEventModel.toBundle());
        }
        newsDataService.uploadNewsData(params);
    }

    /**
     * Recursive: each call stores at most 100 characters under token_<group> and recurses on the
     * rest. E.g. a 250-character token gives token_0 and token_1 of 100 each and token_2 of 50,
     * and a 100-character token gives only token_0. Null or empty stores nothing.
     */
    public static void putTokenChunks(Bundle bundle, String token, int group) {
        if (token == null || token.length() == 0) {
            return;
        }

        if (token.length() > 100) {
            bundle.putString("token_" + group, token.substring(0, 100));
            putTokenChunks(bundle, token.substring(100), group + 1);
        } else {
            bundle.putString("token_" + group, token);
        }
    }

    /**
     * Uploads the given Report before any queued ones, so older queued Reports reach the service
     * after the newest.
     */
    @AnyThread
    public static void report(Report report) {
        NewsDataService newsDataService = ServiceLocator.getService(NewsDataService.class);
        if(newsDataService == null) {
            // Queued with no size limit until a later report() call finds the service registered.
            pendingReports.add(report);
        } else {
            uploadReport(report, newsDataService);
            if(pendingReports.size() > 0) {
                for (Report r: pendingReports) {
                    uploadReport(r, newsDataService);
                    pendingReports.remove(r);
                }
            }
        }
    }

    /** Reports an action on one item: the builder gets the item id, action and refer. */
    public static void reportItemAction(Report.Builder builder, String itemId, String action, String refer) {
        report(builder.itemId(itemId).action(action).refer(refer).build());
    }

    /** Reports the builder's event with actionParam added (a count, a state ...). */
    public static void reportWithActionParam(Report.Builder builder, String actionParam) {
        report(builder.actionParam(actionParam).build());
    }

    @Deprecated
    public static void reportExposure(@Nullable String itemId, String sourceType, @NonNull String action, @Nullable String refer) {
        // Passes null as the first argument and 0 as time, so no readTime is sent.
        reportExposureWithTime(null, itemId, sourceType, action, refer, 0);
    }

    @Deprecated
    public static void reportExposureWithTitle(String title, @Nullable String itemId, String sourceType, @NonNull String action, @Nullable String refer) {
        reportExposureWithTime(title, itemId, sourceType, action, refer, 0);
    }

    @Deprecated
    public static void reportExposureWithTime(String title, String itemId, String sourceType, String action, String refer, long time) {
        reportExposureFull(title, itemId, sourceType, action, refer, time, null);
    }

    /**
     * Unlike report(), drops the event when NewsDataService is missing instead of queuing it, and
     * sends no abtest, sid, device or net fields.
     */
    @Deprecated
    public static void reportExposureFull(String channelId, String itemId, String sourceType, String action, String refer, long time, String actionParams) {
        if(AppConfig.IS_TEST) {
            Log.e("exposure_report", String.format("|ft:%20s |Id: %28s |type: %s |act: %14s |refer: %20s |time: %7s |actParam: %10s |",
                    channelId, itemId, sourceType, action, refer, time, actionParams));
        }
        // The item counts as shown from here on, so ExposureTracker does not report it as unseen.
        if (itemId != null) {
            ExposedIdCache.exposedIds.add(itemId);
        }
        NewsDataService newsDataService = ServiceLocator.getService(NewsDataService.class);
        if(newsDataService == null) {
            return;
        }
        Bundle params = new Bundle();
        if(AccountHelper.getInstance().userId != null) {
            params.putString("userId", AccountHelper.getInstance().userId);
        }
        params.putString("itemId", itemId);
        params.putString("sourceType", sourceType);
        params.putString("fT", channelId);
        params.putString("action", action);
        params.putString("actionParam", actionParams);
        // readTime is sent only for positive time, whereas uploadReport also sends 0.
        if (time > 0) {
            params.putString("readTime", String.valueOf(time));
        }
        params.putString("referrer", refer);
        newsDataService.uploadNewsData(params);
    }

}
