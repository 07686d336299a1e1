/*
 * Three shared runnables chosen by type. VERSION_CHECK reports an app upgrade, TOAST_VIDEO shows a
 * no-more-videos toast, and JANK_REPORT toasts the freeze count from VideoQuality.
 */
package com.fentedex.news.activity;

import android.os.Build;
import android.widget.Toast;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.galviza.britenex.R;

import app.core2.AppInfo;
import app.video2.VideoQuality;
import app.util4.ToastUtils;
import app.util9.AppLifeHelper;
import app.util9.PrefsCache;

public final class BackgroundTask implements Runnable {
    public final int type;

    /**
     * Preset instances, one per branch; the public constructor can still make others, and any type
     * other than 0 or 1 runs the freeze-count toast.
     */
    public static final BackgroundTask VERSION_CHECK = new BackgroundTask(0),
            TOAST_VIDEO = new BackgroundTask(1),
            JANK_REPORT = new BackgroundTask(2);

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                int lastVersionCode = PrefsCache.getKeyValuePrefs().getInt("last_version_code", -1);
                int currentVersionCode = AppLifeHelper.getVersionCode(BaseApp.getAppContext2());
                // -1 means no version has been stored yet; then nothing is reported and only the
                // current code is saved.
                if (lastVersionCode != -1) {
                    // Reports only upgrades: a last code of 41 and a current code of 42 send
                    // ver_update with top 41 and bottom 42, while an equal or lower code sends
                    // nothing.
                    if (currentVersionCode > lastVersionCode) {
                        AnalyticsReporter.report(new Report.Builder()
                                .action("ver_update")
                                .top(String.valueOf(lastVersionCode))
                                .bottom(String.valueOf(currentVersionCode))
                                .systemVersion(String.valueOf(Build.VERSION.SDK_INT))
                                .deviceModel("" + Build.BRAND + "_" + Build.MODEL)
                                .actionParam(ConnectivityMonitor.getInstance().deviceInfo)
                                .channelId(AppInfo.getDefaultChannel())
                                .build());
                    }
                }
                // Saved on every run, so the next comparison is made against this launch's
                // version.
                PrefsCache.getKeyValuePrefs().edit().putInt("last_version_code", currentVersionCode).apply();
                break;
            }

            case 1: {
                ToastUtils.showToastRes(R.string.toast_no_more_mePage_video);
                break;
            }

            default: {
                // Reads freezeCount when the task runs, so the toast shows the count at that
                // moment.
                Toast.makeText(BaseApp.getAppContext2(),"卡顿："+VideoQuality.freezeCount.get()+"次",Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    public BackgroundTask(int type) {
        this.type = type;
    }
}
