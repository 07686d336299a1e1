/*
 * Once the update dialog is shown, gives its positive button a handler that calls
 * UpdateChecker.openUrl with this version's url. The View listener set directly on the button
 * replaces the dialog's own button handling, which includes its automatic dismiss, so the dialog
 * stays open after the click. This has to happen in onShow because the dialog's buttons exist only
 * after it is shown.
 */
package app.upgrade;

import android.content.DialogInterface;
import android.view.View;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.data.VersionData;
import com.fentedex.news.update.UpdateChecker;

import java.util.Objects;

public class UpgradeShowListener implements DialogInterface.OnShowListener {
    public final UpdateChecker updater;
    public final VersionData versionData;

    public UpgradeShowListener(UpdateChecker updater, VersionData versionData) {
        this.updater = updater;
        this.versionData = versionData;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        updater.updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(updater);
                int app = App.defaultFlag;
                UpdateChecker.openUrl(updater, BaseApp.getAppContext2(), versionData.url);
            }
        });
    }
}
