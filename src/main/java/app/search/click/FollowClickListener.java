/*
 * Turns FollowButton follow events into FollowHelper.followWithLogin requests for three kinds of
 * target. Each constructor fixes both the type code and the matching target. onFollow relies on
 * that pairing to cast target back to the right class. People and topic rows first tag the row's
 * button with its data object, build a FollowLabelData from it and pass a row listener for the
 * result. Video items build the label from the publisher, pass no listener and send a follow
 * report instead.
 */
package app.search.click;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.search.adapter.PeopleFollowListener;
import com.fentedex.news.search.adapter.SearchPeopleAdapter;
import com.fentedex.news.search.adapter.SearchTopicsAdapter;
import com.fentedex.news.search.adapter.TopicFollowListener;
import com.fentedex.news.search.data.SearchPeople;
import com.fentedex.news.search.data.SearchTopic;
import com.fentedex.news.video.adapter.NewVideoHolder;
import com.fentedex.news.widget.FollowButton;

public final class FollowClickListener implements FollowButton.FollowListener {
    /**
     * 0 means a people row, 1 a topic row, and any other value a ListVideo; only the constructors
     * set it.
     */
    public final int type;
    /**
     * Stored as Object and cast in onFollow, so it must match the class chosen by type.
     */
    public final Object target;

    public FollowClickListener(SearchPeopleAdapter.ViewHolder viewHolder) {
        this.type = 0;
        this.target = viewHolder;
    }

    public FollowClickListener(SearchTopicsAdapter.ViewHolder viewHolder) {
        this.type = 1;
        this.target = viewHolder;
    }

    public FollowClickListener(ListVideo article) {
        this.type = 2;
        this.target = article;
    }

    @Override // com.fentedex.news.widget.FollowButton.FollowListener
    public final void onFollow(FollowButton followButton) {
        // Stays false when the data's isFollowed is null, so an unknown state is sent as not
        // followed.
        boolean followed = false;
        switch (this.type) {
            case 0:
                SearchPeopleAdapter.ViewHolder peopleHolder = (SearchPeopleAdapter.ViewHolder) this.target;
                SearchPeople people = peopleHolder.people;
                // A row not yet bound to a person makes the click do nothing.
                if (people != null) {
                    // Tagging the button with the current person ties the button to the row's data
                    // at click time.
                    peopleHolder.followButton.setTag(people);
                    FollowHelper followHelper = FollowHelper.getInstance();
                    FollowLabelData followLabelData = new FollowLabelData();
                    followLabelData.id = people.getId();
                    followLabelData.name = people.getName();
                    Boolean isFollowed = people.isFollowed();
                    if (isFollowed != null) {
                        followed = isFollowed.booleanValue();
                    }
                    followLabelData.isFollowed = followed;
                    followLabelData.followType = people.getFollowType();
                    // PeopleFollowListener gets the whole holder so it can act on that row once
                    // the request finishes.
                    followHelper.followWithLogin(followLabelData, new PeopleFollowListener(peopleHolder));
                    return;
                }
                return;
            case 1:
                SearchTopicsAdapter.ViewHolder topicHolder = (SearchTopicsAdapter.ViewHolder) this.target;
                SearchTopic topic = topicHolder.topic;
                // Same as the people row: with no bound topic, the click is ignored.
                if (topic != null) {
                    topicHolder.followButton.setTag(topic);
                    FollowHelper followHelper2 = FollowHelper.getInstance();
                    FollowLabelData followLabelData2 = new FollowLabelData();
                    followLabelData2.id = topic.getId();
                    followLabelData2.name = topic.getName();
                    // A null Boolean leaves followed at false, so a topic with unknown state is
                    // sent as not followed.
                    Boolean isFollowed2 = topic.isFollowed();
                    if (isFollowed2 != null) {
                        followed = isFollowed2.booleanValue();
                    }
                    followLabelData2.isFollowed = followed;
                    followLabelData2.followType = topic.getFollowType();
                    // TopicFollowListener gets the row holder so it can act on that row once the
                    // request finishes.
                    followHelper2.followWithLogin(followLabelData2, new TopicFollowListener(topicHolder));
                    return;
                }
                return;
            default:
                // Unlike the two row paths, this path checks no target data for null before using
                // it.
                ListVideo article = (ListVideo) this.target;
                int videoViewType = NewVideoHolder.VIEW_TYPE;
                FollowLabelData followLabelData3 = new FollowLabelData();
                ArticleSource articleSource = article.publisher;
                followLabelData3.id = articleSource.authorId;
                followLabelData3.displayName = articleSource.name;
                // name copies displayName, so both fields hold the publisher name.
                followLabelData3.name = followLabelData3.displayName;
                followLabelData3.logo = articleSource.authorLogo;
                followLabelData3.followType = articleSource.type;
                // A null listener means no callback comes back, so no view is updated from the
                // result.
                FollowHelper.getInstance().followWithLogin(followLabelData3, null);
                // Only the video path sends a report, with the author id as item id, sent right
                // after the request is issued.
                AnalyticsReporter.report(new Report.Builder().itemId(followLabelData3.id).sourceType("1").action("follow").refer("video_recommend_list").build());
                return;
        }
    }
}
