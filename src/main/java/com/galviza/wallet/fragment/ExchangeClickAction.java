/*
 * Handles a tap on one red-diamond exchange entry for RedDiamondsFragment. A product entry is
 * reported and then exchanged at once for the user's whole game-coin balance under the tag "all".
 * Any other entry is reported with its purchase id, amount and price, and then needs confirming in
 * a CommonDialog whose positive button passes the entry to a DialogClickListener bound to the
 * fragment. The fragment is fixed at construction and read again on every invocation.
 */
package com.galviza.wallet.fragment;

import android.content.Context;
import android.content.DialogInterface;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.wallet.api.DiamondList;

import app.callback3.DialogClickListener;
import app.callback3.ReportHelper;

import app.profile.NoOpClickListener;

import kotlin.jvm.internal.Intrinsics;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ExchangeClickAction extends Lambda implements Function1 {
    public final RedDiamondsFragment fragment;

    public ExchangeClickAction(RedDiamondsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast without a check, so anything other than a DiamondExchange throws
        // ClassCastException here.
        DiamondList.DiamondExchange exchange = (DiamondList.DiamondExchange) o;
        Intrinsics.checkNotNullParameter(exchange, "exchange");
        if (exchange.isExchangeProduct()) {
            new ReportBuilder().eventName("wallet_red_diamond_exchange_click").actionParam("all").send();
            RedDiamondsFragment target = fragment;
            int defaultType = RedDiamondsFragment.DEFAULT_TYPE;
            // If the LiveData holds no account yet, the balance falls back to 0 and the exchange
            // is still requested, with 0.
            UserAccount account = target.getViewModel().accountInfoLiveData.getValue();
            long balance;
            if (account == null) {
                balance = 0;
            } else {
                balance = account.getGameCoinsBalance();
            }

            target.exchange(balance, "all");
        } else {
            ReportHelper.newReport("wallet_red_diamond_exchange_click").itemId(exchange.getPurchaseId())
                    .label(String.valueOf(exchange.getAmount())).actionParam(String.valueOf(exchange.getPrice()))
                    .send();
            // When there is no context (the fragment is detached), no dialog is shown, but the
            // click has already been reported above.
            Context context = fragment.getContext();
            if (context != null) {
                RedDiamondsFragment target = fragment;
                CommonDialog.DialogParams params = new CommonDialog.DialogParams();
                params.context = context;
                params.message = target.getString(com.galviza.britenex.R.string.sure_to_exchange);
                DialogClickListener exchangeListener = new DialogClickListener(target, exchange);
                Context it = params.context;
                Intrinsics.checkNotNull(it);
                params.positiveText = it.getText(com.galviza.britenex.R.string.exchange);
                params.positiveListener = exchangeListener;
                NoOpClickListener noop = NoOpClickListener.altInstance;
                it = params.context;
                Intrinsics.checkNotNull(it);
                params.negativeText = it.getText(com.galviza.britenex.R.string.cancel);
                params.negativeListener = noop;
                it = params.context;
                Intrinsics.checkNotNull(it);

                // The dialog is built by hand from params. The cancelable flag controls both
                // back-press and outside-touch cancelling, and a show listener is attached only
                // when params holds one.
                CommonDialog dialog = new CommonDialog(it, null);
                dialog.params = params;
                dialog.setCancelable(params.cancelable);
                dialog.setCanceledOnTouchOutside(params.cancelable);
                dialog.setOnCancelListener(null);
                dialog.setOnDismissListener(params.onDismissListener);

                DialogInterface.OnShowListener showListener = params.onShowListener;
                if (showListener != null) {
                    dialog.setOnShowListener(showListener);
                }

                dialog.show();
            }
        }

        return q_2.a;
    }
}
