/*
 * Runs when the coins refresh control is used. It asks the wallet view model to reload the coin
 * list and the account info, then sends a refresh click analytics event, and returns NoResult
 * because the action produces no value.
 */
package app.wallet.callbacks;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.wallet.fragment.CoinsFragment;
import com.galviza.wallet.viewmodel.WalletViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import results.NoResult;

public final class CoinsRefreshAction extends Lambda implements Function0 {
    public final CoinsFragment fragment;

    public CoinsRefreshAction(CoinsFragment coinsFragment) {
        // The 0 passed up matches invoke, which takes no arguments.
        super(0);
        this.fragment = coinsFragment;
    }

    @Override
    public Object invoke() {
        CoinsFragment coinsFragment = this.fragment;
        CoinsFragment.Companion companion = CoinsFragment.Companion;
        WalletViewModel walletViewModel = coinsFragment.getWalletViewModel();
        walletViewModel.initCoinsList();
        walletViewModel.getAccountInfo(false);
        // The event is sent right after both requests are made, without waiting for their results.
        new ReportBuilder().eventName("wallet_coin_refresh_click").send();
        return NoResult.INSTANCE;
    }
}
