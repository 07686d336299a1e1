/*
 * Sends one event kind to an ArticleListFragment, chosen by the type passed at construction, so
 * one class serves seven event subscriptions. Types 0, 1, 4, 5 and the default pass their payload
 * to articleListView or updateCommentLike. Type 2 scans the whole list to refresh download items.
 * Type 3 copies a match subscription flag into the sports header and the feed. Payloads are cast
 * without checks, so a payload of the wrong class throws ClassCastException.
 */
package app.home.listeners;

import article.ArticleRefreshEvent;
import app.callback3.ArticleListView;
import app.callback3.FollowHeaderAdapter;
import app.listening2.StringPair;
import app.payload.KeywordPayload;
import app.payload.MatchFlagPayload;
import app.payload.MatchPostPayload;
import app.payload.NoopPayloadC;
import app.payload.TimedFlagPayload;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.fragment.ArticleListFragment;

public final class ArticleEventConsumer implements io.reactivex.functions.Consumer {
    public final ArticleListFragment fragment;
    public final int type;

    public ArticleEventConsumer(ArticleListFragment fragment, int type) {
        this.type = type;
        // The switch has only a default branch, so every type stores the same fragment.
        switch (type) {
            default:
                this.fragment = fragment;
                break;
        }
    }

    @Override
    public final void accept(Object event) {
        int type = this.type;
        int startIndex = 0;
        switch (type) {
            case 0:
                ArticleListFragment playerHost = this.fragment;
                StringPair pair = (StringPair) event;
                ArticleListView playerListView = playerHost.listView;
                // This branch checks the list view and the payload for null before use; the other
                // branches call through them directly.
                if (playerListView != null && pair != null) {
                    playerListView.notifyPlayerChanged(pair.key, pair.value);
                }
                break;
            case 1:
                ArticleListFragment refreshHost = this.fragment;
                ArticleRefreshEvent refreshEvent = (ArticleRefreshEvent) event;
                // updateCommentLike receives false here; comment events in ArticleListConsumer pass
                // true to the same method.
                refreshHost.updateCommentLike(refreshEvent.data, false);
                break;
            case 2:
                ArticleListFragment downloadHost = this.fragment;
                // The payload only starts the scan; none of its contents are read.
                NoopPayloadC downloadPayload = (NoopPayloadC) event;

                for (int position = startIndex; position < downloadHost.listView.getItemCount(); ++position) {
                    BaseData data = (BaseData) downloadHost.listView.getData(position);
                    // Each ListArticle of type 16 gets a partial change with the payload
                    // "download", so its holder can rebind that part instead of the whole row.
                    if (data instanceof ListArticle && ((ListArticle) data).getType() == 16) {
                        downloadHost.adapter.notifyItemChanged(position, "download");
                    }
                }
                break;
            case 3:
                ArticleListFragment matchHost = this.fragment;
                MatchFlagPayload matchPayload = (MatchFlagPayload) event;
                String matchId = matchPayload.match.getMatchId();
                // The isLive flag of the payload is used as the new subscribed state.
                boolean subscribed = matchPayload.isLive;
                // The header match block is checked only in the sports and football channels, and
                // only when the list view is a FollowHeaderAdapter.
                if ("sports".equals(matchHost.channelId) || "football".equals(matchHost.channelId)) {
                    ArticleListView matchListView = matchHost.listView;
                    if (matchListView instanceof FollowHeaderAdapter) {
                        FollowHeaderAdapter headerAdapter = (FollowHeaderAdapter) matchListView;
                        for (Match match : headerAdapter.matches) {
                            if (match.getMatchId().equals(matchId)) {
                                // When the stored flag already equals the new state, the loop
                                // ends. Otherwise the flag is set, the row that holds matchBlock
                                // in newDatas is redrawn, and the loop goes on through the
                                // remaining matches.
                                if (match.isSubscribe() == subscribed) {
                                    break;
                                }
                                match.setSubscribe(subscribed);
                                headerAdapter.adapter.notifyItemChanged(headerAdapter.newDatas.indexOf(headerAdapter.matchItem));
                            }
                        }
                    }
                }

                // The feed-wide update also runs for for_you, so sports, football and for_you
                // feeds get the change even when no header match was touched.
                if ("sports".equals(matchHost.channelId) || "football".equals(matchHost.channelId) || "for_you".equals(matchHost.channelId)) {
                    matchHost.listView.allNotifyMatchSubscribed(subscribed, matchId);
                }
                break;
            case 4:
                ArticleListFragment topicHost = this.fragment;
                TimedFlagPayload topicPayload = (TimedFlagPayload) event;
                topicHost.listView.updateCommentNumTopicId(topicPayload);
                break;
            case 5:
                ArticleListFragment commentHost = this.fragment;
                MatchPostPayload postPayload = (MatchPostPayload) event;
                commentHost.listView.updateCommentNum(postPayload.postId, postPayload.position);
                break;
            // Every type above 5 lands here, so its payload is cast to KeywordPayload.
            default:
                ArticleListFragment shareHost = this.fragment;
                KeywordPayload keywordPayload = (KeywordPayload) event;
                shareHost.listView.updateShare(keywordPayload.keyword);
                break;
        }

    }
}
