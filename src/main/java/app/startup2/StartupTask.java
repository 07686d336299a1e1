/*
 * A Runnable whose work is chosen by taskType. Type 0 fetches the advertising id, type 1 registers
 * the offline-push receiver and its alarm and enqueues the periodic worker, and any other value
 * queries the hot-list content URI and closes the cursor. The constructor stores the context, and
 * whichever branch runs uses it. Type 0 must run off the main thread because the fetch refuses the
 * main thread. Errors in that branch are logged, and errors in the query branch are ignored.
 */
package app.startup2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.fentedex.common.BaseApp;
import com.fentedex.news.daemon.PeriodicWorker;
import com.fentedex.news.fcm.offlinepush.OfflinePushReceiver;
import com.fentedex.news.provider.MainProvider;

import app.util3.Logger2;
import app.util4.WindowFlags;
import app.util9.PrefsCache;
import app.util9.StartTime;

import java.util.concurrent.TimeUnit;

/**
 * 按 taskType 执行的任务
 */
public final class StartupTask implements Runnable {

    public final Context context;

    public final int taskType;

    public StartupTask(Context context, int taskType) {
        this.taskType = taskType;

        // Every branch stores the context the same way, so taskType has no effect on construction.
        switch (taskType) {
            case 0:
                this.context = context;
                break;

            case 1:
                this.context = context;
                break;

            default:
                this.context = context;
                break;
        }
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                Context context;
                context = this.context;

                // get Advertising Id
                try {
                    AdvertisingIdFetcher.fetchAdvertisingId(context);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                break;

            case 1:
                Context context1;
                context1 = this.context;
                // 注册无网络环境时的push
                registerOfflinePush(context1);
                // 注册周期任务
                schedulePeriodicWork(context1);
                break;

            default:
                Context context2;
                context2 = this.context;

                try {
                    String authority = MainProvider.getAuthority(context2);
                    Uri uri = Uri.parse("content://" + authority + "/queryHotList");

                    // The cursor's rows are never read; the cursor is only closed, and any
                    // exception is ignored.
                    Cursor cursor = context2.getContentResolver().query(uri, null, null, null, null);

                    if(cursor != null) {
                        cursor.close();
                    }

                    break;
                } catch (Exception ignored) {
                    break;
                }
        }
    }

    /**
     * 注册无网络环境时的push
     *
     * @param context
     */
    private void registerOfflinePush(Context context) {
        // The receiver listens for the same action that the alarm below broadcasts.
        IntentFilter filter = IntentFilters.createFilter("no_internet_push_action1");
        context.registerReceiver(new OfflinePushReceiver(), filter);

        String packageName = context.getPackageName();
        if (packageName != null) {
            if (packageName.endsWith(".ngblog")
                    || packageName.endsWith("")
                    || packageName.endsWith("")
                    || packageName.endsWith("")) {

                // 推送是否已经显示
                boolean showed = PrefsCache.getKeyValuePrefs().getBoolean("sp_key_notification_showed", false);

                long lastTime = StartTime.get(context);

                // 现在时间点
                long now = System.currentTimeMillis();

                // Schedules only when the notification has not been shown and the recorded start
                // time is nonzero.
                if (!showed && lastTime != 0) {
                    long duration = now - lastTime;

                    // A negative gap, caused by the wall clock moving back, is treated as zero.
                    if (duration < 0) {
                        duration = 0;
                    }

                    // 距离记录时间满一天时触发，已满一天则立即触发
                    long diff = 0;
                    // Example: a start time 10 hours ago gives a duration of 36,000,000 ms and a
                    // diff of 86,400,000 - 36,000,000 = 50,400,000 ms (14 hours); a gap of a day
                    // or more gives a diff of 0, so the alarm fires at once.
                    if (duration < 86400000L) {
                        diff = 86400000L - duration;
                    }

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    if (alarmManager != null) {
                        Intent intent = new Intent();
                        intent.setPackage(context.getPackageName());
                        intent.setAction("no_internet_push_action1");
                        // The same request code and intent yield the same PendingIntent, so each
                        // run replaces the earlier alarm rather than adding another.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1001, intent,
                                WindowFlags.withTranslucentStatusFlag(0));

                        // setExactAndAllowWhileIdle, available from API 23, can fire during Doze,
                        // and older versions use setExact. Elapsed-realtime timing is unaffected
                        // by wall-clock changes.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + diff, pendingIntent);
                        } else {
                            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + diff, pendingIntent);
                        }
                    }
                }
            }
        }
    }

    /**
     * 注册周期任务
     *
     * @param context
     */
    private void schedulePeriodicWork(Context context) {
        // 900,000 ms is 15 minutes, the shortest period WorkManager allows.
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(PeriodicWorker.class, 900000L, TimeUnit.MILLISECONDS).build();

        // KEEP leaves any already enqueued work with this unique name untouched, so repeated
        // startups do not reset its schedule.
        WorkManager.getInstance(BaseApp.getAppContext2())
                .enqueueUniquePeriodicWork("com.galviza.news.more.PeriodicWorker", ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }
}
