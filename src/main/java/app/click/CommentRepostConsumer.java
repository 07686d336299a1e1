/*
 * Updates the micro blog detail fragment on comment and repost events, chosen by kind. Kind 0
 * adjusts the comment count. Any other kind only refreshes the repost area when the article id
 * matches.
 */
package app.click;

import android.text.TextUtils;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;

import app.payload.TimedFlagPayload;
import app.payload.UrlPayload;

public final class CommentRepostConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final MicroBlogDetailFragment fragment;

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                TimedFlagPayload payload = (TimedFlagPayload) object;
                if (payload != null && TextUtils.equals(payload.tag, this.fragment.article.topicId)) {
                    // commentTime remembers the time of the last counted event. The comment area
                    // is refreshed even when the event is a repeat.
                    long time = payload.timestamp;
                    ListArticle article = this.fragment.article;
                    // The same comment event is counted only once
                    if (time != article.commentTime) {
                        // A delete never takes the count below zero: commentNum 0 stays 0, while 3
                        // becomes 2.
                        if (payload.enabled) {
                            int commentNum = article.commentNum;
                            if (commentNum > 0) {
                                commentNum--;
                                article.commentNum = commentNum;
                            }
                        } else {
                            article.commentNum++;
                        }
                        article.commentTime = time;
                    }
                    this.fragment.actionButtons.refreshPart("comment", null);
                }
                return;
            }
            default: {
                UrlPayload payload = (UrlPayload) object;
                if (payload != null && TextUtils.equals(payload.url, this.fragment.article.id)) {
                    // Only the repost area is refreshed; no count changes here.
                    this.fragment.actionButtons.refreshPart("repost", null);
                }
                return;
            }
        }
    }

    public CommentRepostConsumer(MicroBlogDetailFragment microBlogDetailFragment, int n) {
        this.kind = n;
        this.fragment = microBlogDetailFragment;
    }
}
