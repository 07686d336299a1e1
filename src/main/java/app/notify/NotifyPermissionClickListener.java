/*
 * Click handler for NotifyPermissionActivity whose action is picked by mode. Mode 0 sends a report
 * event and, only when notifications are disabled, opens a settings screen with
 * startActivityForResult and request code 999. For one manufacturer matched by name this is the
 * app-details screen; otherwise it is the app notification settings, with the general settings
 * screen as a fallback if that start throws. Any other mode sends a different report event, stores
 * a do-not-ask flag in the sp_init preferences and finishes the activity.
 */
package app.notify;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.galviza.audiolive.common.activity.NotifyPermissionActivity;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;

import app.util5.NotificationPermission;

import kotlin.jvm.internal.Intrinsics;

import app.support.SharedPrefsHelper;

/**
 * Mode 0 opens the notification settings; any other mode stops asking again.
 */
public final class NotifyPermissionClickListener implements View.OnClickListener{

    public final int mode;
    public final NotifyPermissionActivity activity;

    public NotifyPermissionClickListener(NotifyPermissionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(mode){
            case 0:{
                NotifyPermissionActivity this$0 = activity;

                int defaultValue = NotifyPermissionActivity.DEFAULT_VALUE;

                // Throws if the activity is null, before any report is sent.
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                new ReportBuilder().eventName("notify_perm_open_click").send();

                boolean enabled = NotificationPermission.areNotificationsEnabled();
                // When notifications are already enabled, only the report is sent and no screen is
                // opened.
                if(!enabled){
                    String manufacturer = Build.MANUFACTURER;
                    // The manufacturer name is lowercased so that the match below ignores case.
                    String brand = manufacturer.toLowerCase();
                    if(brand.contains("xiaomi")){
                        try {
                            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", FwApp.appContext.getPackageName(), (String)null));
                            this$0.startActivityForResult(localIntent, 999);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        int packageUid = this$0.getApplicationInfo().uid;
                        try {
                            int sdkInt = Build.VERSION.SDK_INT;
                            Intent localIntent = new Intent();
                            // The extras under the android.provider names are added only from API
                            // 26 on; the app_package and app_uid extras below are added on every
                            // version.
                            if (sdkInt >= Build.VERSION_CODES.O) {
                                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                localIntent.putExtra("android.provider.extra.APP_PACKAGE", FwApp.appContext.getPackageName());
                                localIntent.putExtra("android.provider.extra.CHANNEL_ID", packageUid);
                            }
                            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            localIntent.putExtra("app_package", FwApp.appContext.getPackageName());
                            localIntent.putExtra("app_uid", packageUid);
                            this$0.startActivityForResult(localIntent, 999);
                        } catch (Exception e) {
                            // If the notification settings screen cannot be started, the general
                            // settings screen opens with the same request code.
                            this$0.startActivityForResult(new Intent("android.settings.SETTINGS"), 999);
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            default:
                Activity this$0 = activity;

                int defaultValue = NotifyPermissionActivity.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                new ReportBuilder().eventName("notify_perm_not_ask_click").send();

                // The flag is stored as true before the activity is finished, so the choice is
                // saved even though the screen closes at once.
                SharedPrefsHelper.getInstance("sp_init").putBoolean3("notify_not_ask_again",true, false);
                this$0.finish();
        }
    }
}
