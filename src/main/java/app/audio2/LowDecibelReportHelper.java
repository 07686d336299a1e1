/*
 * Watches the signed-in user's audio level. While the level stays at or below a remotely
 * configured threshold, it arms one delayed task on the main thread to run after a configured
 * number of minutes. All settings are read once from Firebase Remote Config when the class loads.
 * The mutable statics maxDecibel, startTimeMillis and timerRunning are updated without locking.
 * onDecibelChanged starts the timer on the first quiet sample and tracks the peak level. Any
 * louder sample calls resetTimer, which cancels the task and clears that state.
 */
package app.audio2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fentedex.news.activity.StartupTaskRunnable;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.audiolive.common.data.UserInfo;

import kotlin.jvm.internal.Intrinsics;
import app.user.UserInfoService;

public final class LowDecibelReportHelper {

    public static final LowDecibelReportHelper INSTANCE = null;
    public static String logName;
    public static boolean localMute;
    public static int maxDecibel;
    public static long startTimeMillis;
    public static boolean timerRunning;
    public static boolean active;
    /**
     * The Handler is bound to the main looper, so timerRunnable always runs on the main thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static final boolean isEnabled;

    public static final long reportMinDecibel;

    public static final long reportIntervalMinutes;
    public static final Runnable timerRunnable;

    static {
        // These values stay fixed for the life of the process; a later Remote Config fetch does
        // not change them.
        boolean enabled = isEnabled = FirebaseRemoteConfig.getInstance().getBoolean("low_decibel_report_enable");
        reportMinDecibel = FirebaseRemoteConfig.getInstance().getLong("low_decibel_report_min");
        reportIntervalMinutes = FirebaseRemoteConfig.getInstance().getLong("low_decibel_report_interval");
        // log texts are built but not used
        Intrinsics.stringPlus("init LOW_DECIBEL_REPORT_MIN=", Long.valueOf(reportMinDecibel));
        Intrinsics.stringPlus("init LOW_DECIBEL_REPORT_INTERVAL=", Long.valueOf(reportIntervalMinutes));
        Intrinsics.stringPlus("init LOW_DECIBEL_REPORT_ENABLE=", Boolean.valueOf(enabled));
        timerRunnable = StartupTaskRunnable.lowDecibelReportTask;
    }

    /**
     * Only samples whose rtcUid matches the signed-in user's id count. With no user info, null is
     * compared with rtcUid instead.
     */
    public static final void onDecibelChanged(String rtcUid, int decibels) {
        if (isEnabled) {
            UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
            if (Intrinsics.areEqual(userInfo == null ? null : userInfo.getUserId(), rtcUid)) {
                if (decibels <= reportMinDecibel) {
                    // maxDecibel keeps the loudest quiet sample since the last reset. For example,
                    // with a threshold of 20, samples of 5 then 12 leave it at 12.
                    if (decibels > maxDecibel) {
                        maxDecibel = decibels;
                        Log.e("LowDecibelReportHelper", Intrinsics.stringPlus("更新最大值 ", Integer.valueOf(decibels)));
                    }
                    // Once the timer is running, later quiet samples only update the peak and do
                    // not restart the countdown.
                    if (timerRunning) {
                        return;
                    }
                    StringBuilder builder = new StringBuilder("分贝数<=20 开始计时 ");
                    builder.append(reportIntervalMinutes);
                    builder.append(" 分钟后执行 ");
                    builder.append((Object) rtcUid);
                    builder.append(' ');
                    builder.append(decibels);
                    Log.e("LowDecibelReportHelper", builder.toString());
                    timerRunning = true;
                    // Removing any pending post before posting ensures at most one timer task is
                    // ever queued.
                    handler.removeCallbacks(timerRunnable);
                    startTimeMillis = System.currentTimeMillis();
                    // Converts minutes to milliseconds. For example, an interval of 5 gives 5 * 60
                    // * 1000 = 300000.
                    handler.postDelayed(timerRunnable, reportIntervalMinutes * 60 * 1000);
                    return;
                }
                Log.e("LowDecibelReportHelper", "分贝数>20 取消计时 " + rtcUid + " " + decibels);
                // A sample above the threshold cancels the countdown and clears the peak and the
                // start time.
                resetTimer();
            }
        }
    }

    /**
     * Public, so other code can cancel the timer too. After this call the next quiet sample starts
     * a fresh countdown.
     */
    public static final void resetTimer() {
        handler.removeCallbacks(timerRunnable);
        timerRunning = false;
        maxDecibel = 0;
        startTimeMillis = 0L;
    }

    public static final void setLocalMute(boolean z) {
        // The mute flag is stored only when the feature is enabled; otherwise the call is ignored.
        if (isEnabled) {
            Log.e("LowDecibelReportHelper", Intrinsics.stringPlus("setLocalMute ", Boolean.valueOf(z)));
            localMute = z;
        }
    }
}
