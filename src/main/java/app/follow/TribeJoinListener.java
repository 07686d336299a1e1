/*
 * Join callback for a tribe row of the search results: nothing to do on a successful change; on
 * error the join button is restored from the row's current tribe, unless the row was reused
 * meanwhile.
 */
package app.follow;

import com.fentedex.news.adapter.holder.SearchTribeViewHolder;
import com.fentedex.news.search.data.SearchTribe;
import com.fentedex.news.tribe.TribeJoinManager;

import java.util.Objects;

public final class TribeJoinListener implements TribeJoinManager.JoinCallback {
    public final SearchTribeViewHolder holder;

    public TribeJoinListener(SearchTribeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onJoinChanged(boolean joined) {
    }

    @Override
    public void onError2(Throwable throwable) {
        if (Objects.equals(holder.joinButton.getTag(), holder.tribe)) {
            SearchTribe tribe = holder.tribe;
            holder.joinButton.setFollowed(tribe != null && Boolean.TRUE.equals(tribe.isJoined()));
        }
    }
}
