/*
 * Keeps the like and share counts of the micro blog detail fragment in step with incoming events,
 * with kind 0 for likes and any other kind for shares. After each change, it refreshes the
 * matching part of the interaction view.
 */
package app.click;

import android.text.TextUtils;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;

import app.payload.KeywordPayload;
import app.payload.TextFlagPayload;

public final class LikeShareConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final MicroBlogDetailFragment fragment;

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                TextFlagPayload payload = (TextFlagPayload) object;
                // Both branches read fragment.article, so the fragment must have it set before any
                // event arrives.
                if (payload != null && TextUtils.equals(payload.text, this.fragment.article.topicId)) {
                    boolean liked = payload.flag;
                    boolean wasLiked = "1".equals(this.fragment.article.like);
                    // The count moves only on a real change of state. Liking an unliked article
                    // adds one, unliking a liked article subtracts one, and a repeat leaves the
                    // count alone. With skipCount set, the count stays put but the flag is still
                    // stored.
                    if (!payload.checked) {
                        if (liked && !wasLiked) {
                            this.fragment.article.likeNum++;
                        } else if (!liked && wasLiked) {
                            this.fragment.article.likeNum--;
                        }
                    }
                    this.fragment.article.like = liked ? "1" : "0";
                    this.fragment.actionButtons.refreshPart("like", null);
                }
                return;
            }
            default: {
                KeywordPayload payload = (KeywordPayload) object;
                if (payload != null && TextUtils.equals(payload.keyword, this.fragment.article.id)) {
                    ListArticle article = this.fragment.article;
                    // isShare limits the share count to one increase per article.
                    if (!article.isShare) {
                        article.shareNum++;
                        article.isShare = true;
                        this.fragment.actionButtons.refreshPart("share", null);
                    }
                }
                return;
            }
        }
    }

    public LikeShareConsumer(MicroBlogDetailFragment microBlogDetailFragment, int n) {
        this.kind = n;
        this.fragment = microBlogDetailFragment;
    }
}
