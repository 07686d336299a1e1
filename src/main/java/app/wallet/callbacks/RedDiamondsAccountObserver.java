/*
 * Mirrors wallet data into the red-diamonds screen of a RedDiamondsFragment for one of three
 * streams, fixed by mode. The account stream updates the header with the red-diamonds balance. The
 * exchange list goes to the fragment's adapter and toggles the custom-exchange entry. A single
 * offer fills the panel's ttr layout with game coins as the price and red diamonds as the product,
 * and its button is handled by a ViewClickHandler. Values are cast to the type each mode expects.
 */
package app.wallet.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.storage.ImageLoader;
import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.britenex.R;
import com.galviza.wallet.adapter.DiamondsListAdapter;
import com.galviza.wallet.api.DiamondList;
import com.galviza.wallet.fragment.RedDiamondsFragment;
import login3.TouristLogin;
import ui.handlers.ViewClickHandler;

import java.util.List;

public final class RedDiamondsAccountObserver implements Observer {
    // Selects which value this observer handles: 0 account, 1 exchange list, else a single exchange offer.
    public final int mode;
    public final RedDiamondsFragment fragment;

    public RedDiamondsAccountObserver(RedDiamondsFragment redDiamondsFragment, int i) {
        this.mode = i;
        this.fragment = redDiamondsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                UserAccount account = (UserAccount) obj;
                RedDiamondsFragment fragment = this.fragment;
                int type = RedDiamondsFragment.DEFAULT_TYPE;
                // The account is read without a null check, so a null value would throw here.
                fragment.getBinding().balance.setText(ImageLoader.formatNumber(Long.valueOf(account.getRedDiamondsBalance())));
                // Only when isMoreApp holds and useAccountCenter is off are both panel labels
                // refreshed: ttr gets the game-coins balance and rtt the red-diamonds balance.
                // Otherwise only the header changes.
                if (TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter) {
                    View priceView = fragment.getBinding().exchangePanel.ttrLayout.findViewById(R.id.ttr_price_tv);
                    ((TextView) priceView).setText(ImageLoader.formatNumber(Long.valueOf(account.getGameCoinsBalance())));
                    View redPriceView = fragment.getBinding().exchangePanel.rttLayout.findViewById(R.id.rtt_price_tv);
                    ((TextView) redPriceView).setText(ImageLoader.formatNumber(Long.valueOf(account.getRedDiamondsBalance())));
                    return;
                }
                return;
            }
            case 1: {
                List diamonds = (List) obj;
                RedDiamondsFragment fragment = this.fragment;
                int type = RedDiamondsFragment.DEFAULT_TYPE;
                View view = fragment.getBinding().customExchange;
                // XOR with true negates isEmpty, so three offers show the entry (0, VISIBLE) and
                // an empty list removes it (8, GONE). The same list is then submitted to the
                // adapter.
                view.setVisibility(diamonds.isEmpty() ^ true ? 0 : 8);
                ((DiamondsListAdapter) fragment.adapter$delegate.getValue()).submitList(diamonds);
                return;
            }
            default: {
                DiamondList.DiamondExchange diamondExchange = (DiamondList.DiamondExchange) obj;
                RedDiamondsFragment fragment = this.fragment;
                int type = RedDiamondsFragment.DEFAULT_TYPE;
                // The ttr panel is made visible first. Its price side then uses game-coin icons
                // and its product side red-diamond icons, the reverse of the rtt panel's offer.
                fragment.getBinding().exchangePanel.ttrLayout.setVisibility(0);
                ViewGroup viewGroup = fragment.getBinding().exchangePanel.ttrLayout;
                ((ImageView) viewGroup.findViewById(R.id.ttr_price_icon)).setImageResource(R.drawable.icon_game_coin);
                UserAccount value = fragment.getViewModel().accountInfoLiveData.getValue();
                // The balance falls back to 0 when no account has loaded, and it prints raw digits
                // rather than formatNumber output.
                long gameCoinsBalance = value == null ? 0L : value.getGameCoinsBalance();
                ((TextView) viewGroup.findViewById(R.id.ttr_price_tv)).setText(String.valueOf(gameCoinsBalance));
                ((ImageView) ((LinearLayout) viewGroup.findViewById(R.id.ttr_ll_type)).findViewById(R.id.ttr_small_price_icon)).setImageResource(R.drawable.icon_game_coin);
                ((TextView) ((LinearLayout) viewGroup.findViewById(R.id.ttr_ll_type)).findViewById(R.id.ttr_small_price_count)).setText(ImageLoader.formatNumber(diamondExchange.getPrice()));
                ((ImageView) ((LinearLayout) viewGroup.findViewById(R.id.ttr_ll_type)).findViewById(R.id.ttr_small_product_icon)).setImageResource(R.drawable.ic_red_diamond);
                ((TextView) ((LinearLayout) viewGroup.findViewById(R.id.ttr_ll_type)).findViewById(R.id.ttr_small_product_tv)).setText(ImageLoader.formatNumber(diamondExchange.getAmount()));
                ((LinearLayout) viewGroup.findViewById(R.id.ttr_btn_ll)).setOnClickListener(new ViewClickHandler(fragment));
                return;
            }
        }
    }
}
