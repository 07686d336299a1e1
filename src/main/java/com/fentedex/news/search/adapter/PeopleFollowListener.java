/*
 * Follow callback for a people row that does nothing on a successful change and, on failure,
 * resets the follow button from the holder's current SearchPeople.
 */
package com.fentedex.news.search.adapter;

import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.search.data.SearchPeople;

import java.util.Objects;

public final class PeopleFollowListener implements FollowHelper.FollowCallback {

    public final SearchPeopleAdapter.ViewHolder holder;

    public PeopleFollowListener(SearchPeopleAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFollowChanged(boolean followed) {

    }

    @Override
    public void onFailure(Throwable throwable) {
        // The reset happens only if the button's tag still equals holder.people, so a row reused
        // for someone else mid-request is left alone; a null person shows as not followed.
        if (Objects.equals(holder.followButton.getTag(), holder.people)) {
            SearchPeople people = holder.people;
            holder.followButton.setFollowed(people != null && Boolean.TRUE.equals(people.isFollowed()));
        }
    }
}
