/*
 * One FollowButton listener type whose onFollow action depends on the constructor that built it.
 * Each constructor fixes kind and stores the matching target object. Kinds 0 and 5 follow directly
 * from label or video data and send an analytics report. Kinds 1 and 2 build a FollowLabelData
 * from a search person or topic. Kinds 3 and 4 join a search tribe. The search kinds do nothing
 * when their holder has no bound item.
 */
package app.callback3;

import app.follow.PeopleFollowListener;
import app.follow.TopicFollowListener;
import app.follow.TribeJoinListener;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.holder.SearchPeopleViewHolder;
import com.fentedex.news.adapter.holder.SearchTopicViewHolder;
import com.fentedex.news.adapter.holder.SearchTribeViewHolder;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.search.adapter.SearchTribeAdapter;
import com.fentedex.news.search.adapter.TribeFollowListener;
import com.fentedex.news.search.data.SearchPeople;
import com.fentedex.news.search.data.SearchTopic;
import com.fentedex.news.search.data.SearchTribe;
import com.fentedex.news.tribe.TribeJoinManager;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.widget.FollowButton;

public final class FollowClickListener implements FollowButton.FollowListener {
    /**
     * Set only by the constructors, from 0 to 5. Value 5 is handled by the default branch.
     */
    public final int kind;
    /**
     * Its runtime type matches kind, and the casts in onFollow rely on that pairing.
     */
    public final Object target;

    @Override
    public final void onFollow(FollowButton followButton) {
        switch (kind) {
            case 0:
                FollowLabelData followLabelData = (FollowLabelData) target;
                // Kind 0 reports before following, with sourceType "2" and refer
                // "inbox_recommend". recommendType is sent as text, for example 3 becomes "3".
                Report.Builder bldr = new Report.Builder();
                bldr.title(followLabelData.name);
                bldr.itemId(followLabelData.id);
                bldr.sourceType("2");
                bldr.action("follow");
                bldr.actionParam(String.valueOf(followLabelData.recommendType));
                bldr.refer("inbox_recommend");
                AnalyticsReporter.report(bldr.build());
                FollowHelper.getInstance().followWithLogin(followLabelData, null);
                break;
            case 1: {
                SearchPeopleViewHolder holder = (SearchPeopleViewHolder) target;
                SearchPeople people = holder.person;
                if (people != null) {
                    // The button is tagged with the search item before the follow request starts.
                    holder.followButton.setTag(people);
                    FollowHelper helper = FollowHelper.getInstance();
                    FollowLabelData data = new FollowLabelData();
                    data.id = people.getId();
                    data.name = people.getName();
                    Boolean followed = people.isFollowed();
                    // A null followed flag is treated as not followed. The same rule applies to
                    // the topic and tribe branches.
                    data.isFollowed = followed != null ? followed.booleanValue() : false;
                    data.followType = people.component6();
                    helper.followWithLogin(data, new PeopleFollowListener(holder));
                }
                break;
            }
            case 2: {
                SearchTopicViewHolder holder = (SearchTopicViewHolder) target;
                SearchTopic topic = holder.topic;
                if (topic != null) {
                    holder.followButton.setTag(topic);
                    FollowHelper helper = FollowHelper.getInstance();
                    FollowLabelData data = new FollowLabelData();
                    data.id = topic.getId();
                    data.name = topic.getName();
                    Boolean followed = topic.isFollowed();
                    data.isFollowed = followed != null ? followed.booleanValue() : false;
                    data.followType = topic.component7();
                    helper.followWithLogin(data, new TopicFollowListener(holder));
                }
                break;
            }
            case 3: {
                SearchTribeViewHolder holder = (SearchTribeViewHolder) target;
                SearchTribe tribe = holder.tribe;
                if (tribe != null) {
                    holder.joinButton.setTag(tribe);
                    TribeJoinManager helper = TribeJoinManager.getInstance();
                    // The tribe is built with 0L as its second argument, and only its joined flag
                    // and name are filled in.
                    TribeInfo info = new TribeInfo(tribe.getId(), 0L);
                    Boolean joined = tribe.isJoined();
                    info.isJoined = joined != null ? joined.booleanValue() : false;
                    info.name = tribe.getName();
                    helper.toggleJoin(info, new TribeJoinListener(holder));
                }
                break;
            }
            case 4: {
                // Same steps as kind 3, but for the SearchTribeAdapter holder, with
                // TribeFollowListener receiving the result.
                SearchTribeAdapter.ViewHolder holder = (SearchTribeAdapter.ViewHolder) target;
                SearchTribe tribe = holder.tribe;
                if (tribe != null) {
                    holder.followButton.setTag(tribe);
                    TribeJoinManager helper = TribeJoinManager.getInstance();
                    TribeInfo info = new TribeInfo(tribe.getId(), 0L);
                    Boolean joined = tribe.isJoined();
                    info.isJoined = joined != null ? joined.booleanValue() : false;
                    info.name = tribe.getName();
                    helper.toggleJoin(info, new TribeFollowListener(holder));
                }
                break;
            }
            default: {
                ListVideo listVideo = (ListVideo) target;
                FollowLabelData data = new FollowLabelData();
                // No null check here, so listVideo.publisher must be set.
                ArticleSource publisher = listVideo.publisher;
                data.id = publisher.authorId;
                // The publisher name fills both displayName and name.
                data.displayName = data.name = publisher.name;
                data.logo = publisher.authorLogo;
                data.followType = publisher.type;
                FollowHelper.getInstance().followWithLogin(data, null);
                // Unlike kind 0, the report is sent after the follow call, with sourceType "1" and
                // refer "video_recommend_list".
                AnalyticsReporter.report(new Report.Builder().itemId(data.id).sourceType("1").action("follow")
                        .refer("video_recommend_list").build());
                break;
            }
        }
    }

    public FollowClickListener(FollowLabelData feedHeadVideoFeedLabelHolder) {
        kind = 0;
        this.target = feedHeadVideoFeedLabelHolder;
    }

    public FollowClickListener(SearchPeopleViewHolder searchPeopleViewHolder) {
        kind = 1;
        this.target = searchPeopleViewHolder;
    }

    public FollowClickListener(SearchTopicViewHolder searchTopicViewHolder) {
        kind = 2;
        this.target = searchTopicViewHolder;
    }

    public FollowClickListener(SearchTribeViewHolder searchTribeViewHolder) {
        kind = 3;
        this.target = searchTribeViewHolder;
    }

    public FollowClickListener(SearchTribeAdapter.ViewHolder viewHolder) {
        kind = 4;
        this.target = viewHolder;
    }

    public FollowClickListener(ListVideo listVideo) {
        kind = 5;
        this.target = listVideo;
    }
}
