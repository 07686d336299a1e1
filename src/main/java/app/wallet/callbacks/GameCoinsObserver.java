/*
 * Reacts to three game coins LiveData streams, chosen by mode. Mode 0 spins or resets the refresh
 * icon, mode 1 posts a task built from a class onto the container, and any other mode fills the
 * price panel for an exchange offer. The offer branch reads the account info once, when the offer
 * arrives, so the red diamond balance it shows is a snapshot from that moment. It also binds the
 * panel's button to a ViewClickHandler for the fragment.
 */
package app.wallet.callbacks;

import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.britenex.R;
import com.galviza.wallet.api.DiamondList;
import com.galviza.wallet.fragment.GameCoinsFragment;

import ui.handlers.ViewClickHandler;
import app.storage.ImageLoader;
import gift.anim.GiftTaskRunnable;

public final class GameCoinsObserver implements Observer {
    public final int mode;
    public final GameCoinsFragment fragment;

    public GameCoinsObserver(GameCoinsFragment gameCoinsFragment, int i) {
        this.mode = i;
        this.fragment = gameCoinsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                GameCoinsFragment gameCoinsFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                GameCoinsFragment.Companion companion = GameCoinsFragment.COMPANION;
                if (bool.booleanValue()) {
                    // a very long rotation keeps the icon spinning until it is cancelled
                    ViewPropertyAnimator animator = gameCoinsFragment.getBinding().refreshIcon.animate().rotation(360000.0F).setInterpolator(new LinearInterpolator()).setDuration(800000L);
                    // 360000 degrees over 800000 ms gives 1000 turns at 800 ms each, roughly 13
                    // minutes of spinning unless a false value cancels it.
                    animator.start();
                    return;
                }
                // cancel stops at the current angle, so the rotation is set back to 0 to leave the
                // icon upright.
                gameCoinsFragment.getBinding().refreshIcon.animate().cancel();
                gameCoinsFragment.getBinding().refreshIcon.setRotation(0.0F);
                return;
            }
            case 1: {
                GameCoinsFragment gameCoinsFragment = this.fragment;
                Class cls = (Class) obj;
                GameCoinsFragment.Companion companion = GameCoinsFragment.COMPANION;
                // Posting queues the task on the container's message queue, so it runs after this
                // dispatch returns.
                gameCoinsFragment.getBinding().container.post(new GiftTaskRunnable(gameCoinsFragment, cls));
                return;
            }
            default: {
                GameCoinsFragment gameCoinsFragment = this.fragment;
                DiamondList.DiamondExchange diamondExchange = (DiamondList.DiamondExchange) obj;
                GameCoinsFragment.Companion companion = GameCoinsFragment.COMPANION;
                // The panel is made visible before it is filled. Every child is looked up by id
                // inside it, so the layout must contain each id used below, or findViewById
                // returns null and the following call throws.
                gameCoinsFragment.getBinding().priceLayout.root.setVisibility(0);
                // All lookups go through this root, and rtt_ll_type is searched again for each
                // small field rather than being kept in a variable.
                ViewGroup root = gameCoinsFragment.getBinding().priceLayout.root;
                ((ImageView) root.findViewById(R.id.rtt_price_icon)).setImageResource(R.drawable.ic_red_diamond);
                // The large row shows the balance as plain String.valueOf digits, while the small
                // row formats the offer's price and amount with ImageLoader.formatNumber. For
                // example, a balance of 1500 always appears as 1500, whatever style that helper
                // uses.
                UserAccount value = gameCoinsFragment.getViewModel().accountInfoLiveData.getValue();
                // Missing account info shows a red diamond balance of 0.
                long redDiamonds = 0;
                if (value != null) {
                    redDiamonds = value.getRedDiamondsBalance();
                }
                ((TextView) root.findViewById(R.id.rtt_price_tv)).setText(String.valueOf(redDiamonds));
                ((ImageView) ((LinearLayout) root.findViewById(R.id.rtt_ll_type)).findViewById(R.id.rtt_small_price_icon)).setImageResource(R.drawable.ic_red_diamond);
                ((TextView) ((LinearLayout) root.findViewById(R.id.rtt_ll_type)).findViewById(R.id.rtt_small_price_tv)).setText(ImageLoader.formatNumber(diamondExchange.getPrice()));
                ((ImageView) ((LinearLayout) root.findViewById(R.id.rtt_ll_type)).findViewById(R.id.rtt_small_product_icon)).setImageResource(R.drawable.icon_game_coin);
                ((TextView) ((LinearLayout) root.findViewById(R.id.rtt_ll_type)).findViewById(R.id.rtt_small_product_tv)).setText(ImageLoader.formatNumber(diamondExchange.getAmount()));
                ((LinearLayout) root.findViewById(R.id.rtt_btn_ll)).setOnClickListener(new ViewClickHandler(gameCoinsFragment));
                return;
            }
        }
    }
}
