/*
 * A settings screen that shows several stored switches and the account state, and writes user
 * changes back. onCreate binds views and listeners once. onResume re-reads every source (reader
 * mode, the notification flag, cache size, the autoplay and ongoing-notification preferences,
 * update data and the current account), so the screen is correct after returning from other
 * screens. Most row clicks go through the single onClick switch. The autoplay and
 * ongoing-notification switches instead react through their own checked-change listeners, so their
 * row clicks only flip the switch. Account changes also arrive through onAccountStateChanged,
 * which reuses updateLoginView.
 */
package com.fentedex.news.user;

import app.avatar.NoUpdateClickListener;

import app.player.PlayerManager;
import app.player.VideoPlayerController;

import android.accounts.Account;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.debug.DebugActivity;
import com.fentedex.news.notification.KeepAliveService;
import com.galviza.britenex.R;

import app.util4.ToastUtils;

import app.config.ReaderModeConfig;

import app.device.CommonUtils;
import app.device.DeviceIdManager;

import app.util9.FileUtils;
import app.util9.PrefsCache;

import app.newsdetail.ConfirmDialog;

import account2.AccountStateListener;

import app.core2.AppInfo;
import app.core2.RestrictedChannels;

import app.avatar.VersionUpdateClickListener;

public class SettingActivity extends NewsBaseActivity implements View.OnClickListener, AccountStateListener {
    public static final int DEFAULT_FLAG = 0;
    public SwitchCompat readerSwitch, notificationSwitch;
    public TextView notificationHint, readerHint, cacheSize, versionTv;
    public FrameLayout changePwdItem;
    public FrameLayout logOutItem;
    public RelativeLayout ongoingNotification;
    public SwitchCompat ongoingNotificationSwitch;
    public LinearLayout noLoginContainer;
    /**
     * Taken from the "version_data" intent extra; when it is non-empty, onResume shows the red dot
     * and routes the version row to VersionUpdateClickListener.
     */
    public String versionData;
    public RelativeLayout versionItem;
    public AppCompatImageView versionRedDot;
    public RelativeLayout ignoreWifi;
    public SwitchCompat ignoreWifiSwitch;
    @Override
    public void onAccountStateChanged(Account account, boolean toLogin) {
        updateLoginView(account);
    }

