/*
 * Runs when the diamonds refresh control is used. It reloads the account info through the view
 * model, then sends a refresh click analytics event. Unlike the coins refresh, it requests no list
 * reload, because the balance on this screen comes from the account info stream.
 */
package app.wallet.callbacks;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.wallet.fragment.DiamondsFragment;
import com.galviza.wallet.viewmodel.WalletViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import results.NoResult;

public final class DiamondsRefreshAction extends Lambda implements Function0 {
    public final DiamondsFragment fragment;

    public DiamondsRefreshAction(DiamondsFragment diamondsFragment) {
        // The 0 passed up matches invoke, which takes no arguments.
        super(0);
        this.fragment = diamondsFragment;
    }

    @Override
    public Object invoke() {
        DiamondsFragment diamondsFragment = this.fragment;
        int defaultIndex = DiamondsFragment.DEFAULT_INDEX;
        // mask 1 leaves the first argument at its default value
        diamondsFragment.getViewModel().getAccountInfo(false);
        // The event is sent right after the request is made, whatever its later outcome.
        new ReportBuilder().eventName("wallet_diamond_refresh_click").send();
        return NoResult.INSTANCE;
    }
}
