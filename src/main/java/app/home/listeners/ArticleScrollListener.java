/*
 * Tracks scrolling in the feed of an ArticleListFragment. Each idle or dragging state restarts a
 * delayed task on the fragment's handler, with the delay read from the remote config key
 * "feed_comment_delay_mill". Each scroll updates the fragment's first visible position. The
 * handler, pendingRunnable and (for the for-you feed) lastScrollTime fields belong to the fragment; this listener only
 * replaces them.
 */
package app.home.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.fragment.ForyouFragment;

public class ArticleScrollListener extends RecyclerView.OnScrollListener {
    public final ArticleListFragment fragment;

    public ArticleScrollListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // While the feed is hidden, any pending task is left in place.
        if (!fragment.userVisible) return;
        // Removing the old task first means at most one is pending, so in a quick run of states
        // only the last scheduled one can fire.
        if (fragment.pendingRunnable != null) {
            fragment.handler.removeCallbacks(fragment.pendingRunnable);
            fragment.pendingRunnable = null;
        }
        // Reschedule the delayed task with the remotely configured delay
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // A settling state cancels the task without scheduling a new one, so the task fires
            // only after a later idle or dragging state.
            if (fragment instanceof ForyouFragment) {
                ((ForyouFragment) fragment).lastScrollTime = System.currentTimeMillis();
            }
            fragment.pendingRunnable = new androidx.constraintlayout.helper.widget.a_2(this);
            long myDelay = com.google.firebase.remoteconfig.a_2.e().f("feed_comment_delay_mill");
            fragment.handler.postDelayed(fragment.pendingRunnable, myDelay);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager and also passes this check; a
        // StaggeredGridLayoutManager leaves the position unchanged.
        if (layoutManager instanceof LinearLayoutManager) {
            fragment.firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            fragment.onFirstVisibleChanged();
        }
    }
}
