/*
 * Posted 3.5 seconds after a reward title appears. For a signed-in non-tourist account it stops
 * the reward timer state and hides the reward layout (8 is GONE); otherwise it does nothing.
 */
package app.ui.anim;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.video.ui.FullScreenVideoActivity;

import java.util.Objects;

import app.reward.RewardTimer;

public class HideAdTask implements Runnable {
    public final FullScreenVideoActivity activity;

    public HideAdTask(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AccountHelper.getInstance().getAccount() != null && !AccountHelper.getInstance().isTourist) {
            RewardTimer.getInstance().state.stop();
            Objects.requireNonNull(RewardTimer.getInstance());
            this.activity.rewardLayout.setVisibility(8);
        }
    }
}
