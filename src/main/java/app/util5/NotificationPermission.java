/*
 * Decides whether to prompt the user to enable notifications, and reads the current permission
 * state through reflection on system services. A prompt is allowed only while notifications are
 * off, the user has not chosen not to be asked again, the stored show count is below a
 * remote-config maximum and enough hours have passed since the last show; the prompt itself is
 * posted as a delayed main-thread task.
 */
package app.util5;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.fentedex.news.activity.StartupTaskRunnable;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.framework.base.FwApp;

import app.support.SharedPrefsHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermission {

    public static boolean shouldShowNotificationPrompt() {
        boolean shouldShow = false;
        if (!NotificationPermission.areNotificationsEnabled() && !SharedPrefsHelper.getInstance("sp_init").prefs.getBoolean("notify_not_ask_again", false)) {

            long j = FirebaseRemoteConfig.getInstance().getLong("notify_perm_show_max");

            long j2 = FirebaseRemoteConfig.getInstance().getLong("notify_perm_show_interval");
            long showTimes = SharedPrefsHelper.getInstance("sp_init").prefs.getLong("notify_perm_show_times", 0L);
            long lastShowTime = SharedPrefsHelper.getInstance("sp_init").prefs.getLong("notify_perm_last_show_time", 0L);
            long currentTime = System.currentTimeMillis();
            // Whole hours since the last show, rounded down; abs turns a stored time later than
            // now into a positive gap, and a never-stored 0 gives the hours since the epoch.
            long intervalHours = Math.abs(currentTime - lastShowTime) / 3600000;
            boolean showTimesOk = showTimes < j;
            boolean intervalOk =  intervalHours >= j2;
            // E.g. max 3, interval 24, two shows so far, the last 30 hours ago: 2 < 3 and 30 >=
            // 24, so the prompt is scheduled 1000 ms later.
            shouldShow = showTimesOk && intervalOk;
        }
        if (shouldShow) {
            TaskRunner.postToMainDelayed(StartupTaskRunnable.notifyPermissionTask, 1000L);
            return true;
        }
        return false;
    }

    public static boolean areNotificationsEnabled() {

        // From API 26 the internal notification service is reached reflectively and asked about
        // this package and uid; any exception leaves the result false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean result = false;
            try {
                NotificationManager localNotificationManager = (NotificationManager) FwApp.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                Method serviceMethod = localNotificationManager.getClass().getDeclaredMethod("getService");
                serviceMethod.setAccessible(true);
                Object mNMS = serviceMethod.invoke(localNotificationManager);
                ApplicationInfo localApplicationInfo = FwApp.appContext.getApplicationInfo();
                String pkg = FwApp.appContext.getApplicationContext().getPackageName();
                int uid = localApplicationInfo.uid;
                Method mAreNotificationsEnabledForPackage = mNMS.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
                mAreNotificationsEnabledForPackage.setAccessible(true);
                result = (boolean) mAreNotificationsEnabledForPackage.invoke(mNMS, pkg,uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        AppOpsManager mAppOps =  (AppOpsManager)FwApp.appContext.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = FwApp.appContext.getApplicationInfo();
        String pkg = FwApp.appContext.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            // Below API 26, asks AppOpsManager whether the post-notification op is MODE_ALLOWED
            // for this uid; Field.get ignores its argument for a static field.
            Class<?> appOpsCls = Class.forName(AppOpsManager.class.getName());
            final Method checkOpNoThrowMethod = appOpsCls.getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
            final Field opPostNotificationValue = appOpsCls.getDeclaredField("OP_POST_NOTIFICATION");
            final int value = (int)opPostNotificationValue.get(Integer.class);
            return ((int)checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any reflection failure counts as notifications disabled.
        return false;
    }
}
