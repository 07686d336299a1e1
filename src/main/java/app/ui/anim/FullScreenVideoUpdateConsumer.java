/*
 * Applies comment, share and follow events to the articles held by the full-screen video screen
 * and rebinds changed rows with a named payload. Kind 0 takes a TimedFlagPayload, kind 1 a
 * KeywordPayload and kind 2 a FollowLabelEvent.
 */
package app.ui.anim;

import android.text.TextUtils;

import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.video.ui.FullScreenVideoActivity;

import java.util.Objects;

import app.event.EnabledEvent;
import app.event.FollowLabelEvent;
import app.payload.KeywordPayload;
import app.payload.TimedFlagPayload;

import io.reactivex.functions.Consumer;

public final class FullScreenVideoUpdateConsumer implements Consumer {
    /**
     * Chosen at construction; accept casts the event to the type of that branch.
     */
    public final int kind;

    public FullScreenVideoUpdateConsumer(FullScreenVideoActivity fullScreenVideoActivity, int kind) {
        this.kind = kind;
        this.activity = fullScreenVideoActivity;
    }

    public final FullScreenVideoActivity activity;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FullScreenVideoActivity commentActivity = this.activity;
                TimedFlagPayload timedFlagPayload = (TimedFlagPayload) obj;
                int size = commentActivity.articles.size();
                for (int index = 0; index < size; index++) {
                    ListArticle listArticle = commentActivity.articles.get(index);
                    // Comments match on topicId, and only the first matching article is handled.
                    if (TextUtils.equals(timedFlagPayload.tag, listArticle.topicId)) {
                        long commentTime = timedFlagPayload.timestamp;
                        // The timestamp guards against counting the same event twice: a repeat
                        // with the stored commentTime leaves the count alone but still rebinds the
                        // row.
                        if (commentTime != listArticle.commentTime) {
                            boolean deleted = timedFlagPayload.enabled;
                            int commentNum = listArticle.commentNum;
                            // Example: commentNum 5 with enabled set becomes 4; with enabled clear
                            // it becomes 6.
                            if (deleted) {
                                listArticle.commentNum = Math.max(commentNum - 1, 0);
                            } else {
                                listArticle.commentNum = commentNum + 1;
                            }
                            // Saving the timestamp is what makes the next identical event leave
                            // the count unchanged.
                            listArticle.commentTime = commentTime;
                        }
                        commentActivity.adapter.notifyItemChanged(index, "comment");
                        return;
                    }
                }
                return;
            case 1:
                FullScreenVideoActivity shareActivity = this.activity;
                KeywordPayload keywordPayload = (KeywordPayload) obj;
                boolean autoPlay = FullScreenVideoActivity.sAutoPlay;
                Objects.requireNonNull(shareActivity);
                String keyword = keywordPayload.keyword;
                int size2 = shareActivity.articles.size();
                for (int index2 = 0; index2 < size2; index2++) {
                    ListArticle listArticle2 = shareActivity.articles.get(index2);
                    // isShare makes the share count grow at most once per article; an already
                    // shared match is skipped and the scan goes on to later items.
                    if (TextUtils.equals(keyword, listArticle2.id) && !listArticle2.isShare) {
                        listArticle2.isShare = true;
                        listArticle2.shareNum++;
                        shareActivity.adapter.notifyItemChanged(index2, "share");
                        return;
                    }
                }
                return;
            case 2:
                FullScreenVideoActivity followActivity = this.activity;
                FollowLabelEvent followLabelEvent = (FollowLabelEvent) obj;
                boolean autoPlay2 = FullScreenVideoActivity.sAutoPlay;
                Objects.requireNonNull(followActivity);
                // Follow state is keyed by author id.
                String id = followLabelEvent.followLabelData.getId();
                boolean isFollowed = followLabelEvent.followLabelData.isFollowed();
                int size3 = followActivity.articles.size();
                // Unlike the other branches, this one does not stop at the first match, since
                // several videos can share a publisher; articles without a publisher are skipped.
                for (int index3 = 0; index3 < size3; index3++) {
                    ListArticle listArticle3 = followActivity.articles.get(index3);
                    ArticleSource articleSource = listArticle3.publisher;
                    if (articleSource != null && TextUtils.equals(articleSource.authorId, id)) {
                        listArticle3.publisher.isFollow = isFollowed;
                        followActivity.adapter.notifyItemChanged(index3, "follow");
                    }
                }
                return;
            default:
                FullScreenVideoActivity enabledActivity = this.activity;
                EnabledEvent enabledEvent = (EnabledEvent) obj;
                boolean autoPlay3 = FullScreenVideoActivity.sAutoPlay;
                Objects.requireNonNull(enabledActivity);
                boolean enabled = enabledEvent.enabled;
                return;
        }
    }
}
