/*
 * Follow callback for a search result row that ignores successful changes and, on failure, resets
 * the row's follow button to the person's recorded follow state.
 */
package app.callbacks;

import com.fentedex.news.adapter.holder.SearchPeopleViewHolder;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.search.data.SearchPeople;
import com.fentedex.news.widget.FollowButton;

import java.util.Objects;

public final class SearchPeopleFollowCallback implements FollowHelper.FollowCallback {
    public final SearchPeopleViewHolder holder;

    public SearchPeopleFollowCallback(
            SearchPeopleViewHolder searchPeopleViewHolder
    ) {
        this.holder = searchPeopleViewHolder;
    }

    @Override
    public void onFollowChanged(boolean isFollow) {
    }

    @Override
    public void onFailure(Throwable error) {
        // restore the button only if it still shows the same person
        if (Objects.equals(this.holder.followButton.getTag(), this.holder.person)) {
            SearchPeopleViewHolder searchPeopleViewHolder = this.holder;
            FollowButton followButton = searchPeopleViewHolder.followButton;
            SearchPeople person = searchPeopleViewHolder.person;
            // The button falls back to not followed when the person or its followed flag is null;
            // for example, a followed value of true restores a followed button.
            boolean isFollow = false;
            if (person != null) {
                Boolean followed = person.isFollowed();
                if (followed != null) {
                    isFollow = followed;
                }
            }
            followButton.setFollowed(isFollow);
        }
    }
}
