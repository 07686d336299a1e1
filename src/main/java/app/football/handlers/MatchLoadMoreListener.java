/*
 * Passes the load-more gesture from the pull refresh layout on to MatchFragment.loadMore; the
 * layout argument is not used.
 */
package app.football.handlers;

import androidx.annotation.NonNull;

import com.fentedex.news.football.fragment.MatchFragment;

import refresh.PullRefreshLayout;
import refreshlistener.LoadMoreListener;

public class MatchLoadMoreListener implements LoadMoreListener {

    public final MatchFragment fragment;

    public MatchLoadMoreListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull PullRefreshLayout refreshLayout) {
        fragment.loadMore();
    }
}
