/*
 * Handles the four actions that MainProvider registers it for. The two close actions record the
 * close time in preferences and stop their foreground service; closing keep-alive also reports an
 * analytics event. Screen-on posts the notification-permission task and schedules a hot-tag fetch.
 * Report events rebuild and send a Report from a parceled builder. scheduleReport is a static
 * helper that defers a report by two seconds on the daemon handler.
 */
package com.fentedex.news.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.constraintlayout.motion.widget.a_2;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.StartupTaskRunnable;
import com.fentedex.news.notification.HotTagService;
import com.fentedex.news.notification.KeepAliveService;
import com.daemon.sdk.core.provider.KeepAliveProvider;

import app.util4.TimeUtils2;

import app.util9.AppUtilHolder;
import app.util9.PrefsCache;

public class MainReceiver extends BroadcastReceiver {
    public static final int DEFAULT_CODE = 0;

    public static void scheduleReport(Context context, Report.Builder builder) {
        // Returns silently on a null context or builder. Otherwise it calls KeepAliveProvider.a
        // with the context and posts an a_2 holding both after 2000 ms.
        if (context == null || builder == null) {
            return;
        }
        KeepAliveProvider.a(context);
        AppUtilHolder.postDaemonDelayed(new a_2(context, builder), 2000L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.fentedex.news.ACTION_CLOSE_HOT_TAG_SERVICE":
                long currentTimeMillis = System.currentTimeMillis();
                // apply writes the time asynchronously, so the value is visible in memory at once
                // but may not be on disk yet when the service stops.
                PrefsCache.getKeyValuePrefs().edit().putLong("sp_key_ongoing_tag_close_time", currentTimeMillis).apply();
                TimeUtils2.formatWithPattern("yyyy-MM-dd HH:mm:ss", currentTimeMillis);
                context.stopService(new Intent(context, HotTagService.class));
                return;
            case "android.intent.action.SCREEN_ON":
                AppUtilHolder.postDaemon(StartupTaskRunnable.notifyPermissionTask);
                HotTagService.scheduleHotTagFetch(context);
                return;
            case "com.fentedex.news.ACTION_CLOSE_KEEP_ALIVE_SERVICE":
                long currentTimeMillis2 = System.currentTimeMillis();
                PrefsCache.getKeyValuePrefs().edit().putLong("sp_key_ongoing_close_time", currentTimeMillis2).apply();
                TimeUtils2.formatWithPattern("yyyy-MM-dd HH:mm:ss", currentTimeMillis2);
                context.stopService(new Intent(context, KeepAliveService.class));
                // The device model is sent as brand and model joined by an underscore, for example
                // "Foo" and "X1" give "Foo_X1". The system version is the SDK level as text.
                AnalyticsReporter.report(new Report.Builder().action("keep_alive_service_close").systemVersion(String.valueOf(Build.VERSION.SDK_INT)).deviceModel(Build.BRAND + "_" + Build.MODEL).build());
                return;
            case "com.fentedex.news.ACTION_REPORT_EVENT":
                Report.Builder builder = (Report.Builder) intent.getParcelableExtra("EXTRA_REPORT_BUILDER");
                // A missing or null builder extra ends the case without reporting.
                if (builder != null) {
                    AnalyticsReporter.report(builder.build());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
