/*
 * Handles taps on the red-diamonds screen's exchange controls. Mode 0 reports a custom click and
 * calls the fragment's exchange with amount 0 and channel custom. Other modes open the custom
 * exchange dialog with the account balance, the current product and the flag true, and its confirm
 * runs a RedDiamondsExchangeAction on channel all.
 */
package app.wallet.callbacks;

import android.view.View;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.wallet.fragment.RedDiamondsFragment;

public final class RedDiamondsClickListener implements View.OnClickListener {
    // 0 opens the custom exchange, any other value exchanges the whole balance.
    public final int mode;
    public final RedDiamondsFragment fragment;

    public RedDiamondsClickListener(RedDiamondsFragment redDiamondsFragment, int i) {
        this.mode = i;
        this.fragment = redDiamondsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                RedDiamondsFragment fragment = this.fragment;
                int type = RedDiamondsFragment.DEFAULT_TYPE;
                new ReportBuilder().eventName("wallet_red_diamond_exchange_click").actionParam("custom").send();
                fragment.exchange(0L, "custom");
                return;
            }
            default: {
                RedDiamondsFragment fragment = this.fragment;
                int type = RedDiamondsFragment.DEFAULT_TYPE;
                UserAccount value = fragment.getViewModel().accountInfoLiveData.getValue();
                // This boxed value and the long read below both come from the current account
                // snapshot and both fall back to 0 when there is no account, so the dialog
                // receives the same balance twice.
                Long redBalance = value == null ? 0L : value.getRedDiamondsBalance();
                // If the view model has no red-diamonds product LiveData at all, the
                // custom-exchange control is disabled and no dialog opens.
                if (fragment.getViewModel().redDiamondsProductLiveData == null) {
                    fragment.getBinding().customExchange.setEnabled(false);
                    return;
                }
                UserAccount value2 = fragment.getViewModel().accountInfoLiveData.getValue();
                long redDiamondsBalance = value2 == null ? 0L : value2.getRedDiamondsBalance();
                fragment.showCustomExchangeDialog(redBalance, fragment.getViewModel().redDiamondsProductLiveData.getValue(), redDiamondsBalance, true, new RedDiamondsExchangeAction(fragment, "all"));
                return;
            }
        }
    }
}
