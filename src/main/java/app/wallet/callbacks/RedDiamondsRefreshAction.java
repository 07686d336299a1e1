/*
 * Handles the red-diamonds refresh tap by calling getAccountInfo(false) on the fragment's
 * WalletViewModel, then reporting wallet_red_diamond_refresh_click.
 */
package app.wallet.callbacks;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.wallet.fragment.RedDiamondsFragment;
import com.galviza.wallet.viewmodel.WalletViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedDiamondsRefreshAction extends Lambda implements Function0 {
    public final RedDiamondsFragment fragment;

    public RedDiamondsRefreshAction(RedDiamondsFragment redDiamondsFragment) {
        super(0);
        this.fragment = redDiamondsFragment;
    }

    @Override
    public Object invoke() {
        RedDiamondsFragment redDiamondsFragment = this.fragment;
        int type = RedDiamondsFragment.DEFAULT_TYPE;
        // The report is built and sent only after the refresh call returns, and the view model is
        // looked up fresh from the fragment on each tap.
        redDiamondsFragment.getViewModel().getAccountInfo(false);
        new ReportBuilder().eventName("wallet_red_diamond_refresh_click").send();
        return ps.q_2.a;
    }
}
