/*
 * One observer class serves two observed values of MallActivity and chooses its behaviour by the
 * action code given at construction. With action 0, the value is a tab class, and GiftTaskRunnable
 * is posted to the content view. With any other code, the value is treated as a balance: a
 * balance_dialog event is reported with the activity's referPage, then a cancelable
 * insufficient-balance dialog is shown. Its recharge button is handled by DialogClickListener and
 * its cancel button has no listener.
 */
package app.mall;

import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.mall.MallActivity;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

import app.chat.DialogClickListener;

import gift.anim.GiftTaskRunnable;

public final class MallObserver implements Observer {
    /**
     * 0 selects tab handling, and every other value selects the balance dialog.
     */
    public final int action;
    public final MallActivity activity;

    public MallObserver(MallActivity mallActivity, int i) {
        this.action = i;
        this.activity = mallActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0: {
                MallActivity mallActivity = this.activity;
                // A ClassCastException is thrown if an action-0 observer is attached to a value of
                // another type.
                Class tabClass = (Class) obj;
                int initialTab = MallActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(mallActivity, "this$0");
                // Posting runs GiftTaskRunnable later on the UI thread through the content view's
                // queue, not inside this callback.
                mallActivity.getBinding().contentView.post(new GiftTaskRunnable(mallActivity, tabClass));
                return;
            }
            default: {
                MallActivity mallActivity = this.activity;
                Long balance = (Long) obj;
                int initialTab = MallActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(mallActivity, "this$0");
                new ReportBuilder().eventName("balance_dialog").refer(mallActivity.referPage).send();
                CommonDialog.DialogParams dialogParams = new CommonDialog.DialogParams();
                dialogParams.context = mallActivity;
                dialogParams.title = mallActivity.getString(R.string.insufficient_balance);
                dialogParams.cancelable = true;
                dialogParams.orientation = 1;
                DialogClickListener rechargeListener = new DialogClickListener(mallActivity);
                Context positiveContext = dialogParams.context;
                // context was assigned the activity just above, and the earlier parameter check
                // already rejects a null activity, so these checks pass.
                Intrinsics.checkNotNull(positiveContext);
                dialogParams.positiveText = positiveContext.getText(R.string.recharge);
                dialogParams.positiveListener = rechargeListener;
                Context negativeContext = dialogParams.context;
                Intrinsics.checkNotNull(negativeContext);
                dialogParams.negativeText = negativeContext.getText(R.string.cancel);
                dialogParams.negativeListener = null;
                Context dialogContext = dialogParams.context;
                Intrinsics.checkNotNull(dialogContext);
                CommonDialog dialog = new CommonDialog(dialogContext, null);
                dialog.params = dialogParams;
                // With cancelable true, both the back key and a touch outside dismiss the dialog.
                dialog.setCancelable(dialogParams.cancelable);
                dialog.setCanceledOnTouchOutside(dialogParams.cancelable);
                dialog.setOnCancelListener(null);
                dialog.setOnDismissListener(dialogParams.onDismissListener);
                DialogInterface.OnShowListener onShowListener = dialogParams.onShowListener;
                if (onShowListener != null) {
                    dialog.setOnShowListener(onShowListener);
                }
                dialog.show();
                return;
            }
        }
    }
}
