/*
 * Pushes LiveData values into the game-coins screen of a GameCoinsFragment, with one observer
 * class serving three streams chosen by the mode fixed at construction. The account stream writes
 * the balance text. The exchange list feeds the diamonds adapter and toggles the custom-exchange
 * entry. A single offer fills the exchange panel's ttr layout and wires its button to a
 * GameCoinsClickListener. Each branch casts its value to the type its mode expects, so an instance
 * registered on the wrong stream throws a ClassCastException on the first change.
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
import com.galviza.wallet.fragment.GameCoinsFragment;
import login3.TouristLogin;

import java.util.List;

public final class GameCoinsObserver2 implements Observer {
    // Selects which value this observer handles: 0 account, 1 exchange list, else a single exchange offer.
    public final int mode;
    public final GameCoinsFragment fragment;

    public GameCoinsObserver2(GameCoinsFragment gameCoinsFragment, int i) {
        this.mode = i;
        this.fragment = gameCoinsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                UserAccount account = (UserAccount) obj;
                GameCoinsFragment fragment = this.fragment;
                GameCoinsFragment.Companion companion = GameCoinsFragment.COMPANION;
                // The header shows the formatted game-coins balance, and the account is read
                // without a null check, so a null value would throw here.
                fragment.getBinding().balance.setText(ImageLoader.formatNumber(Long.valueOf(account.getGameCoinsBalance())));
                // The panel's price labels are refreshed only when isMoreApp holds and
                // useAccountCenter is off: the ttr label gets the coins balance and the rtt label
                // the red-diamonds balance. Otherwise only the header changes.
                if (TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter) {
                    View priceView = fragment.getBinding().exchangePanel.ttrLayout.findViewById(R.id.ttr_price_tv);
                    ((TextView) priceView).setText(ImageLoader.formatNumber(Long.valueOf(account.getCoinsBalance())));
                    View redPriceView = fragment.getBinding().exchangePanel.rttLayout.findViewById(R.id.rtt_price_tv);
                    ((TextView) redPriceView).setText(ImageLoader.formatNumber(Long.valueOf(account.getRedDiamondsBalance())));
                    return;
                }
                return;
            }
            case 1: {
                List diamonds = (List) obj;
                GameCoinsFragment fragment = this.fragment;
                GameCoinsFragment.Companion companion = GameCoinsFragment.COMPANION;
                View view = fragment.getBinding().customExchange;
                // XOR with true negates isEmpty, so the custom-exchange entry is shown (0,
                // VISIBLE) for a non-empty list and removed (8, GONE) for an empty one. The list
                // then goes to the adapter resolved from adapterDelegate.
                view.setVisibility(diamonds.isEmpty() ^ true ? 0 : 8);
                ((DiamondsListAdapter) fragment.adapterDelegate.getValue()).submitList(diamonds);
                return;
            }
            default: {
                DiamondList.DiamondExchange diamondExchange = (DiamondList.DiamondExchange) obj;
                GameCoinsFragment fragment = this.fragment;
                GameCoinsFragment.Companion companion = GameCoinsFragment.COMPANION;
                // The ttr panel is made visible before it is filled, so the offer appears even if
                // the panel started hidden.
                fragment.getBinding().exchangePanel.ttrLayout.setVisibility(0);
                ViewGroup viewGroup = fragment.getBinding().exchangePanel.ttrLayout;
                ((ImageView) viewGroup.findViewById(R.id.ttr_price_icon)).setImageResource(R.drawable.ic_coins);
                // The row beneath pairs the offer price with a coins icon and the amount with a
                // game-coin icon. Its button row opens a GameCoinsClickListener in mode 1.
                UserAccount value = fragment.getViewModel().accountInfoLiveData.getValue();
                // The balance comes from the current account snapshot, or 0 if none has arrived.
                // It is printed as raw digits through String.valueOf rather than formatNumber, so
                // 12500 shows as 12500.
                long coinsBalance = value == null ? 0L : value.getCoinsBalance();
                ((TextView) viewGroup.findViewById(R.id.ttr_price_tv)).setText(String.valueOf(coinsBalance));
                ((ImageView) ((LinearLayout) viewGroup.findViewById(R.id.ttr_ll_type)).findViewById(R.id.ttr_small_price_icon)).setImageResource(R.drawable.ic_coins);
                ((TextView) ((LinearLayout) viewGroup.findViewById(R.id.ttr_ll_type)).findViewById(R.id.ttr_small_price_count)).setText(ImageLoader.formatNumber(diamondExchange.getPrice()));
                ((ImageView) ((LinearLayout) viewGroup.findViewById(R.id.ttr_ll_type)).findViewById(R.id.ttr_small_product_icon)).setImageResource(R.drawable.icon_game_coin);
                ((TextView) ((LinearLayout) viewGroup.findViewById(R.id.ttr_ll_type)).findViewById(R.id.ttr_small_product_tv)).setText(ImageLoader.formatNumber(diamondExchange.getAmount()));
                ((LinearLayout) viewGroup.findViewById(R.id.ttr_btn_ll)).setOnClickListener(new GameCoinsClickListener(fragment, 1));
                return;
            }
        }
    }
}
