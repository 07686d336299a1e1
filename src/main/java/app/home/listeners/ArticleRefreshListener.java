/*
 * Runs a pull-to-refresh on an ArticleListFragment. It may switch the load service to
 * LoadingState, then refreshes the list view, calls onRefresh and records the refresh time for the
 * channel. In the for_you channel it also counts refreshes toward a review prompt.
 */
package app.home.listeners;

import com.fentedex.news.data.ChannelItem;
import com.fentedex.news.fragment.ArticleListFragment;

import app.more.state.LoadingState;
import app.review.prompt.ReviewPromptManager;
import app.util9.PrefsCache;

public final class ArticleRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public ArticleRefreshListener(ArticleListFragment articleListFragment) {
        this.fragment = articleListFragment;
    }

    public final ArticleListFragment fragment;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ArticleListFragment articleListFragment = fragment;
        loading.LoadManager loadService = articleListFragment.loadManager;
        // LoadingState is shown when a load manager exists and its current state is not already
        // i6.ContentState.class.
        if (loadService != null && loadService.getViewClass() != i6.ContentState.class) {
            loadService.layout.c(LoadingState.class);
        }

        articleListFragment.listView.refresh();
        articleListFragment.onRefresh();
        // The time is recorded after refresh and onRefresh are called, using the current clock in
        // milliseconds.
        ChannelItem.setTime(articleListFragment.channelId, System.currentTimeMillis());
        if ("for_you".equals(fragment.channelId)) {
            int count = PrefsCache.getNewsPrefs().getInt("sp_key_for_you_refresh_count", 0) + 1;
            // Example: a stored count of 9 becomes 10, which shows the review prompt instead of
            // passing the count on. A stored count of 3 becomes 4, which goes to d_2.a under the
            // same key it was read from.
            if (count >= 10) {
                ReviewPromptManager.getInstance(fragment.getContext()).showReviewPrompt(fragment.getActivity(), "for_you_large_expo");
            } else {
                androidx.fragment.app.d_2.a("sp_key_for_you_refresh_count", count);
            }
        }
    }
}
