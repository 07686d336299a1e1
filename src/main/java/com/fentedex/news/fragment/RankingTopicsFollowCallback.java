/*
 * Follow-result callback for one ranking topic row. On a change, it rebinds that row's current
 * adapter position with the "follow" payload. On failure, it re-applies the button's stored
 * isFollowed flag through setFollowed.
 */
package com.fentedex.news.fragment;

import com.fentedex.news.follow.FollowHelper;

public final class RankingTopicsFollowCallback implements FollowHelper.FollowCallback{

    public final RankingTopicsAdapter adapter;
    public final RankingTopicsAdapter.ViewHolder holder;

    public RankingTopicsFollowCallback(RankingTopicsAdapter adapter, RankingTopicsAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFollowChanged(boolean isFollowing) {
        this.adapter.notifyItemChanged(this.holder.getAdapterPosition(), "follow");
    }

    @Override
    public void onFailure(Throwable e) {
        holder.followButton.setFollowed(holder.followButton.isFollowed);
    }
}
