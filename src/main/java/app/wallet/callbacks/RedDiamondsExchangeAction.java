/*
 * Completes a red-diamonds exchange once an amount is chosen. The incoming Number is narrowed to a
 * long and passed to redExchangeGameCoins, together with the current redDiamondsProductLiveData
 * value and the captured channel, such as all.
 */
package app.wallet.callbacks;

import com.galviza.wallet.fragment.RedDiamondsFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RedDiamondsExchangeAction extends Lambda implements Function1 {
    public final RedDiamondsFragment fragment;
    public final String channel;

    public RedDiamondsExchangeAction(RedDiamondsFragment redDiamondsFragment, String str) {
        super(1);
        this.fragment = redDiamondsFragment;
        this.channel = str;
    }

    @Override
    public Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        RedDiamondsFragment redDiamondsFragment = this.fragment;
        int type = RedDiamondsFragment.DEFAULT_TYPE;
        redDiamondsFragment.getViewModel().redExchangeGameCoins(this.fragment.getViewModel().redDiamondsProductLiveData.getValue(), longValue, this.channel);
        return ps.q_2.a;
    }
}
