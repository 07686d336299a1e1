/*
 * Drives a two-step custom exchange. A click on the amount input dialog opens a confirmation
 * dialog, and that dialog's positive button closes both dialogs, reads the typed amount and passes
 * it to the callback. One class serves both steps: the constructor that is used fixes the mode and
 * decides whether target holds the fragment or the input dialog. Step one builds step two's
 * listener and passes the input dialog and binding forward, so both can still be reached when the
 * confirmation fires.
 */
package app.wallet.callbacks;

import android.content.Context;
import android.content.DialogInterface;

import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.britenex.R;
import com.galviza.wallet.databinding.DialogCustomExchangeBinding;
import com.galviza.wallet.fragment.BaseExchangeFragment;

import kotlin.jvm.functions.Function1;
import app.lantaren.jobs.DialogClickListener;

public final class ExchangeDialogClickListener implements DialogInterface.OnClickListener {
    public final DialogCustomExchangeBinding binding;
    public final Function1 confirm;
    // 0: asks for confirmation, 1: confirmation dialog's positive button
    public final int mode;
    /**
     * Holds a BaseExchangeFragment in mode 0 and the input DialogInterface in mode 1. onClick
     * casts it by mode, so the pairing set by the constructors must not change.
     */
    public final Object target;

    /**
     * Step two: dialogInterface is the input dialog, and it is dismissed together with the
     * confirmation dialog once the user confirms.
     */
    public ExchangeDialogClickListener(DialogInterface dialogInterface, DialogCustomExchangeBinding dialogCustomExchangeBinding, Function1 confirmCallback) {
        this.mode = 1;
        this.target = dialogInterface;
        this.binding = dialogCustomExchangeBinding;
        this.confirm = confirmCallback;
    }

    /**
     * Step one: this listener is attached to the input dialog's button and only opens the
     * confirmation.
     */
    public ExchangeDialogClickListener(BaseExchangeFragment baseExchangeFragment, DialogCustomExchangeBinding dialogCustomExchangeBinding, Function1 confirmCallback) {
        this.mode = 0;
        this.target = baseExchangeFragment;
        this.binding = dialogCustomExchangeBinding;
        this.confirm = confirmCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                BaseExchangeFragment baseExchangeFragment = (BaseExchangeFragment) this.target;
                DialogCustomExchangeBinding dialogCustomExchangeBinding = this.binding;
                Function1 confirmCallback = this.confirm;
                int defaultValue = BaseExchangeFragment.DEFAULT_VALUE;
                // A null context means the fragment is not attached. In that case no confirmation
                // appears and the callback is never invoked.
                Context context = baseExchangeFragment.getContext();
                if (context != null) {
                    CommonDialog.DialogParams dialogParams = new CommonDialog.DialogParams();
                    dialogParams.context = context;
                    dialogParams.message = baseExchangeFragment.getString(R.string.sure_to_exchange);
                    // The dialogInterface of this click is the input dialog. It is handed to the
                    // step-two listener so that confirming can close it too.
                    ExchangeDialogClickListener exchangeDialogClickListener = new ExchangeDialogClickListener(dialogInterface, dialogCustomExchangeBinding, confirmCallback);
                    Context positiveContext = dialogParams.context;
                    dialogParams.positiveText = positiveContext.getText(R.string.exchange);
                    dialogParams.positiveListener = exchangeDialogClickListener;
                    DialogClickListener dialogClickListener = DialogClickListener.EXCHANGE;
                    Context negativeContext = dialogParams.context;
                    dialogParams.negativeText = negativeContext.getText(R.string.cancel);
                    // Cancel uses the shared EXCHANGE listener, which holds no reference to
                    // confirmCallback, so cancelling never reports an amount.
                    dialogParams.negativeListener = dialogClickListener;
                    Context dialogContext = dialogParams.context;
                    // The dialog is assembled from the params by hand. cancelable controls both
                    // back-press and outside-touch cancelling, and a show listener is set only
                    // when the params carry one.
                    CommonDialog commonDialog = new CommonDialog(dialogContext, null);
                    commonDialog.params = dialogParams;
                    commonDialog.setCancelable(dialogParams.cancelable);
                    commonDialog.setCanceledOnTouchOutside(dialogParams.cancelable);
                    commonDialog.setOnCancelListener(null);
                    commonDialog.setOnDismissListener(dialogParams.onDismissListener);
                    DialogInterface.OnShowListener onShowListener = dialogParams.onShowListener;
                    if (onShowListener != null) {
                        commonDialog.setOnShowListener(onShowListener);
                    }
                    commonDialog.show();
                    return;
                }
                return;
            }
            default: {
                DialogInterface inputDialog = (DialogInterface) this.target;
                DialogCustomExchangeBinding dialogCustomExchangeBinding = this.binding;
                Function1 confirmCallback = this.confirm;
                int defaultValue = BaseExchangeFragment.DEFAULT_VALUE;
                // Both dialogs are dismissed before parsing, so they close even when the amount
                // turns out to be empty or invalid.
                inputDialog.dismiss();
                dialogInterface.dismiss();
                CharSequence text = dialogCustomExchangeBinding.amountInput.getText();
                boolean isEmpty = false;
                // For example, "250" is sent as 250. An empty field skips parsing, and "12a" or a
                // value beyond Long.MAX_VALUE throws and is caught, so all of these send 0.
                if (text == null || text.length() == 0) {
                    isEmpty = true;
                }
                // an unparsable amount falls back to 0
                long amount = 0;
                if (!isEmpty) {
                    try {
                        amount = Long.parseLong(dialogCustomExchangeBinding.amountInput.getText().toString());
                    } catch (Exception ignored) {
                    }
                }
                // The callback always runs, with a boxed Long, so its receiver must treat 0 as a
                // possible amount.
                confirmCallback.invoke(Long.valueOf(amount));
                return;
            }
        }
    }
}
