/*
 * Sends one kind of event payload to an ArticleListFragment, with the kind fixed by the type
 * passed at construction, so one class serves seven subscriptions. accept casts the payload to the
 * class that type expects and calls the matching update. The types are 0 tribe join, 1 comment
 * change, 2 follow label, 3 vote, 4 own comment text, 5 like flags and, for any other value, a
 * repost url. A payload of the wrong class for its type throws ClassCastException.
 */
package app.home.listeners;

import app.event.FollowLabelEvent;
import app.payload.CommentPayload;
import app.payload.TextFlagPayload;
import app.payload.TextPairPayload;
import app.payload.UrlPayload;
import app.payload.VotePayload;
import app.tribe.TribeJoinEvent;

import com.fentedex.news.fragment.ArticleListFragment;

public final class ArticleListConsumer implements io.reactivex.functions.Consumer {
    public final ArticleListFragment fragment;
    public final int type;

    public ArticleListConsumer(ArticleListFragment fragment, int type) {
        this.type = type;
        // The switch has only a default branch, so every type stores the same fragment.
        switch (type) {
            default:
                this.fragment = fragment;
                break;
        }
    }

    @Override
    public final void accept(Object payload) {
        switch (type) {
            case 0:
                ArticleListFragment tribeHost = this.fragment;
                TribeJoinEvent joinEvent = (TribeJoinEvent) payload;
                tribeHost.listView.updateTribeJoin(joinEvent.tribeInfo);
                break;
            case 1:
                ArticleListFragment commentHost = this.fragment;
                CommentPayload commentPayload = (CommentPayload) payload;
                // updateCommentLike receives true here; the refresh path in ArticleEventConsumer
                // calls the same method with false.
                commentHost.updateCommentLike(commentPayload.comment, true);
                break;
            case 2:
                fragment.onRefreshArticleNoData((FollowLabelEvent) payload);
                break;
            case 3:
                ArticleListFragment voteHost = this.fragment;
                VotePayload votePayload = (VotePayload) payload;
                voteHost.listView.updateVote(votePayload.voteData);
                break;
            case 4:
                ArticleListFragment myCommentHost = this.fragment;
                TextPairPayload pairPayload = (TextPairPayload) payload;
                myCommentHost.listView.updateMyComment(pairPayload.first, pairPayload.second);
                break;
            case 5:
                ArticleListFragment likeHost = this.fragment;
                TextFlagPayload flagPayload = (TextFlagPayload) payload;
                likeHost.listView.articleUpdateLikeTopicId(flagPayload.text, flagPayload.flag, flagPayload.checked);
                break;
            // Every type above 5 lands here, so its payload is cast to UrlPayload.
            default:
                ArticleListFragment repostHost = this.fragment;
                UrlPayload urlPayload = (UrlPayload) payload;
                repostHost.listView.updateRepost(urlPayload.url);
                break;
        }

    }
}
