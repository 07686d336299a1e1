/*
 * Keeps the red-diamonds screen in step with three LiveData streams, picked by mode. A loading
 * flag spins or resets the refresh icon. A load-state class is handed to a TaskRunnable posted on
 * the content layout. A single exchange offer fills the rtt exchange panel. Each branch casts its
 * value to the type its mode expects, so each instance must be registered on the matching stream.
 */
package app.wallet.callbacks;

import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.dispatch5.TaskRunnable;
import app.storage.ImageLoader;
import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.britenex.R;
import com.galviza.wallet.api.DiamondList;
import com.galviza.wallet.fragment.RedDiamondsFragment;

public final class RedDiamondsStateObserver implements Observer {
    // Selects which value this observer handles: 0 loading flag, 1 load state, else a single exchange offer.
    public final int mode;
    public final RedDiamondsFragment fragment;

    public RedDiamondsStateObserver(RedDiamondsFragment redDiamondsFragment, int i) {
        this.mode = i;
        this.fragment = redDiamondsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                Boolean bool = (Boolean) obj;
                RedDiamondsFragment fragment = this.fragment;
                int type = RedDiamondsFragment.DEFAULT_TYPE;
                if (bool.booleanValue()) {
                    // Keeps the refresh icon spinning while loading.
                    ViewPropertyAnimator animate = fragment.getBinding().refreshIcon.animate();
                    // Rotating to 360000 degrees over 800000 ms is 1000 turns at 800 ms each,
                    // about 13 minutes in all. The linear interpolator keeps the speed steady
                    // until the flag turns false.
                    animate.rotation(360000.0f);
                    animate.setInterpolator(new LinearInterpolator());
                    animate.setDuration(800000L);
                    animate.start();
                } else {
                    // Cancelling alone would leave the icon at whatever angle it had reached, so
                    // the rotation is reset to 0 afterwards.
                    fragment.getBinding().refreshIcon.animate().cancel();
                    fragment.getBinding().refreshIcon.setRotation(0.0f);
                }
                return;
            }
            case 1: {
                Class cls = (Class) obj;
                RedDiamondsFragment fragment = this.fragment;
                int type = RedDiamondsFragment.DEFAULT_TYPE;
                // The state class is not applied here. Posting defers it to the content layout's
                // queue, where the TaskRunnable built with the fragment and the class runs.
                fragment.getBinding().contentLayout.post(new TaskRunnable(fragment, cls));
                return;
            }
            default: {
                DiamondList.DiamondExchange diamondExchange = (DiamondList.DiamondExchange) obj;
                RedDiamondsFragment fragment = this.fragment;
                int type = RedDiamondsFragment.DEFAULT_TYPE;
                // The rtt panel is made visible before it is filled, in case it started hidden.
                fragment.getBinding().exchangePanel.rttLayout.setVisibility(0);
                ViewGroup viewGroup = fragment.getBinding().exchangePanel.rttLayout;
                ((ImageView) viewGroup.findViewById(R.id.rtt_price_icon)).setImageResource(R.drawable.ic_red_diamond);
                // The row then pairs the offer price with a red-diamond icon and the amount with a
                // game-coin icon. Its button row opens a RedDiamondsClickListener in mode 1, the
                // dialog path.
                UserAccount value = fragment.getViewModel().accountInfoLiveData.getValue();
                // The balance is 0 if no account has arrived, and it is shown as raw digits
                // through String.valueOf rather than formatNumber.
                long redDiamondsBalance = value == null ? 0L : value.getRedDiamondsBalance();
                ((TextView) viewGroup.findViewById(R.id.rtt_price_tv)).setText(String.valueOf(redDiamondsBalance));
                ((ImageView) ((LinearLayout) viewGroup.findViewById(R.id.rtt_ll_type)).findViewById(R.id.rtt_small_price_icon)).setImageResource(R.drawable.ic_red_diamond);
                ((TextView) ((LinearLayout) viewGroup.findViewById(R.id.rtt_ll_type)).findViewById(R.id.rtt_small_price_tv)).setText(ImageLoader.formatNumber(diamondExchange.getPrice()));
                ((ImageView) ((LinearLayout) viewGroup.findViewById(R.id.rtt_ll_type)).findViewById(R.id.rtt_small_product_icon)).setImageResource(R.drawable.icon_game_coin);
                ((TextView) ((LinearLayout) viewGroup.findViewById(R.id.rtt_ll_type)).findViewById(R.id.rtt_small_product_tv)).setText(ImageLoader.formatNumber(diamondExchange.getAmount()));
                ((LinearLayout) viewGroup.findViewById(R.id.rtt_btn_ll)).setOnClickListener(new RedDiamondsClickListener(fragment, 1));
                return;
            }
        }
    }
}
