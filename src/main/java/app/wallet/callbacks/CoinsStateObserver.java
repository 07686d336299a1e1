/*
 * Handles three more coins-screen streams, chosen by the constructor's mode. Mode 0 opens the
 * payment failure dialog with the received code, mode 1 shows the account's formatted coin
 * balance, and any other mode starts or stops the refresh icon's spin. The spin branch depends on
 * true and false values arriving in turn, because only a false value cancels the animation and
 * resets the angle.
 */
package app.wallet.callbacks;

import android.os.Bundle;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.wallet.fragment.CoinsFragment;
import com.galviza.wallet.fragment.GpPayFailDialogFragment;

import app.storage.ImageLoader;

public final class CoinsStateObserver implements Observer {
    public final int mode;
    public final CoinsFragment fragment;

    public CoinsStateObserver(CoinsFragment coinsFragment, int i) {
        this.mode = i;
        this.fragment = coinsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                CoinsFragment coinsFragment = this.fragment;
                int code = ((Integer) obj).intValue();
                CoinsFragment.Companion companion = CoinsFragment.Companion;
                GpPayFailDialogFragment gpPayFailDialogFragment = new GpPayFailDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("code", code);
                // Type 0 marks the coins screen; the aristocracy screen sends 1 for the same
                // dialog under the same tag.
                bundle.putInt("type", 0);
                gpPayFailDialogFragment.setArguments(bundle);
                gpPayFailDialogFragment.show(coinsFragment.getChildFragmentManager(), "gp_fail_dialog");
                return;
            }
            case 1: {
                CoinsFragment coinsFragment = this.fragment;
                UserAccount userAccount = (UserAccount) obj;
                CoinsFragment.Companion companion = CoinsFragment.Companion;
                // The long balance is boxed and passed through ImageLoader.formatNumber, so the
                // text follows that helper's format rather than the raw digits.
                coinsFragment.getBinding().balance.setText(ImageLoader.formatNumber(Long.valueOf(userAccount.getCoinsBalance())));
                return;
            }
            default: {
                CoinsFragment coinsFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                CoinsFragment.Companion companion = CoinsFragment.Companion;
                if (bool.booleanValue()) {
                    // a very long rotation keeps the icon spinning until it is cancelled
                    ViewPropertyAnimator animator = coinsFragment.getBinding().refreshIcon.animate().rotation(360000.0F).setInterpolator(new LinearInterpolator()).setDuration(800000L);
                    // 360000 degrees over 800000 ms is 1000 turns at 800 ms each, so the icon
                    // would stop on its own only after about 13 minutes.
                    animator.start();
                    return;
                }
                // cancel leaves the icon at whatever angle it had reached, so the rotation is set
                // back to 0 to make it upright for the next spin.
                coinsFragment.getBinding().refreshIcon.animate().cancel();
                coinsFragment.getBinding().refreshIcon.setRotation(0.0F);
                return;
            }
        }
    }
}
