/*
 * Follow callback for a search topic row. On failure it resets the row's follow button from the
 * topic's stored flag; the change callback does nothing.
 */
package app.callbacks;

import com.fentedex.news.adapter.holder.SearchTopicViewHolder;
import com.fentedex.news.search.data.SearchTopic;
import com.fentedex.news.widget.FollowButton;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTopicFollowCallback implements com.fentedex.news.follow.FollowHelper.FollowCallback {
    public final SearchTopicViewHolder holder;

    @Override
    public void onFollowChanged(boolean isFollow) {
    }

    @Override
    public void onFailure(Throwable e) {
        // The button's tag identifies which topic the row currently shows, since rows can be
        // rebound while the request is pending.
        Object tag = holder.followButton.getTag();
        
        // restore the button state if it still shows the same topic
        if (Intrinsics.areEqual(tag, holder.topic)) {
            SearchTopicViewHolder topicViewHolder = holder;
            FollowButton followButton = topicViewHolder.followButton;
            SearchTopic topic = topicViewHolder.topic;

            // A null topic or a null isFollowed value both leave the button showing as not
            // followed.
            boolean followed = false;

            if (topic != null) {
                Boolean bool = topic.isFollowed();

                if (bool != null) {
                    followed = bool.booleanValue();
                }
            }

            followButton.setFollowed(followed);
        }
    }

    public SearchTopicFollowCallback(SearchTopicViewHolder searchTopicViewHolder) {
        holder = searchTopicViewHolder;
    }

}
