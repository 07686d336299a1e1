/*
 * Follow callback for a topic row of the search results: nothing to do on a successful change;
 * on failure the follow button is reset from the row's current topic, unless the row was reused
 * meanwhile.
 */
package app.follow;

import com.fentedex.news.adapter.holder.SearchTopicViewHolder;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.search.data.SearchTopic;

import java.util.Objects;

public final class TopicFollowListener implements FollowHelper.FollowCallback {
    public final SearchTopicViewHolder holder;

    public TopicFollowListener(SearchTopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFollowChanged(boolean followed) {
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (Objects.equals(holder.followButton.getTag(), holder.topic)) {
            SearchTopic topic = holder.topic;
            holder.followButton.setFollowed(topic != null && Boolean.TRUE.equals(topic.isFollowed()));
        }
    }
}
