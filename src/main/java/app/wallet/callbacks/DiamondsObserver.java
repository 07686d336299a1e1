/*
 * Feeds the diamonds fragment from two LiveData streams chosen by mode. Mode 0 shows the account's
 * formatted diamond balance, and any other mode submits a new exchange list. The list branch also
 * shows the custom exchange entry only when the list holds at least one option.
 */
package app.wallet.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.wallet.adapter.DiamondsListAdapter;
import com.galviza.wallet.fragment.DiamondsFragment;

import java.util.List;

import app.storage.ImageLoader;

public final class DiamondsObserver implements Observer {
    public final int mode;
    public final DiamondsFragment fragment;

    public DiamondsObserver(DiamondsFragment diamondsFragment, int i) {
        this.mode = i;
        this.fragment = diamondsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                DiamondsFragment diamondsFragment = this.fragment;
                UserAccount userAccount = (UserAccount) obj;
                int defaultIndex = DiamondsFragment.DEFAULT_INDEX;
                // The balance goes through ImageLoader.formatNumber, the same formatting the coins
                // screen uses for its balance.
                diamondsFragment.getBinding().balance.setText(ImageLoader.formatNumber(Long.valueOf(userAccount.getDiamondsBalance())));
                return;
            }
            default: {
                DiamondsFragment diamondsFragment = this.fragment;
                List list = (List) obj;
                int defaultIndex = DiamondsFragment.DEFAULT_INDEX;
                View customExchange = diamondsFragment.getBinding().customExchange;
                // 0 is View.VISIBLE and 8 is View.GONE, so an empty list hides the entry. A null
                // list would throw at isEmpty before the adapter is reached.
                customExchange.setVisibility(!list.isEmpty() ? 0 : 8);
                ((DiamondsListAdapter) diamondsFragment.adapterDelegate.getValue()).submitList(list);
                return;
            }
        }
    }
}
