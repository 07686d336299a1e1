/*
 * Reports a version_update_tips_click event, then parses the JSON held in
 * SettingActivity.versionData and shows the upgrade dialog for it, tagged with the source
 * setting_version.
 */
package app.avatar;

import android.app.Activity;
import android.view.View;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.Version;
import com.fentedex.news.data.VersionData;
import com.fentedex.news.update.UpdateChecker;
import com.fentedex.news.user.SettingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class VersionUpdateClickListener implements View.OnClickListener{
    public final Activity activity;

    public final SettingActivity settingActivity;

    /**
     * The settings screen supplies the version JSON; the second activity is the one the update
     * dialog is built with.
     */
    public VersionUpdateClickListener(SettingActivity activity, Activity activity1) {
        this.settingActivity = activity;
        this.activity = activity1;
    }

    @Override
    public void onClick(View v) {
        AnalyticsReporter.report(new Report.Builder().action("version_update_tips_click").build());
        try {
            VersionData versionData = new Gson().fromJson(settingActivity.versionData, VersionData.class);
            Version version = new Version(versionData.version, versionData.updateType);
            UpdateChecker updateChecker = new UpdateChecker(activity, true, false);
            updateChecker.showUpgradeDialog(versionData, version.toString(), "setting_version");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
