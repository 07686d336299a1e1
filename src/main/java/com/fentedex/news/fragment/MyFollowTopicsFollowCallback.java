/*
 * Follow-result callback for one topic row. On a change, it asks the adapter to rebind that row's
 * current position with the "follow" payload. On failure, it passes the button's own isFollowed
 * flag back to setFollowed.
 */
package com.fentedex.news.fragment;

import com.fentedex.news.follow.FollowHelper;

public final class MyFollowTopicsFollowCallback implements FollowHelper.FollowCallback{

    public final MyFollowTopicsRecyclerViewAdapter adapter;
    public final MyFollowTopicsRecyclerViewAdapter.ViewHolder holder;

    public MyFollowTopicsFollowCallback(MyFollowTopicsRecyclerViewAdapter adapter, MyFollowTopicsRecyclerViewAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFollowChanged(boolean isFollowing) {
        adapter.notifyItemChanged(holder.getAdapterPosition(), "follow");

    }

    @Override
    public void onFailure(Throwable e) {
        holder.followButton.setFollowed(holder.followButton.isFollowed);
    }
}