    /**
     * Three states. With no account, only the login prompt shows. A third-party or tourist login
     * shows log out but not change password. Any other account shows both.
     */
    public final void updateLoginView(Account account) {
        if (account != null) {
            noLoginContainer.setVisibility(View.GONE);
            logOutItem.setVisibility(View.VISIBLE);
            if (AccountHelper.getInstance().isThirdPartLogin() || AccountHelper.getInstance().isTourist) {
                changePwdItem.setVisibility(View.GONE);
            } else {
                changePwdItem.setVisibility(View.VISIBLE);
            }
        } else {
            changePwdItem.setVisibility(View.GONE);
            logOutItem.setVisibility(View.GONE);
            noLoginContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void updateCacheSize() {
        String size = FileUtils.getTotalCacheSize(BaseApp.getAppContext2());
        // Only the exact text "0K" hides the label; any other string returned by
        // FileUtils.getTotalCacheSize is shown as is.
        if (!"0K".equals(size)) {
            cacheSize.setVisibility(View.VISIBLE);
            cacheSize.setText(size);
        } else {
            cacheSize.setVisibility(View.GONE);
        }
    }

    /**
     * The hint is always the opposite of the switch: it is visible only while notifications are
     * off.
     */
    public final void updateNotificationSwitch() {
        if (CommonUtils.isNotificationOn()) {
            notificationSwitch.setChecked(true);
            notificationHint.setVisibility(View.GONE);
        } else {
            notificationSwitch.setChecked(false);
            notificationHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as the notification row: the hint shows only while reader mode is off.
     */
    public final void updateReaderSwitch() {
        if (ReaderModeConfig.readerMode) {
            readerSwitch.setChecked(true);
            readerHint.setVisibility(View.GONE);
        } else {
            readerSwitch.setChecked(false);
            readerHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                onBackPressed();
                break;
            case R.id.reader_switch:
            case R.id.reader_switch_img:
                // The in-memory flag is flipped first and then saved under "reader_mode" with
                // apply(), which writes in the background; updateReaderSwitch reads the in-memory
                // flag, so the view updates at once.
                ReaderModeConfig.readerMode = !ReaderModeConfig.readerMode;
                ReaderModeConfig.prefs.edit()
                        .putBoolean("reader_mode", ReaderModeConfig.readerMode).apply();
                updateReaderSwitch();
                break;
            case R.id.notification_switch:
            case R.id.notification_switch_img:
                // The new state comes from the stored flag, not from the switch, which may already
                // have toggled itself on tap; updateNotificationSwitch then sets the switch back
                // in line with the flag.
                boolean open = !CommonUtils.isNotificationOn();
                CommonUtils.setNotificationOn(open);
                updateNotificationSwitch();
                break;
            case R.id.cache_item:
                showBathData();
                break;
            case R.id.change_pwd_item:
                // The "KEY_IS_CHANGE_PASSWORD" extra makes AuthActivity open for a password
                // change.
                startActivity(new Intent(this, AuthActivity.class).putExtra("KEY_IS_CHANGE_PASSWORD", true));
                break;
            case R.id.log_out_item:
            case R.id.log_out:
                logOut();
                break;
            case R.id.regiter_or_login:
                AccountHelper.getInstance().startLogin(SettingActivity.this, this, null, true);
                break;
            case R.id.ongoing_notification:
                // setChecked fires the switch's checked-change listener set in onCreate, and that
                // listener stops the service and records the choice.
                ongoingNotificationSwitch.setChecked(!ongoingNotificationSwitch.isChecked());
                break;
            case R.id.ignore_wifi:
                // As with the ongoing row, the checked-change listener from onCreate does the
                // saving and updates the player.
                ignoreWifiSwitch.setChecked(!ignoreWifiSwitch.isChecked());
                break;
            default:
                break;
        }
    }

    private void showBathData() {
        CacheDialog dialog = new CacheDialog(this, new CacheDialog.CacheClearListener() {
            @Override
            public void onCacheCleared() {
                updateCacheSize();
            }
        });
        dialog.show();
    }

    /**
     * Each label is stored as a resource id on the dialog and is also set on its view when that
     * view already exists, so the text applies whether or not the dialog has built its views yet.
     */
    private void logOut() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.titleRes = R.string.log_out_hint;
        TextView titleView = dialog.titleView;
        if (titleView != null) {
            titleView.setText(R.string.log_out_hint);
        }
        dialog.confirmRes = R.string.log_out;
        TextView confirmView = dialog.confirmButton;
        if (confirmView != null) {
            confirmView.setText(R.string.log_out);
        }
        dialog.cancelRes = R.string.cancel;
        TextView cancelView = dialog.cancelButton;
        if (cancelView != null) {
            cancelView.setText(R.string.cancel);
        }
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                //report click
                AnalyticsReporter.report(new Report.Builder().action("log_out").build());
                // The logout runs before finish(), so this screen closes only after the account
                // has been cleared.
                AccountHelper.getInstance().logout2(true);
                finish();
            }

            @Override
            public void onCancel() {
            }
        };
        // Touches outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_setting);
        versionData = getIntent().getStringExtra("version_data");
        readerSwitch = findViewById(R.id.reader_switch_img);
        readerHint = findViewById(R.id.reader_hint);
        notificationSwitch = findViewById(R.id.notification_switch_img);
        notificationHint = findViewById(R.id.notification_hint);
        noLoginContainer = findViewById(R.id.no_login_container);
        cacheSize = findViewById(R.id.cache_size);
        changePwdItem = findViewById(R.id.change_pwd_item);
        logOutItem = findViewById(R.id.log_out_item);

        ignoreWifi = findViewById(R.id.ignore_wifi);
        TextView ignoreWifiTitle = findViewById(R.id.ignore_wifi_title);
        TextView ignoreWifiHint = findViewById(R.id.ignore_wifi_hint);
        ignoreWifiSwitch = findViewById(R.id.ignore_wifi_switch);
        // The choice is stored under "autoplay_non_wifi", the key onResume reads, and an
        // existing player gets mobilePlayAllowed updated too. Because onResume sets this switch
        // from preferences, the listener also fires on resume whenever the stored value differs
        // from the current switch state.
        ignoreWifiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PrefsCache.getNewsPrefs().edit().putBoolean("autoplay_non_wifi", isChecked).apply();
                VideoPlayerController player = PlayerManager.getInstance(BaseApp.getAppContext2()).player;
                if (player != null) {
                    player.mobilePlayAllowed = isChecked;
                }
            }
        });

        ongoingNotification = findViewById(R.id.ongoing_notification);
        ongoingNotificationSwitch = findViewById(R.id.ongoing_notification_switch);

        ongoingNotification.setOnClickListener(this);
        ongoingNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the switch off stops KeepAliveService at once; turning it on only
                // records the choice, and nothing here starts the service.
                if (!isChecked) {
                    BaseApp.getAppContext2().stopService(new Intent(BaseApp.getAppContext2(), KeepAliveService.class));
                }
                // The "ONGOING_NOTIFICATION_SWITCH" key matches the one onResume reads to restore
                // the switch.
                PrefsCache.getNewsPrefs().edit().putBoolean("ONGOING_NOTIFICATION_SWITCH", isChecked).apply();
            }
        });

        ignoreWifi.setOnClickListener(this);

        findViewById(R.id.back_icon).setOnClickListener(this);
        notificationSwitch.setOnClickListener(this);
        findViewById(R.id.reader_switch).setOnClickListener(this);
        findViewById(R.id.cache_item).setOnClickListener(this);
        logOutItem.setOnClickListener(this);
        changePwdItem.setOnClickListener(this);
        findViewById(R.id.regiter_or_login).setOnClickListener(this);
        versionItem = findViewById(R.id.version_item);
        versionTv = findViewById(R.id.version_tv);
        // The version name and code fill the placeholders of the version_prefix string.
        versionTv.setText(getString(R.string.version_prefix, AppInfo.getVersionName(), AppInfo.versionCode));

        versionRedDot = findViewById(R.id.version_red_dot);
        // A hidden diagnostic. Every fifth tap shows a toast with both channel values and the
        // installer package, and passes a non-empty installation id to DebugActivity. The counter
        // lives in this listener and resets to 0, so taps 5, 10, 15 and so on repeat it.
        versionTv.setOnClickListener(new View.OnClickListener() {
            public int clickCount = 0;

            @Override
            public void onClick(View v) {

                clickCount++;
                if (clickCount == 5) {
                    String installer = "";
                    try {
                        PackageManager manager = getApplication().getPackageManager();
                        if (manager != null) {
                            // A null installer shows as "install=null" through string
                            // concatenation; an exception leaves installer as the empty string.
                            installer = manager.getInstallerPackageName(getApplication().getPackageName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ToastUtils.showToast("Channel=" + AppInfo.getChannel() + "\nCurChannel=" + AppInfo.getDefaultChannel() + "\ninstall=" + installer);

                    String installationId = DeviceIdManager.instance.getInstallationId();
                    if (!TextUtils.isEmpty(installationId)) {
                        DebugActivity.showInstallationId(installationId);
                    }
                    clickCount = 0;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        updateReaderSwitch();
        updateNotificationSwitch();
        updateCacheSize();
        // Defaults to true when the key has never been written.
        boolean autoPlayNonWifiPrefs = PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true);
        ignoreWifiSwitch.setChecked(autoPlayNonWifiPrefs);

        // The ongoing-notification row appears only on restricted channels; elsewhere it stays
        // hidden and its switch is not synced.
        if (RestrictedChannels.isRestricted()) {
            Boolean ongoingNotificationSwitchPrefs = PrefsCache.getNewsPrefs().getBoolean("ONGOING_NOTIFICATION_SWITCH", false);
            ongoingNotification.setVisibility(View.VISIBLE);
            ongoingNotificationSwitch.setChecked(ongoingNotificationSwitchPrefs);
        } else {
            ongoingNotification.setVisibility(View.GONE);
        }

        // A non-empty payload shows the red dot, reports the tip impression on every resume and
        // routes the version row to the update listener; otherwise the row gets
        // NoUpdateClickListener. A new listener is set on each resume.
        if (!TextUtils.isEmpty(versionData)) {
            versionRedDot.setVisibility(View.VISIBLE);
            //report
            AnalyticsReporter.report(new Report.Builder().action("version_update_tips_show").build());
            versionItem.setOnClickListener(new VersionUpdateClickListener(this, this));
        } else {
            versionItem.setOnClickListener(new NoUpdateClickListener(this));
        }
        // The account may have changed while another screen was on top, so the login rows are
        // re-synced here.
        updateLoginView(AccountHelper.getInstance().getAccount());
    }
}
