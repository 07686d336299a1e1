/*
 * Follow callback for a people row of the search results: nothing to do on a successful change;
 * on failure the follow button is reset from the row's current person, unless the row was reused
 * for someone else meanwhile.
 */
package app.follow;

import com.fentedex.news.adapter.holder.SearchPeopleViewHolder;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.search.data.SearchPeople;

import java.util.Objects;

public final class PeopleFollowListener implements FollowHelper.FollowCallback {
    public final SearchPeopleViewHolder holder;

    public PeopleFollowListener(SearchPeopleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFollowChanged(boolean followed) {
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (Objects.equals(holder.followButton.getTag(), holder.person)) {
            SearchPeople people = holder.person;
            holder.followButton.setFollowed(people != null && Boolean.TRUE.equals(people.isFollowed()));
        }
    }
}
