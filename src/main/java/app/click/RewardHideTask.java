/*
 * Runs 3.5 seconds after the reward tip is shown. For signed-in non-tourist accounts only, it
 * advances the shared reward progress and removes the reward layout with GONE (8); for other
 * accounts the layout stays as it is.
 */
package app.click;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;

import app.reward.RewardTimer;

public class RewardHideTask
implements Runnable {
    public final MicroBlogDetailActivity activity;

    public RewardHideTask(MicroBlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AccountHelper.getInstance().getAccount() == null || AccountHelper.getInstance().isTourist) {
            return;
        }
        RewardTimer.getInstance().advanceProgress();
        this.activity.rewardLayout.setVisibility(8);
    }
}
