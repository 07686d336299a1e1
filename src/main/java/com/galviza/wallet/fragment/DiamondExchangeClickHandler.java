/*
 * Handles a tap on a diamond exchange option. The exchange-all product goes straight to the
 * fragment's exchange setup using the current diamond balance. Any other option is reported and
 * then has to be confirmed in a `CommonDialog`, whose positive button carries the fragment and
 * option to `DialogClickListener`.
 */
package com.galviza.wallet.fragment;

import android.content.Context;
import android.content.DialogInterface;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.britenex.R;
import com.galviza.wallet.api.DiamondList;

import app.callback3.DialogClickListener;
import app.callback3.ReportHelper;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiamondExchangeClickHandler extends Lambda<Unit> implements Function1<DiamondList.DiamondExchange, Unit> {
    public final DiamondsFragment fragment;

    public DiamondExchangeClickHandler(DiamondsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(final DiamondList.DiamondExchange exchange) {
        Intrinsics.checkNotNullParameter(exchange, "exchange");

        // The exchange-all product skips the confirmation dialog entirely; every other option
        // needs the user to confirm.
        if (exchange.isExchangeProduct()) {
            new ReportBuilder().eventName("wallet_diamond_exchange_click")
                    .actionParam("all")
                    .send();

            // With no account info loaded yet, the balance passed is 0L, so the exchange setup is
            // still called with "all" but with a zero amount.
            UserAccount account = fragment.getViewModel().accountInfoLiveData.getValue();
            fragment.setupExchange(account == null ? 0L : account.getDiamondsBalance(), "all");
        } else {
            // The report is sent before the context check, so it is recorded even when no dialog
            // can be shown.
            ReportHelper.newReport("wallet_diamond_exchange_click")
                    .itemId(exchange.getPurchaseId())
                    .label(String.valueOf(exchange.getAmount()))
                    .actionParam(String.valueOf(exchange.getPrice()))
                    .send();

            Context cx = fragment.getContext();
            // A null context means the fragment is not attached; the handler returns without a
            // dialog and no exchange starts.
            if (cx == null) {
                return Unit.INSTANCE;
            }
            CommonDialog.DialogParams dp = new CommonDialog.DialogParams();
            dp.context = cx;
            dp.message = fragment.getString(R.string.sure_to_exchange);
            dp.positiveText = dp.context.getText(R.string.exchange);
            // The exchange itself happens only through this listener, so cancelling or dismissing
            // the dialog leaves the balance untouched.
            dp.positiveListener = new DialogClickListener(fragment, exchange);
            dp.negativeText = dp.context.getText(R.string.cancel);
            dp.negativeListener = com.tencent.qcloud.tuikit.tuichat.ui.view.a_2.d;
            final CommonDialog commonDialog = new CommonDialog(cx, null);
            commonDialog.params = dp;
            // Both back-press cancel and outside-touch cancel follow the single `cancelable` flag
            // in the params; the cancel listener is cleared and the dismiss listener is whatever
            // the params hold.
            commonDialog.setCancelable(dp.cancelable);
            commonDialog.setCanceledOnTouchOutside(dp.cancelable);
            commonDialog.setOnCancelListener(null);
            commonDialog.setOnDismissListener(dp.onDismissListener);
            DialogInterface.OnShowListener onShowListener = dp.onShowListener;
            // A show listener is installed only when the params provide one, so an existing
            // listener on the dialog is not overwritten with null.
            if (onShowListener != null) {
                commonDialog.setOnShowListener(onShowListener);
            }

            commonDialog.show();
        }
        return Unit.INSTANCE;
    }
}
