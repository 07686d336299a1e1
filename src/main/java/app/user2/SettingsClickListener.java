/*
 * Handles three rows on a settings screen, chosen by the type given at construction. Type 0 routes
 * to the backpack page, behind a fast-click guard. Type 1 routes to the language page. Any other
 * value shows a clear-cache confirmation dialog. Each branch sends its own report event, and the
 * stored context serves both navigation and the dialog.
 */
package app.user2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.chat.DialogClickListener;

import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import app.userlink.DismissNoOpListener;
import app.userlink.ShowNoOpListener;
import app.util5.ClickUtils;

import router.Router;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final Context context;

    public SettingsClickListener(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog.DialogParams dialogParams;
        Context context;
        String string;
        DialogInterface.OnDismissListener onDismissListener;
        DialogInterface.OnShowListener onShowListener;
        CommonDialog commonDialog;
        switch (this.type) {
            case 0:
                context = this.context;
                // A fast repeat tap skips both navigation and the report.
                if (!ClickUtils.isFastClick()) {
                    // Both routes open a host activity and name the fragment to show in the
                    // "routerStr" extra.
                    Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/backpack/BackpackFragment").navigation(context);
                    new ReportBuilder().eventName("me_bag_click").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                }
                return;
            case 1:
                context = this.context;
                // This branch has no fast-click check, so every tap navigates and reports.
                Router.getInstance().build("/user/EmptyHolderActivity").withString("routerStr", "/user/LanguageFragment").navigation(context);
                new ReportBuilder().eventName("me_setting_language_click").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                return;
            default:
                context = this.context;
                dialogParams = new CommonDialog.DialogParams();
                dialogParams.context = context;
                // Each dialog string comes from the application resources and becomes empty when
                // null, so the dialog never gets a null text.
                string = FwApp.appContext.getResources().getString(R.string.user_clear_cache);
                if (string == null) {
                    string = "";
                }
                dialogParams.title = string;
                dialogParams.cancelable = true;
                string = FwApp.appContext.getResources().getString(R.string.user_clear_tips);
                if (string == null) {
                    string = "";
                }
                dialogParams.message = string;
                dialogParams.orientation = 1;
                string = FwApp.appContext.getResources().getString(R.string.user_clear);
                if (string == null) {
                    string = "";
                }
                // The confirm button runs DialogClickListener with this row's context. Cancel has
                // no callback.
                DialogClickListener dialogClickListener = new DialogClickListener(context);
                dialogParams.positiveText = string;
                dialogParams.positiveListener = dialogClickListener;
                string = FwApp.appContext.getResources().getString(R.string.user_cancel);
                if (string == null) {
                    string = "";
                }
                dialogParams.negativeText = string;
                dialogParams.negativeListener = null;
                // The dismiss and show listeners are shared singletons.
                onDismissListener = DismissNoOpListener.INSTANCE;
                dialogParams.onDismissListener = onDismissListener;
                onShowListener = ShowNoOpListener.INSTANCE;
                dialogParams.onShowListener = onShowListener;
                context = dialogParams.context;
                commonDialog = new CommonDialog(context, null);
                commonDialog.params = dialogParams;
                // One cancelable flag controls both the back key and touches outside the dialog.
                commonDialog.setCancelable(dialogParams.cancelable);
                commonDialog.setCanceledOnTouchOutside(dialogParams.cancelable);
                commonDialog.setOnCancelListener(null);
                commonDialog.setOnDismissListener(dialogParams.onDismissListener);
                onShowListener = dialogParams.onShowListener;
                if (onShowListener != null) {
                    commonDialog.setOnShowListener(onShowListener);
                }
                commonDialog.show();
                // The report is sent as soon as the dialog is shown, whatever the user then picks.
                new ReportBuilder().eventName("me_setting_clean_click").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                return;
        }
    }
}
