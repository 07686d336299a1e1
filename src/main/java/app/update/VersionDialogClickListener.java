/*
 * Click handler for the update dialog's buttons, where action selects the behavior. Action 0 skips
 * this update. Any other value also stores the dialog's version as cancelVersion in sp_init. Both
 * paths send their own report event and dismiss the dialog.
 */
package app.update;

import android.view.View;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.update.UpdateDialogArgs;
import com.galviza.audiolive.common.update.VersionUpdateDialogFragment;

import app.support.SharedPrefsHelper;

public final class VersionDialogClickListener implements View.OnClickListener {

    public final VersionUpdateDialogFragment dialog;

    public VersionDialogClickListener(VersionUpdateDialogFragment dialogFragment, int type) {
        action = type;
        dialog = dialogFragment;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // 跳过本次更新
                new ReportBuilder().eventName("version_update_skip").send();
                dialog.dismiss();
                break;
            default:
                // 不再提示该版本
                VersionUpdateDialogFragment.UpdateListener listener = dialog.listener;
                if (listener != null) {
                    // The dialog's listener is cast to UserDialogArgs-typed UpdateDialogArgs, so a
                    // listener of another type throws. With no listener, nothing is saved, but the
                    // event is reported and the dialog is still dismissed.
                    UpdateDialogArgs args = (UpdateDialogArgs) listener;
                    SharedPrefsHelper.getInstance("sp_init").putString3("cancelVersion", args.versionName, false);
                }
                new ReportBuilder().eventName("version_update_not_ask").send();
                dialog.dismiss();
                break;
        }
    }
}
