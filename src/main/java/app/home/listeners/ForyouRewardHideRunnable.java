/*
 * Posted by ForyouUiConsumer after the reward banner appears; when run it acts only for a
 * signed-in, non-tourist account, advancing the shared RewardTimer progress and then hiding the
 * fragment's reward layout, and does nothing for anyone else.
 */
package app.home.listeners;

import android.view.View;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.fragment.ForyouFragment;

import java.util.Objects;

import app.reward.RewardTimer;

public class ForyouRewardHideRunnable implements Runnable {
    public final ForyouFragment fragment;

    public ForyouRewardHideRunnable(ForyouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (AccountHelper.getInstance().getAccount() != null && !AccountHelper.getInstance().isTourist) {
            RewardTimer.getInstance().advanceProgress();
            Objects.requireNonNull(RewardTimer.getInstance());
            fragment.rewardLayout.setVisibility(View.GONE);
        }
    }
}
