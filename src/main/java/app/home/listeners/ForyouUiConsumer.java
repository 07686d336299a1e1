/*
 * Handles four streams for ForyouFragment, selected by type: 0 forwards a PostEvent to the
 * category view, 1 reacts to an EnabledEvent by clearing reposted items when disabled and then
 * reloading categories, 2 refreshes the feed only while the fragment is on screen, and any other
 * type drives the reward banner from a TitleAutoPlayPayload. The banner path shares RewardTimer's
 * singleton state with ForyouRewardHideRunnable, which it schedules to hide the banner later.
 */
package app.home.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.fragment.ForyouFragment;
import com.galviza.britenex.R;

import java.util.Objects;

import app.reward.RewardTimer;
import app.payload.NoopPayloadA;
import app.payload.TitleAutoPlayPayload;
import com.fentedex.common.account.AccountHelper;
import app.event.EnabledEvent;
import app.event.PostEvent;
import app.util9.AppUtilHolder;
import app.core2.AppConfig;
import app.callback3.CategoryView;

public final class ForyouUiConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final ForyouFragment fragment;

    public ForyouUiConsumer(ForyouFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object t) {
        // type selects which subscription of the fragment this consumer serves
        switch (type) {
            case 0: {
                ArticleListFragment fragment = this.fragment;
                PostEvent event = (PostEvent) t;
                int defaultIndex = ForyouFragment.DEFAULT_INDEX;
                ((CategoryView) fragment.listView).onPostEvent(event);
            }
            break;
            case 1: {
                ArticleListFragment fragment = this.fragment;
                EnabledEvent event = (EnabledEvent) t;
                int defaultIndex = ForyouFragment.DEFAULT_INDEX;
                // Throws NullPointerException for a null fragment before any view work.
                Objects.requireNonNull(fragment);
                // Clearing happens only for a disabled event; the loading call after it runs for
                // both values.
                if (!event.enabled) {
                    ((CategoryView) fragment.listView).clearRepostedItems();
                }
                ((CategoryView) fragment.listView).showCategoryLoading();
            }
            break;
            case 2: {
                ForyouFragment fragment = this.fragment;
                NoopPayloadA payload = (NoopPayloadA) t;
                int defaultIndex = ForyouFragment.DEFAULT_INDEX;
                // All three checks must pass: user-visible hint, shown, and not hidden; otherwise
                // the payload is dropped, not deferred here.
                if (fragment.getUserVisibleHint() && fragment.isVisible() && !fragment.isHidden()) {
                    fragment.refreshOnResume();
                }
            }
            break;
            default: {
                ForyouFragment fragment = this.fragment;
                TitleAutoPlayPayload event = (TitleAutoPlayPayload) t;
                // While paused only the shared timer progress advances and no view changes.
                if (fragment.isPaused) {
                    RewardTimer.getInstance().advanceProgress();
                    return;
                }
                // autoPlay true shows the title banner; false hides it and animates the progress
                // view from the timer's current state.
                if (event.autoPlay) {
                    fragment.rewardText.setVisibility(View.VISIBLE);
                    fragment.rewardBackground.setVisibility(View.VISIBLE);
                    fragment.rewardText.setText(event.title);
                    // only signed-in, non-tourist accounts get the reward animation
                    if (AccountHelper.getInstance().getAccount() != null && !AccountHelper.getInstance().isTourist) {
                        Animation show = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.reward_show);
                        fragment.rewardText.startAnimation(show);
                        Animation showbg = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.reward_show_bg);
                        fragment.rewardBackground.startAnimation(showbg);
                    }
                    // Scheduled for every autoPlay event with a delay of 3500, but the runnable
                    // acts only for signed-in non-tourist accounts, so for others the banner stays
                    // visible.
                    AppUtilHolder.postMainDelayed(new ForyouRewardHideRunnable(fragment), 3500L);
                } else {
                    fragment.rewardText.setVisibility(View.INVISIBLE);
                    fragment.rewardBackground.setVisibility(View.INVISIBLE);
                    // Sets the bar to the saved state first so the animation starts from there
                    // rather than from the view's previous value.
                    fragment.progressView.setProgress(RewardTimer.getInstance().state.progress);
                    RewardTimer.getInstance().animateToTarget(fragment.progressView, fragment.progressListener);
                }
            }
        }
    }
}
