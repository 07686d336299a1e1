/*
 * Runs when a coin product is tapped after throttling. It either warns that login is needed or
 * opens the payment channel dialog for that product. After opening the dialog it reports the
 * recharge click and logs a "coin_click" page event through the wallet view model.
 */
package com.galviza.wallet.fragment;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.britenex.R;
import com.galviza.wallet.api.CoinListResponse;
import com.galviza.wallet.viewmodel.WalletViewModel;

import app.util5.ToastUtils;
import login3.TouristLogin;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoinRechargeClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final CoinListResponse response;
    public final CoinsFragment fragment;

    public CoinRechargeClickAction(final CoinListResponse response, final CoinsFragment fragment) {
        super(0);
        this.response = response;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // In the More app with a pending login request, only a toast appears: no dialog is opened
        // and no report is sent.
        if (TouristLogin.isMoreApp() && TouristLogin.loginRequested) {
            ToastUtils.showToastRes(R.string.please_login);
        } else {
            // Type 0 selects the wallet coin path; `PayChannelSelectedHandler` checks `type == 0`
            // to route the chosen channel to `WalletViewModel` instead of the aristocracy flow.
            PayChannelDialogFragment pay = PayChannelDialogFragment.newInstance(response, 0);
            pay.show(fragment.getChildFragmentManager(), "pay_channel");
            // The report carries the product id as item and the price as label, sent only after
            // the dialog has been shown.
            new ReportBuilder()
                    .eventName("wallet_coin_recharge_click")
                    .itemId(response.getProductId())
                    .label(String.valueOf(response.getPrice()))
                    .send();
            fragment.getWalletViewModel().sendEvent("coin_click", response.getProductId(), null, null, null, null);
        }
        return Unit.INSTANCE;
    }
}
