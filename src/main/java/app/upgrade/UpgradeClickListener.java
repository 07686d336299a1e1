/*
 * Handles the two buttons of the upgrade dialog, chosen by the action code given at construction:
 * 0 skips this version, and any other value upgrades now. Both paths read the dialog's listener,
 * which must be an UpdateChecker.DialogListener because it is cast without a check. Both then
 * dismiss the dialog and report an "upgrade_popup_click" event tagged "dontask" or "trynow".
 */
package app.upgrade;

import android.view.View;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.update.UpdateChecker;
import com.fentedex.news.update.UpgradeVersionDialog;

import app.util9.AppCache;
import app.util9.PreferenceStoreImpl;

public final class UpgradeClickListener implements View.OnClickListener {

    public final int action;
    public final UpgradeVersionDialog dialog;

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                // "don't ask": remember the skipped version
                UpgradeVersionDialog dialog1 = dialog;
                UpgradeVersionDialog.OnUpgradeListener listener = dialog1.listener;
                if (listener != null) {
                    UpgradeVersionDialog.OnUpgradeListener dialogListener = (UpdateChecker.DialogListener) listener;
                    AppCache cache = BaseApp.getAppCache();
                    // Storing the offered version under "cancelVersion" records the skip; the
                    // try-now path writes null to the same key, clearing it.
                    String version = ((UpdateChecker.DialogListener) dialogListener).version;
                    ((PreferenceStoreImpl) cache).putString2("cancelVersion", version);
                }
                dialog1.dismiss();
                // intervalTime is how many milliseconds the dialog was open: shown at 1000 and
                // clicked at 4500 gives 3500.
                AnalyticsReporter.report(new Report.Builder().action("upgrade_popup_click").refer(dialog1.refer)
                        .channelId("dontask").intervalTime(System.currentTimeMillis() - dialog1.showTime).build());
                return;
            }
            default: {
                // "try now": clear the skipped version and open the download url
                UpgradeVersionDialog dialog1 = dialog;
                UpgradeVersionDialog.OnUpgradeListener listener = dialog1.listener;
                // With no listener there is no version data or url, so only dismissal and
                // reporting happen.
                if (listener != null) {
                    UpgradeVersionDialog.OnUpgradeListener dialogListener = (UpdateChecker.DialogListener) listener;
                    ((PreferenceStoreImpl) BaseApp.getAppCache()).putString2("cancelVersion", null);
                    UpdateChecker checker = ((UpdateChecker.DialogListener) dialogListener).checker;
                    int flag = App.defaultFlag;
                    UpdateChecker.openUrl(checker, BaseApp.getAppContext2(),
                            ((UpdateChecker.DialogListener) dialogListener).versionData.url);
                }
                dialog1.dismiss();
                AnalyticsReporter.report(new Report.Builder().action("upgrade_popup_click").refer(dialog1.refer)
                        .channelId("trynow").intervalTime(System.currentTimeMillis() - dialog1.showTime).build());
                return;
            }
        }
    }

    public UpgradeClickListener(UpgradeVersionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
