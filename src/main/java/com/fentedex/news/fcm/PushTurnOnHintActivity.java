/*
 * Shows one hint screen in one of two modes, chosen by the is_check_push extra, which defaults to
 * true: a push-notification prompt or a background-start permission prompt. onCreate picks the
 * texts and icon for the mode, reports an exposure and increments a shown counter. onClick handles
 * the four buttons separately for each mode, and any activity result ends the screen. finish is
 * overridden so the screen closes without a transition animation.
 */
package com.fentedex.news.fcm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.common.report.AnalyticsReporter;
import com.galviza.britenex.R;

import app.util4.SharedPrefs;

import app.push.NotificationUtils;

import app.device.CommonUtils;

import app.util9.KillSelfSupport;
import app.util9.PrefsCache;

import app.click3.ReportSender;

public class PushTurnOnHintActivity extends NewsBaseActivity implements View.OnClickListener {
    public static final int defaultValue = 0;
    /**
     * Set once in onCreate from the intent, and onClick branches on it for every button.
     */
    public boolean isCheckPush;

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the closing transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 999 is reported, as "on" or "off" from the system notification setting, but
        // a result with any code finishes the activity.
        if (requestCode == 999) {
            boolean isOn = NotificationUtils.isNotificationEnabled(this);
            ReportSender.sendReport("push_setting_back", isOn ? "on" : "off");
        }
        this.finish();
    }

    @Override
    public void onClick(View v) {
        if (!isCheckPush) {
            switch (v.getId()) {
                case R.id.tv_not_show_again:
                    // Background-start mode stores its own not-show flag, separate from the push
                    // mode's open_push_not_show.
                    PrefsCache.getBadgePrefs().edit().putBoolean("open_bg_start_not_show", true).apply();
                    AnalyticsReporter.reportExposure(null, null, "button_click", "refer_bg_start_not_show_again");
                    finish();
                    break;
                case R.id.tv_not_now:
                case R.id.close:
                    finish();
                    break;
                case R.id.tv_turn_on:
                    // When isMiui() is false, no settings screen opens here, but the click is
                    // still reported and the screen closes.
                    if (KillSelfSupport.isMiui()) {
                        Intent localIntent;
                        // Try the MIUI permission editors, then fall back to the app details page
                        try {
                            localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                            localIntent.setClassName("com.miui.securitycenter",
                                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
                            localIntent.putExtra("extra_pkgname", getPackageName());
                            startActivity(localIntent);
                        } catch (Exception e) {
                            try {
                                localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                localIntent.setClassName("com.miui.securitycenter",
                                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                                localIntent.putExtra("extra_pkgname", getPackageName());
                                startActivity(localIntent);
                            } catch (Exception e1) {
                                // The last fallback is the standard app details settings page; if
                                // that also fails, the error is dropped and the screen still
                                // finishes below.
                                try {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                } catch (Exception ignore) {

                                }
                            }
                        }
                    }
                    AnalyticsReporter.reportExposure(null, null, "button_click", "refer_bg_start_turn_on");
                    finish();
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.tv_turn_on:
                    AnalyticsReporter.reportExposure(null, null, "button_click", "refer_push_turn_on");
                    // When system notifications are off, the settings screen opens and the app
                    // flag is set on straight away, and this branch does not finish the activity.
                    if (!NotificationUtils.isNotificationEnabled(this)) {
                        NotificationUtils.Holder.INSTANCE.openNotificationSettings(this, null);
                        CommonUtils.setNotificationOn(true);
                    } else {
                        // If both the system setting and the app flag are already on, the click is
                        // only reported and the screen stays open.
                        if (!CommonUtils.isNotificationOn()) {
                            CommonUtils.setNotificationOn(true);
                            finish();
                        }
                    }
                    break;
                case R.id.tv_not_now:
                    finish();
                    break;
                case R.id.tv_not_show_again:
                    PrefsCache.getBadgePrefs().edit().putBoolean("open_push_not_show", true).apply();
                    AnalyticsReporter.reportExposure(null, null, "button_click", "refer_push_not_show_again");
                    finish();
                    break;
                case R.id.close:
                    if (isCheckPush) {
                        ReportSender.sendReport("button_click", "refer_push_close");
                    }
                    finish();
                    break;
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Any failure to lock portrait orientation is ignored, so the hint still shows.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        setContentView(R.layout.more_activity_push_turn_on_hint);
        findViewById(R.id.tv_turn_on).setOnClickListener(this);
        findViewById(R.id.tv_not_now).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.tv_not_show_again).setOnClickListener(this);
        ImageView icon = findViewById(R.id.iv_bell);
        TextView top = findViewById(R.id.tv_top);
        TextView top2 = findViewById(R.id.tv_top2);
        // A missing extra means push mode.
        isCheckPush = getIntent().getBooleanExtra("is_check_push", true);
        if (isCheckPush) {
            top.setText(R.string.noti_from_more_news);
            top2.setText(R.string.includes_notifications_about_n_headlins_and_videos);
            top2.setGravity(Gravity.CENTER);
            icon.setImageResource(R.drawable.message);
        } else {
            top.setText(R.string.turn_on_permission);
            // Fills the hint's two format arguments with "1." and "2." and start-aligns the text,
            // whereas push mode centres its text.
            top2.setText(getString(R.string.pop_up_window_hint, "1.", "2."));
            top2.setGravity(Gravity.START);
            icon.setImageResource(R.drawable.turn_on_permission);
        }
        // The exposure name is refer_check_bg_start in background-start mode and
        // refer_push_close_default in push mode.
        AnalyticsReporter.reportExposure(null, null, "01", !isCheckPush ? "refer_check_bg_start" : "refer_push_close_default");
        SharedPreferences preferences = SharedPrefs.preferences;
        String SP_KEY_NOTIFY_ALERT_CNT  = "sp_key_notify_alert_cnt";
        // Counts shown alerts: a stored 0, or no value at all, becomes 1.
        int settingsCount = preferences.getInt(SP_KEY_NOTIFY_ALERT_CNT, 0);

        preferences.edit().putInt(SP_KEY_NOTIFY_ALERT_CNT, settingsCount + 1).apply();
    }
}
