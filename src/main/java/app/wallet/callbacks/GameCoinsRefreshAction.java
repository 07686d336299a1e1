/*
 * Handles the game-coins refresh tap by asking the fragment's WalletViewModel to refresh through
 * getAccountInfo with false, then sending the wallet_token_refresh_click report event.
 */
package app.wallet.callbacks;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.wallet.fragment.GameCoinsFragment;
import com.galviza.wallet.viewmodel.WalletViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameCoinsRefreshAction extends Lambda implements Function0 {
    public final GameCoinsFragment fragment;

    public GameCoinsRefreshAction(GameCoinsFragment gameCoinsFragment) {
        super(0);
        this.fragment = gameCoinsFragment;
    }

    @Override
    public Object invoke() {
        GameCoinsFragment gameCoinsFragment = this.fragment;
        GameCoinsFragment.Companion companion = GameCoinsFragment.COMPANION;
        // The view model is fetched from the fragment on every tap, so the action holds only the
        // fragment reference.
        gameCoinsFragment.getViewModel().getAccountInfo(false);
        new ReportBuilder().eventName("wallet_token_refresh_click").send();
        return ps.q_2.a;
    }
}
