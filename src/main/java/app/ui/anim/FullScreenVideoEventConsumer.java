/*
 * Applies like, repost, sound and reward events to the full-screen video screen. Kinds 0 and 1
 * find the matching article in the activity's list, change its counters and rebind that row with a
 * named payload. Kind 2 refreshes the sound icon. Any other kind shows or hides the reward title
 * and drives the reward progress. The payload type of each event must match the kind.
 */
package app.ui.anim;

import android.text.TextUtils;
import android.view.animation.AnimationUtils;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.video.ui.FullScreenVideoActivity;
import com.galviza.britenex.R;

import java.util.Objects;

import app.audio.AudioMuteManager;
import app.event.VisibilityEvent;
import app.payload.TextFlagPayload;
import app.payload.TitleAutoPlayPayload;
import app.payload.UrlPayload;
import app.reward.RewardTimer;
import app.util9.AppUtilHolder;

import io.reactivex.functions.Consumer;

public final class FullScreenVideoEventConsumer implements Consumer {
    public final int kind;

    public FullScreenVideoEventConsumer(FullScreenVideoActivity fullScreenVideoActivity, int kind) {
        this.kind = kind;
        this.activity = fullScreenVideoActivity;
    }

    public final FullScreenVideoActivity activity;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FullScreenVideoActivity likeActivity = this.activity;
                TextFlagPayload textFlagPayload = (TextFlagPayload) obj;
                boolean autoPlay = FullScreenVideoActivity.sAutoPlay;
                Objects.requireNonNull(likeActivity);
                String topicId = textFlagPayload.text;
                boolean liked = textFlagPayload.flag;
                boolean checked = textFlagPayload.checked;
                int size = likeActivity.articles.size();
                // Scans in list order and stops at the first article whose topicId equals the
                // payload text.
                for (int index = 0; index < size; index++) {
                    ListArticle listArticle = likeActivity.articles.get(index);
                    if (TextUtils.equals(topicId, listArticle.topicId)) {
                        // When checked is set only the flag changes; otherwise the count moves by
                        // one. Example: likeNum 10 with liked true gives 11 and like "1"; liked
                        // false gives 9 and "0".
                        if (!checked) {
                            if (liked) {
                                listArticle.likeNum++;
                            } else {
                                listArticle.likeNum--;
                            }
                        }
                        listArticle.like = liked ? "1" : "0";
                        // The "like" payload lets the adapter rebind just that part of the row
                        // instead of the whole item.
                        likeActivity.adapter.notifyItemChanged(index, "like");
                        break;
                    }
                }
                return;
            case 1:
                FullScreenVideoActivity repostActivity = this.activity;
                UrlPayload urlPayload = (UrlPayload) obj;
                boolean autoPlay2 = FullScreenVideoActivity.sAutoPlay;
                Objects.requireNonNull(repostActivity);
                String url = urlPayload.url;
                int size2 = repostActivity.articles.size();
                for (int index2 = 0; index2 < size2; index2++) {
                    ListArticle listArticle2 = repostActivity.articles.get(index2);
                    // Repost matches on the article id, not topicId, and counts only the first
                    // match.
                    if (TextUtils.equals(url, listArticle2.id)) {
                        listArticle2.repostNum++;
                        repostActivity.adapter.notifyItemChanged(index2, "repost");
                        return;
                    }
                }
                return;
            case 2:
                FullScreenVideoActivity soundActivity = this.activity;
                VisibilityEvent visibilityEvent = (VisibilityEvent) obj;
                // The event's contents are not read; the icon always follows the current mute
                // state.
                soundActivity.binding.soundImage.setImageResource(AudioMuteManager.isMuted() ? R.drawable.icon_fullvideo_sound_close : R.drawable.icon_full_video_sound_open);
                return;
            default:
                FullScreenVideoActivity rewardActivity = this.activity;
                TitleAutoPlayPayload titleAutoPlayPayload = (TitleAutoPlayPayload) obj;
                boolean autoPlay3 = FullScreenVideoActivity.sAutoPlay;
                Objects.requireNonNull(rewardActivity);
                // With autoPlay the title and its background become visible (0 is VISIBLE); the
                // show animations run only for a signed-in non-tourist account.
                if (titleAutoPlayPayload.autoPlay) {
                    rewardActivity.rewardTextView.setVisibility(0);
                    rewardActivity.rewardTextView.setText(titleAutoPlayPayload.title);
                    rewardActivity.rewardBgView.setVisibility(0);
                    if (AccountHelper.getInstance().getAccount() != null && !AccountHelper.getInstance().isTourist) {
                        rewardActivity.rewardTextView.startAnimation(AnimationUtils.loadAnimation(rewardActivity, R.anim.reward_show));
                        rewardActivity.rewardBgView.startAnimation(AnimationUtils.loadAnimation(rewardActivity, R.anim.reward_show_bg));
                    }
                    // HideAdTask runs 3.5 seconds later and hides the reward layout under the same
                    // account check.
                    AppUtilHolder.postMainDelayed(new HideAdTask(rewardActivity), 3500L);
                } else {
                    // 4 is INVISIBLE, which keeps the views' space; the progress bar is then
                    // synced to the timer's saved progress.
                    rewardActivity.rewardTextView.setVisibility(4);
                    rewardActivity.rewardBgView.setVisibility(4);
                    rewardActivity.rewardProgressView.setProgress(RewardTimer.getInstance().state.progress);
                    // The bar animates to its end only while the current item can play; otherwise
                    // it stays at the synced value.
                    if (rewardActivity.isCurrentPlayable()) {
                        RewardTimer.getInstance().animateToEnd(rewardActivity.rewardProgressView, rewardActivity.rewardListener);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
