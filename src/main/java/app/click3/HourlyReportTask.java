/*
 * Sends an action_hb_hour heartbeat with the SDK level, board, brand, network type, background
 * restriction and standby bucket. It then reposts itself on the daemon thread so that it runs
 * again 30 minutes later.
 */
package app.click3;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.os.Build;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;

import app.util9.NetworkUtils;
import app.util9.ThreadUtils;

public class HourlyReportTask implements Runnable {
    public static final int SENTINEL;

    static {
        SENTINEL = 0;
    }

    @Override
    public void run() {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean isBackgroundRestricted = false;
        // Reported as the "rare" standby bucket when it cannot be read
        int standbyBucket = 40;
        // Both values need API 28; on older devices or without an app context, the report carries
        // false and 40.
        if (sdkInt >= 28) {
            int i = App.defaultFlag;
            if (BaseApp.getAppContext2() != null) {
                // Each value is read in its own try block, so a failure reading one still lets the
                // other be read.
                try {
                    isBackgroundRestricted = ((ActivityManager) BaseApp.getAppContext2().getSystemService("activity")).isBackgroundRestricted();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    standbyBucket = ((UsageStatsManager) BaseApp.getAppContext2().getSystemService("usagestats")).getAppStandbyBucket();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        AnalyticsReporter.report(new Report.Builder().refer(String.valueOf(Build.VERSION.SDK_INT)).channelId(Build.BOARD).actionParam(Build.BRAND).itemId(NetworkUtils.getNetworkTypeName()).action("action_hb_hour").top(String.valueOf(isBackgroundRestricted)).bottom(String.valueOf(standbyBucket)).build());
        // Pending callbacks are removed first so only one run stays queued, and starting the task
        // twice does not double the heartbeat.
        ThreadUtils.removeDaemonCallbacks(this);
        // 1800000 ms is 30 minutes.
        ThreadUtils.postDaemonDelayed(this, 1800000L);
    }
}
