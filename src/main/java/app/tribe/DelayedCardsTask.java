/*
 * Livens a tribe tab's cards while the row is bound: every 3 seconds each card adds a few members
 * and posts to its counts, until the holder is recycled.
 */
package app.tribe;

import com.fentedex.news.tribe.adapter.holder.tab.TabOfRemoteConfigViewHolder;
import com.fentedex.news.widget.TribeCardView;

import app.util9.AppUtilHolder;

public final class DelayedCardsTask implements Runnable {
    public final TabOfRemoteConfigViewHolder holder;

    public DelayedCardsTask(TabOfRemoteConfigViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (!holder.loaded) {
            return;
        }
        for (TribeCardView cardView : holder.cardViews) {
            cardView.addRandomMembers();
            cardView.addRandomPosts();
        }
        AppUtilHolder.postMainDelayed(this, 3000L);
    }
}
