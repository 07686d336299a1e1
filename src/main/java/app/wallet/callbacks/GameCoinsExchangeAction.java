/*
 * Carries out an exchange of a chosen amount from the game-coins screen. The incoming Number is
 * narrowed to a long and passed to redExchangeGameCoins, together with the view model's current
 * redDiamondsProductLiveData value and the channel captured at construction.
 */
package app.wallet.callbacks;

import com.galviza.wallet.fragment.GameCoinsFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GameCoinsExchangeAction extends Lambda implements Function1 {
    public final GameCoinsFragment fragment;
    public final String channel;

    public GameCoinsExchangeAction(GameCoinsFragment gameCoinsFragment, String str) {
        super(1);
        this.fragment = gameCoinsFragment;
        this.channel = str;
    }

    @Override
    public Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        GameCoinsFragment gameCoinsFragment = this.fragment;
        GameCoinsFragment.Companion companion = GameCoinsFragment.COMPANION;
        gameCoinsFragment.getViewModel().redExchangeGameCoins(this.fragment.getViewModel().redDiamondsProductLiveData.getValue(), longValue, this.channel);
        return ps.q_2.a;
    }
}
