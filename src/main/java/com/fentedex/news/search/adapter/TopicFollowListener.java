/*
 * Follow callback for a topic row that does nothing on a successful change and, on failure,
 * restores the follow button from the holder's current topic.
 */
package com.fentedex.news.search.adapter;

import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.search.data.SearchTopic;

import java.util.Objects;

public final class TopicFollowListener implements FollowHelper.FollowCallback {

    public final SearchTopicsAdapter.ViewHolder holder;

    public TopicFollowListener(SearchTopicsAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFollowChanged(boolean followed) {

    }

    @Override
    public void onFailure(Throwable throwable) {
        // The restore applies only while the button tag still matches holder.topic; a null topic
        // or null isFollowed shows as not followed.
        if (Objects.equals(holder.followButton.getTag(), holder.topic)) {
            SearchTopic topic = holder.topic;
            holder.followButton.setFollowed(topic != null && Boolean.TRUE.equals(topic.isFollowed()));
        }
    }
}
