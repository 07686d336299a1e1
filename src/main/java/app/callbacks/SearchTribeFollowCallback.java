/*
 * Join callback for a search tribe row. On error it resets the row's join button from the tribe's
 * stored joined flag; join changes are ignored.
 */
package app.callbacks;

import com.fentedex.news.adapter.holder.SearchTribeViewHolder;
import com.fentedex.news.search.data.SearchTribe;
import com.fentedex.news.widget.FollowButton;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTribeFollowCallback implements com.fentedex.news.tribe.TribeJoinManager.JoinCallback {
    public final SearchTribeViewHolder holder;

    @Override
    public void onJoinChanged(boolean z) {
    }

    @Override
    public void onError2(Throwable e) {
        // The tag stored on the button identifies which tribe the row currently shows.
        Object tag = holder.joinButton.getTag();

        // restore the button state if it still shows the same tribe
        if (Intrinsics.areEqual(tag, holder.tribe)) {
            SearchTribeViewHolder tribeViewHolder = holder;
            FollowButton joinButton = tribeViewHolder.joinButton;
            SearchTribe tribe = tribeViewHolder.tribe;
            // A null tribe or a null isJoined value both leave the button showing as not joined.
            boolean joined = false;
            if (tribe != null) {
                Boolean bool = tribe.isJoined();
                if (bool != null) {
                    joined = bool.booleanValue();
                }
            }
            joinButton.setFollowed(joined);
        }
    }

    public SearchTribeFollowCallback(SearchTribeViewHolder searchTribeViewHolder) {
        holder = searchTribeViewHolder;
    }

}
