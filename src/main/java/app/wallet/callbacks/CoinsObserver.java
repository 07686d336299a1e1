/*
 * Forwards three LiveData streams of the coins fragment to its views, chosen by the mode given at
 * construction. Mode 0 toggles the progress indicator, mode 1 posts a task built from a class onto
 * the container, and any other mode submits a new product list to the coin list adapter. Each mode
 * expects its own value type, and any other type throws ClassCastException.
 */
package app.wallet.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galviza.wallet.adapter.CoinListAdapter;
import com.galviza.wallet.fragment.CoinsFragment;

import java.util.List;

import gift.anim.GiftTaskRunnable;

public final class CoinsObserver implements Observer {
    public final int mode;
    public final CoinsFragment fragment;

    public CoinsObserver(CoinsFragment coinsFragment, int i) {
        this.mode = i;
        this.fragment = coinsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                CoinsFragment coinsFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                CoinsFragment.Companion companion = CoinsFragment.Companion;
                View progressView = coinsFragment.getBinding().progress;
                // 0 is View.VISIBLE and 8 is View.GONE, so false removes the indicator from the
                // layout entirely.
                progressView.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            }
            case 1: {
                CoinsFragment coinsFragment = this.fragment;
                Class cls = (Class) obj;
                CoinsFragment.Companion companion = CoinsFragment.Companion;
                // Posting queues the task on the container's message queue, so it runs after this
                // LiveData dispatch returns.
                coinsFragment.getBinding().container.post(new GiftTaskRunnable(coinsFragment, cls));
                return;
            }
            default: {
                CoinsFragment coinsFragment = this.fragment;
                // The adapter is fetched from the fragment's adapter holder on every list change,
                // and the new list replaces the displayed one.
                List list = (List) obj;
                CoinsFragment.Companion companion = CoinsFragment.Companion;
                ((CoinListAdapter) coinsFragment.adapter$delegate.getValue()).submitList(list);
                return;
            }
        }
    }
}
