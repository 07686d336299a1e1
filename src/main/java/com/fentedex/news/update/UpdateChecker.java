/*
 * Compares the version config that VersionCallback fetched with the installed version. A newer
 * version is kept in the "new_version_data" preference (it lights the settings dot and feeds the
 * settings page's update entry) and is offered: a forced update (updateType 1) in a dialog that
 * cannot be dismissed, any other one in an UpgradeVersionDialog unless the user chose not to be
 * asked about that version ("cancelVersion"). With showNoUpdateToast, a check that finds nothing
 * newer says so.
 */
package com.fentedex.news.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fentedex.common.BaseApp;
import com.fentedex.news.data.Version;
import com.fentedex.news.data.VersionData;
import com.galviza.britenex.R;
import com.google.gson.Gson;

import app.device.CommonUtils;
import app.upgrade.EmptyClickListener;
import app.upgrade.UpgradeShowListener;
import app.util4.ToastUtils;
import app.util9.PreferenceStoreImpl;
import app.util9.PrefsCache;

public class UpdateChecker {
    /**
     * The last toast of a check, cancelled before the next one shows.
     */
    public static Toast lastToast;

    public final Activity activity;
    public final boolean showNoUpdateToast;
    /**
     * Offers every newer version as a forced update.
     */
    public final boolean forceMode;
    public AlertDialog updateDialog;

    public UpdateChecker(Activity activity, boolean showNoUpdateToast, boolean forceMode) {
        this.activity = activity;
        this.showNoUpdateToast = showNoUpdateToast;
        this.forceMode = forceMode;
    }

    public static void checkVersion(UpdateChecker checker, VersionData data) {
        if (data == null) {
            return;
        }
        int updateType = checker.forceMode ? 1 : data.updateType;
        Version online = new Version(data.version, updateType);
        Version current = new Version(CommonUtils.getVersionName(BaseApp.getAppContext2()), 0);
        if (online.compareTo(current) <= 0) {
            PrefsCache.getJsonConfigPrefs().edit().remove("new_version_data").apply();
            if (checker.showNoUpdateToast) {
                if (lastToast != null) {
                    lastToast.cancel();
                }
                lastToast = ToastUtils.showToastRes(R.string.already_latest_version);
            }
            return;
        }
        PrefsCache.getJsonConfigPrefs().edit().putString("new_version_data", new Gson().toJson(data)).apply();
        if (checker.activity.isFinishing()) {
            return;
        }
        if (updateType == 1) {
            // The positive button's own click is replaced when the dialog shows, so a tap opens
            // the store and leaves the dialog up.
            checker.updateDialog = new AlertDialog.Builder(checker.activity)
                    .setMessage(checker.activity.getString(R.string.force_update, data.version))
                    .setPositiveButton(R.string.update_now, new EmptyClickListener(checker))
                    .setCancelable(false)
                    .create();
            checker.updateDialog.setOnShowListener(new UpgradeShowListener(checker, data));
            checker.updateDialog.show();
            return;
        }
        String cancelVersion = ((PreferenceStoreImpl) BaseApp.getAppCache()).getString3("cancelVersion", null);
        if (checker.showNoUpdateToast || !TextUtils.equals(cancelVersion, online.getString())) {
            checker.showUpgradeDialog(data, online.getString(), "home");
        }
    }

    public void showUpgradeDialog(VersionData versionData, String version, String refer) {
        new UpgradeVersionDialog(activity, version, refer, new DialogListener(this, version, versionData)).show();
    }

    public static void openUrl(UpdateChecker checker, Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            url = "market://details?id=" + context.getPackageName();
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToastRes(R.string.error_fail_to_get_version);
        }
    }

    /**
     * What an UpgradeVersionDialog acts on: the offered version and where to get it.
     */
    public static class DialogListener implements UpgradeVersionDialog.OnUpgradeListener {
        public final UpdateChecker checker;
        public final String version;
        public final VersionData versionData;

        public DialogListener(UpdateChecker checker, String version, VersionData versionData) {
            this.checker = checker;
            this.version = version;
            this.versionData = versionData;
        }
    }
}
