/*
 * Handles a tap on a game coin (token) exchange option, in parallel with the diamond handler. The
 * exchange-all product goes straight to the fragment's exchange setup using the current coin
 * balance. Any other option is reported and then confirmed through a `CommonDialog`, whose
 * positive button passes the fragment and option to `ConfirmClickListener`.
 */
package com.galviza.wallet.fragment;

import android.content.Context;
import android.content.DialogInterface;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.britenex.R;
import com.galviza.wallet.api.DiamondList;

import app.callback3.ReportHelper;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.ConfirmClickListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GameCoinExchangeClickHandler extends Lambda<Unit> implements Function1<DiamondList.DiamondExchange, Unit> {

    public final GameCoinsFragment fragment;

    public GameCoinExchangeClickHandler(GameCoinsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(final DiamondList.DiamondExchange exchange) {
        Intrinsics.checkNotNullParameter(exchange, "exchange");
        // The exchange-all product skips the confirmation step; any other option needs the user to
        // confirm.
        if (exchange.isExchangeProduct()) {
            new ReportBuilder().eventName("wallet_token_exchange_click")
                    .actionParam("all")
                    .send();
            UserAccount account = fragment.getViewModel().accountInfoLiveData.getValue();
            // The coin balance is used here, not the diamond balance; with no account info yet it
            // falls back to 0L, and "all" is passed as the mode.
            fragment.setupExchange(account == null ? 0L : account.getCoinsBalance(), "all");
        } else {
            // The report carries the purchase id, amount and price, and is sent before the context
            // check, so it is recorded even if no dialog appears.
            ReportHelper.newReport("wallet_token_exchange_click")
                    .itemId(exchange.getPurchaseId())
                    .label(String.valueOf(exchange.getAmount()))
                    .actionParam(String.valueOf(exchange.getPrice()))
                    .send();
            Context context = fragment.getContext();
            // A null context means the fragment is detached; the handler returns without showing a
            // dialog and no exchange starts.
            if (context == null) {
                return Unit.INSTANCE;
            }
            CommonDialog.DialogParams dold = new CommonDialog.DialogParams();
            dold.context = context;
            dold.message = fragment.getString(R.string.sure_to_exchange);
            dold.positiveText = dold.context.getText(R.string.exchange);
            // Only this listener triggers the exchange; cancelling or dismissing the dialog leaves
            // the coin balance unchanged.
            dold.positiveListener = new ConfirmClickListener(fragment, exchange);
            dold.negativeText = dold.context.getText(R.string.cancel);
            dold.negativeListener = com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.DialogButtonListener.noOpAction;
            final CommonDialog dialog = new CommonDialog(context, null);
            dialog.params = dold;
            // Back-press cancel and outside-touch cancel both follow the params' `cancelable`
            // flag; the cancel listener is cleared and the dismiss listener comes from the params.
            dialog.setCancelable(dold.cancelable);
            dialog.setCanceledOnTouchOutside(dold.cancelable);
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(dold.onDismissListener);
            DialogInterface.OnShowListener onShowListener = dold.onShowListener;
            // The show listener is set only when present, so an existing listener is not replaced
            // with null.
            if (onShowListener != null) {
                dialog.setOnShowListener(onShowListener);
            }
            // The dialog is shown only after every listener and flag above is applied.
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
