/*
 * Join callback for a tribe row that does nothing on a successful change and, on error, restores
 * the join button from the holder's current tribe.
 */
package com.fentedex.news.search.adapter;

import com.fentedex.news.search.data.SearchTribe;
import com.fentedex.news.tribe.TribeJoinManager;

import java.util.Objects;

public final class TribeFollowListener implements TribeJoinManager.JoinCallback {

    public final SearchTribeAdapter.ViewHolder holder;

    public TribeFollowListener(SearchTribeAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onJoinChanged(boolean joined) {

    }

    @Override
    public void onError2(Throwable throwable) {
        // The restore applies only while the button tag still matches holder.tribe; a null tribe
        // or null isJoined shows as not joined.
        if (Objects.equals(holder.followButton.getTag(), holder.tribe)) {
            SearchTribe tribe = holder.tribe;
            holder.followButton.setFollowed(tribe != null && Boolean.TRUE.equals(tribe.isJoined()));
        }
    }
}
