/*
 * Login callback for a recommendation row's follow button: after a successful login it toggles the
 * follow for the row's label through the holder, and on failure it re-applies the button's current
 * followed value to the button.
 */
package com.fentedex.news.follow;

import com.fentedex.common.account.AutoLoginHelper;
import com.fentedex.common.data.FollowLabelData;

public class FollowLoginCallback implements AutoLoginHelper.LoginCallback {

    public final FollowRecommendAdapter.RecommendViewHolder holder;
    public final FollowLabelData data;

    public FollowLoginCallback(FollowRecommendAdapter.RecommendViewHolder holder, FollowLabelData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onSuccess() {
        holder.toggleFollow(data);
    }

    @Override
    public void onFailed() {
        holder.followButton.setFollowed(holder.followButton.isFollowed);
    }
}
