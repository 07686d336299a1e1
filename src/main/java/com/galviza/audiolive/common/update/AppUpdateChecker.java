/*
 * Decides from a VersionData whether this device should see an update prompt, and which one.
 * showUpdateIfNeeded first drops the data unless the device brand, app version name and API level
 * pass the optional target lists. It then compares the minimum and online versions with the
 * installed one. Below the minimum it shows a blocking CommonDialog; below the online version it
 * shows VersionUpdateDialogFragment, unless a saved skipped version covers it.
 */
package com.galviza.audiolive.common.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks2.ConfirmClickListener;
import app.chat.DialogClickListener;
import app.support.AppInfo;
import app.support.SharedPrefsHelper;

import com.galviza.audiolive.common.data.VersionData;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import java.util.Iterator;

import model.AppVersion;

public class AppUpdateChecker {

    @NonNull
    public final AppCompatActivity activity;
    /**
     * When true, every VersionData passed through showUpdateIfNeeded gets updateType 1 before
     * versions are compared.
     */
    public final boolean forceMode;

    public static final int DEFAULT_CODE = 0;

    public AppUpdateChecker(@NonNull AppCompatActivity activity, boolean forceMode) {
        this.activity = activity;
        this.forceMode = forceMode;
    }

    public static void showUpdateIfNeeded(AppUpdateChecker checker, VersionData versionData) {
        if (versionData == null) return;
        // A null or empty brands list means no brand restriction. Matching is a case-insensitive
        // substring test against "manufacturer-brand-model". For example, "Samsung", "samsung" and
        // "SM-A105F" give "samsung-samsung-sm-a105f", which an entry "SAMSUNG" matches.
        if (versionData.brands != null && !versionData.brands.isEmpty()) {
            String format = (Build.MANUFACTURER + "-" + Build.BRAND + "-"
                    + Build.MODEL).toLowerCase();
            boolean isneedupadet = false;
            Iterator<String> it = versionData.brands.iterator();
            while (it.hasNext()) {
                if (format.contains((String) it.next().toLowerCase())) {
                    isneedupadet = true;
                    break;
                }
            }
            if (!isneedupadet) {//品牌不匹配
                return;
            }
        }
        // The version name must equal an entry exactly; a null or empty list skips this check.
        if (versionData.versions != null && !versionData.versions.isEmpty()) {
            String currentVersion = AppInfo.getVersionName(FwApp.appContext);
            boolean isMatched = false;
            Iterator<String> it = versionData.versions.iterator();
            while (it.hasNext()) {
                if (TextUtils.equals(currentVersion, (String) it.next())) {
                    isMatched = true;
                    break;
                }
            }
            if (!isMatched) {//version不匹配
                return;
            }
        }
        // Compared with the API level, so an sdks list of 29 and 30 lets only Android 10 and 11
        // devices through.
        if (versionData.sdks != null && !versionData.sdks.isEmpty()) {
            int currentSdk = Build.VERSION.SDK_INT;
            boolean isMatched = false;
            Iterator<Integer> it = versionData.sdks.iterator();
            while (it.hasNext()) {
                if (currentSdk == it.next().intValue()) {
                    isMatched = true;
                    break;
                }
            }
            if (!isMatched) {//sdk不匹配
                return;
            }
        }
        // This changes the caller's VersionData, which is also handed to the dialogs below.
        if (checker.forceMode) {
            versionData.updateType = 1;
        }
        AppVersion minVerAllowed = new AppVersion((String) versionData.minorVer, versionData.updateType);
        AppVersion onlineVer = new AppVersion((String) versionData.version, versionData.updateType);
        AppVersion currentVer = new AppVersion(AppInfo.getVersionName(FwApp.appContext), 0);
        // A positive compareTo means the first version is newer. An installed version older than
        // minorVer takes the forced path, which returns whether or not its dialog was shown.
        if (minVerAllowed.compareTo(currentVer) > 0) {
            // 必须更新
            if (!checker.activity.isFinishing()) {
                String msgContent = checker.activity.getString(R.string.force_update, versionData.version);
                CommonDialog.DialogParams param = new CommonDialog.DialogParams();
                param.context = checker.activity;
                param.message = msgContent;
                param.positiveListener = new ConfirmClickListener(checker, versionData);
                param.positiveText = param.context.getText(R.string.update_now);
                param.negativeListener = new DialogClickListener(checker);
                param.negativeText = param.context.getText(R.string.exit);
                // Neither back presses nor outside touches close this dialog; only the update or
                // exit buttons end it.
                param.cancelable = false;
                CommonDialog exitDialog = new CommonDialog(param.context, null);
                exitDialog.params = param;
                exitDialog.setCancelable(param.cancelable);
                exitDialog.setCanceledOnTouchOutside(param.cancelable);
                exitDialog.setOnCancelListener(null);
                exitDialog.setOnDismissListener(param.onDismissListener);
                DialogInterface.OnShowListener showListener = param.onShowListener;
                if (showListener != null) {
                    exitDialog.setOnShowListener(showListener);
                }
                exitDialog.show();
                new ReportBuilder().eventName("force_update_show").send();
            }
            return;
        }
        if (onlineVer.compareTo(currentVer) > 0) {
            String cancelVersion = SharedPrefsHelper.getInstance("sp_init").preferences
                    .getString("cancelVersion", null);
            String onlineVerStr = onlineVer.toVersionString();
            boolean shouldShowVersionUpdate = true;
            // cancelVersion comes from the "sp_init" preferences. The prompt is suppressed when
            // its major and minor parts are both at least the online ones: with a saved "2.5.0",
            // online "2.4.3" stays hidden (2 >= 2, 5 >= 4), while "3.0.0" is shown (2 >= 3 fails).
            // Both strings need two numeric dot-separated parts, or parsing throws.
            if (cancelVersion != null) {
                String[] currentCodeVer = cancelVersion.split("\\.");
                String[] newestCodeVer = onlineVerStr.split("\\.");
                if (Integer.parseInt(currentCodeVer[0]) >= Integer.parseInt(newestCodeVer[0])
                        && Integer.parseInt(currentCodeVer[1]) >= Integer.parseInt(newestCodeVer[1])) {
                    shouldShowVersionUpdate = false;
                }
            }
            if (shouldShowVersionUpdate) {
                VersionUpdateDialogFragment dialog = new VersionUpdateDialogFragment(new UpdateDialogArgs(checker, onlineVerStr, versionData));
                Bundle args = new Bundle();
                // This "extra_data" key must match the one VersionUpdateDialogFragment.onCreate
                // reads.
                args.putParcelable("extra_data", versionData);
                dialog.setArguments(args);
                dialog.show(checker.activity.getSupportFragmentManager(), null);
                return;
            }
            return;
        }
        minVerAllowed.toVersionString();
        onlineVer.toVersionString();
        currentVer.toVersionString();
    }

    /**
     * The new-task flag lets a non-activity Context start the viewer. Any exception, such as no
     * app being able to handle the link, makes the result false.
     */
    public final boolean openUrlInBrowser(Context context, String url) {
        try {
            Intent launchBrowser = new Intent("android.intent.action.VIEW", Uri.parse(url));
            launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchBrowser);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
