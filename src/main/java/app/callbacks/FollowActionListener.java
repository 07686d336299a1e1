/*
 * Handles follow clicks in four modes fixed by the constructor. Mode 0 is a big-picture feed
 * article's publisher, mode 1 a YouTube video's publisher, mode 2 a topic in the followed-topics
 * list, and mode 3 a topic in the ranking list. The untyped source and holder fields change
 * meaning with k, and onFollow casts them back. Modes 0 and 1 follow without a callback and
 * flip the holder's follow state at once. Modes 2 and 3 report first, then follow with a callback
 * built from the adapter and view holder.
 */
package app.callbacks;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.adapter.holder.BigPicViewHolder;
import com.fentedex.news.adapter.holder.VideoYoutubeViewHolder;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.fragment.MyFollowTopicsFollowCallback;
import com.fentedex.news.fragment.MyFollowTopicsRecyclerViewAdapter;
import com.fentedex.news.fragment.RankingTopicsAdapter;
import com.fentedex.news.fragment.RankingTopicsFollowCallback;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.widget.FollowButton;

/**
 * Handles follow clicks for feed publishers and followed topics, reporting each action.
 */
public final class FollowActionListener implements FollowButton.FollowListener {
    /**
     * Mode 2: source holds the followed-topics view holder and holder holds the topic label.
     */
    public FollowActionListener(MyFollowTopicsRecyclerViewAdapter.ViewHolder holder,FollowLabelData item) {
        this.source = holder;
        this.holder = item;
        this.k = 2;
    }
    /**
     * Mode 0: source holds the big-picture view holder and holder holds the article, not a view
     * holder.
     */
    public FollowActionListener(BigPicViewHolder holder,final ListArticle article) {
        this.source = holder;
        this.holder = article;
        this.k = 0;
    }
    public final Object source;
    public final Object holder;
    // Selects which kind of holder this listener serves.
    public final int k;
    /**
     * Mode 1: source holds the publisher and holder holds the video view holder.
     */
    public FollowActionListener(ArticleSource publisher, VideoYoutubeViewHolder videoHolder) {
        this.source=publisher;
        this.holder = videoHolder;
        k=1;
    }

    /**
     * Mode 3: source holds the ranking view holder and holder holds the topic label.
     */
    public FollowActionListener(RankingTopicsAdapter.ViewHolder holder, FollowLabelData item) {
        this.source = holder;
        this.holder = item;
        this.k=3;
    }
    @Override
    public final void onFollow(final FollowButton followButton) {
        switch (k){
            case 0: {
                final FollowLabelData data = new FollowLabelData();
                final ListArticle article=(ListArticle) holder;
                // The article must have a publisher; a null one throws on the next line.
                ArticleSource publisher = article.publisher;
                data.id = publisher.authorId;
                data.name = publisher.name;
                data.displayName = publisher.name;
                data.logo = publisher.authorLogo;
                data.followType = publisher.type;
                FollowHelper.getInstance().followWithLogin(data, null);
                // The report carries the article id and sid, "offline" as progress for offline
                // articles, and the publisher id as action parameter, with a fixed channel_list
                // refer.
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(article.id)
                        .channelId(((BaseViewHolder)source).channelId)
                        .sourceType("0")
                        .sid(article.sid)
                        .action("follow")
                        .progress(article.isOffline() ? "offline" : null)
                        .refer("channel_list")
                        .actionParam(article.publisher.authorId)
                        .build());
                ((BaseViewHolder) source).updateFollowState(!followButton.isFollowed);
                return;
            }
            case 1: {
                final ArticleSource publisher2=(ArticleSource) source;
                // Only channelId, getRefer and updateFollowState are used, so the base holder type
                // is enough.
                final BaseViewHolder videoHolder=(BaseViewHolder) holder;
                final FollowLabelData data2 = new FollowLabelData();
                data2.id = publisher2.authorId;
                data2.name = publisher2.name;
                data2.displayName = publisher2.name;
                data2.logo = publisher2.authorLogo;
                data2.followType = publisher2.type;
                FollowHelper.getInstance().followWithLogin(data2, null);
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(data2.id)
                        .channelId(videoHolder.channelId)
                        .sourceType("1")
                        .action("follow")
                        .refer(videoHolder.getRefer())
                        .build());
                // As in mode 0, the holder shows the opposite of the button's current state before
                // the follow completes.
                videoHolder.updateFollowState(!followButton.isFollowed);
                return;
            }
            case 2: {
                final MyFollowTopicsRecyclerViewAdapter.ViewHolder holder=(MyFollowTopicsRecyclerViewAdapter.ViewHolder) source;
                final FollowLabelData item=(FollowLabelData) this.holder;
                // The click is reported before following, with source type "2" and the adapter's
                // sourceTag as channel.
                AnalyticsReporter.report(new Report.Builder()
                        .channelId(holder.adapter.sourceTag)
                        .itemId(item.id)
                        .actionParam(item.followType)
                        .action("button_click")
                        .refer("channel_topic_follow")
                        .sourceType("2")
                        .build());
                // This branch does not change the follow state itself; it hands the adapter and
                // holder to the callback.
                FollowHelper.getInstance().followWithLogin(
                        item,
                        new MyFollowTopicsFollowCallback(holder.adapter, holder));
                return;
            }
            default: {
                final RankingTopicsAdapter.ViewHolder holder0=(RankingTopicsAdapter.ViewHolder) source;
                final FollowLabelData item0=(FollowLabelData) this.holder;
                // Same as mode 2, except the channel comes from the adapter's source field and the
                // callback is the ranking one.
                AnalyticsReporter.report(new Report.Builder()
                        .channelId(holder0.adapter.source)
                        .itemId(item0.id)
                        .actionParam(item0.followType)
                        .action("button_click")
                        .refer("channel_topic_follow")
                        .sourceType("2")
                        .build());
                FollowHelper.getInstance().followWithLogin(
                        item0,
                        new RankingTopicsFollowCallback(holder0.adapter, holder0));
                return;
            }
        }
    }
}
