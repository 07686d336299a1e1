/*
 * Reacts to a follow-button click in one of two modes fixed by the constructor: mode 0 follows the
 * publisher of a video feed item, and mode 1 joins a suggested tribe or opens it once joined. Both
 * constructors put their two arguments into the untyped source and holder fields, and
 * onFollow casts them back according to k. The meaning of the two fields therefore swaps
 * between modes. Every follow or join also sends one analytics report.
 */
package app.callbacks;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.holder.VideoFeedViewHolder;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.tribe.TribeJoinManager;
import com.fentedex.news.tribe.adapter.TribesForYouAdapter;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.widget.FollowButton;

/**
 * Handles follow clicks for video feed publishers and join clicks for suggested tribes.
 */
public final class FollowButtonListener implements FollowButton.FollowListener {
    /**
     * Mode 0: source holds the publisher and holder holds the video feed view holder.
     */
    public FollowButtonListener(ArticleSource publisher, VideoFeedViewHolder videoHolder) {
        this.k = 0;
        this.source = publisher;
        this.holder = videoHolder;
    }
    /**
     * In mode 1 this field holds the tribe adapter's view holder, and the holder field holds the
     * TribeInfo.
     */
    public final Object source;
    public final Object holder;
    @Override
    public final void onFollow(FollowButton v) {
        switch (k){
            case 0: {
                final ArticleSource source=(ArticleSource) (this.source);
                final VideoFeedViewHolder holder=(VideoFeedViewHolder) (this.holder);
                // Builds the follow label from the publisher; its name fills both name and
                // displayName.
                FollowLabelData data = new FollowLabelData();
                data.id = source.authorId;
                data.name = source.name;
                data.displayName = source.name;
                data.logo = source.authorLogo;
                data.followType = source.type;
                // No callback is passed, so nothing here waits for the follow result.
                FollowHelper.getInstance().followWithLogin(data, null);
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(data.id)
                        .channelId(holder.channelId)
                        .sourceType("1")
                        .action("follow")
                        .refer(holder.getRefer())
                        .build());
                // The holder is flipped at once to the opposite of the button's current state,
                // without waiting for the server.
                holder.updateFollowState(!v.isFollowed);
                return;
            }
            default: {
                final TribesForYouAdapter.MyViewHolder holder0=(TribesForYouAdapter.MyViewHolder) (this.source);
                final TribeInfo tribe = (TribeInfo)(this.holder);
                // An unjoined tribe is joined and reported with source type "11"; an already
                // joined one only re-marks the button as followed and opens the tribe page.
                if (!v.isFollowed) {
                    TribeJoinManager.getInstance().toggleJoin(tribe,null);
                    AnalyticsReporter.report(new Report.Builder()
                                    .channelId(holder0.channelId)
                                    .itemId(tribe.id)
                                    .sourceType("11")
                                    .action("join")
                                    .refer("tribes_for_you").build());
                } else {
                    v.setFollowed(true);
                    holder0.openTribePage(tribe);
                }
                return;
            }
        }
    }
    // Selects which kind of holder this listener serves.
    public final int k;
    /**
     * Mode 1: source holds the tribe view holder and holder holds the tribe.
     */
    public FollowButtonListener(final TribesForYouAdapter.MyViewHolder holder,final TribeInfo tribe) {
        this.k=1;
        this.source=holder;
        this.holder=tribe;
    }
}
