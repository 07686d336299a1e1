/*
 * Reacts to two kinds of events for a micro blog detail screen, with kind choosing the branch.
 * Kind 0 treats the object as a follow-label change and updates the follow button when it concerns
 * the author of the shown article. Any other kind treats the object as a reward payload that
 * shows, animates or hides the reward tip. Both branches read and write the activity's fields
 * directly. A shown tip is handed to a RewardHideTask posted 3.5 seconds later.
 */
package app.click;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.galviza.britenex.R;

import app.payload.TitleAutoPlayPayload;
import app.reward.RewardTimer;
import app.event.FollowLabelEvent;
import app.util9.ThreadUtils;

public final class FollowAndRewardConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final MicroBlogDetailActivity activity;

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                FollowLabelEvent event = (FollowLabelEvent) object;
                if (event != null) {
                    FollowLabelData followLabel = event.followLabelData;
                    if (followLabel != null) {
                        ListArticle article = this.activity.article;
                        if (article != null) {
                            ArticleSource publisher = article.publisher;
                            // The follow state changes only when the label id equals the
                            // publisher's authorId. TextUtils.equals treats two nulls as equal, so
                            // a null authorId matches a null label id.
                            if (publisher != null && TextUtils.equals(publisher.authorId, followLabel.id)) {
                                // Stores the flag on the publisher and redraws the follow button.
                                this.activity.setLoadMoreEnabled(followLabel.isFollowed);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                TitleAutoPlayPayload payload = (TitleAutoPlayPayload) object;
                // While the screen is paused, the payload is ignored and the shared timer just
                // advances.
                if (this.activity.paused) {
                    RewardTimer.getInstance().advanceProgress();
                } else if (payload.autoPlay) {
                    this.activity.rewardText.setVisibility(0);
                    this.activity.rewardText.setText(payload.title);
                    this.activity.rewardBgView.setVisibility(0);
                    // Only a signed-in, non-tourist account gets the entry animations; others
                    // still see the tip, without animation.
                    if (AccountHelper.getInstance().getAccount() != null && !AccountHelper.getInstance().isTourist) {
                        Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.reward_show);
                        this.activity.rewardText.startAnimation(animation);
                        Animation backgroundAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.reward_show_bg);
                        this.activity.rewardBgView.startAnimation(backgroundAnimation);
                    }
                    ThreadUtils.postDelayed(new RewardHideTask(this.activity), 3500L);
                } else {
                    // INVISIBLE (4) keeps the layout space. The progress bar first takes the
                    // timer's current progress, and only then is bound to the timer with the
                    // activity's listener.
                    this.activity.rewardText.setVisibility(4);
                    this.activity.rewardBgView.setVisibility(4);
                    this.activity.rewardProgress.setProgress(RewardTimer.getInstance().state.progress);
                    RewardTimer.getInstance().animateToTarget(this.activity.rewardProgress, this.activity.progressListener);
                }
                return;
            }
        }
    }

    public FollowAndRewardConsumer(MicroBlogDetailActivity microBlogDetailActivity, int n) {
        this.kind = n;
        this.activity = microBlogDetailActivity;
    }
}
