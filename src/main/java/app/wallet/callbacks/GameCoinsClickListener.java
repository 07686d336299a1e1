/*
 * Handles two click targets on the game coins screen, chosen by mode, and both open the exchange
 * setup with the source tag "custom". Mode 0 reports a custom-exchange click and starts from an
 * amount of 0. Any other mode sends no event and starts from the user's current coin balance.
 */
package app.wallet.callbacks;

import android.view.View;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.wallet.fragment.GameCoinsFragment;

public final class GameCoinsClickListener implements View.OnClickListener {
    public final GameCoinsFragment fragment;
    public final int mode;

    public GameCoinsClickListener(GameCoinsFragment gameCoinsFragment, int i) {
        this.mode = i;
        this.fragment = gameCoinsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                GameCoinsFragment gameCoinsFragment = this.fragment;
                GameCoinsFragment.Companion companion = GameCoinsFragment.COMPANION;
                new ReportBuilder().eventName("wallet_token_exchange_click").actionParam("custom").send();
                // Starting from 0 means the setup receives no preset amount from this click.
                gameCoinsFragment.setupExchange(0L, "custom");
                return;
            }
            default: {
                GameCoinsFragment gameCoinsFragment = this.fragment;
                GameCoinsFragment.Companion companion = GameCoinsFragment.COMPANION;
                UserAccount value = gameCoinsFragment.getViewModel().accountInfoLiveData.getValue();
                // When account info has not loaded yet, the balance falls back to 0, the same
                // start value that mode 0 uses.
                long balance = 0L;
                if (value != null) {
                    balance = value.getCoinsBalance();
                }
                gameCoinsFragment.setupExchange(balance, "custom");
                return;
            }
        }
    }
}
