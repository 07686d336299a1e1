/*
 * Passes the load-more gesture from the pull refresh layout on to MatchFragment.loadMore; the
 * layout argument is not used.
 */
package app.football.handlers;

import androidx.annotation.NonNull;

import com.fentedex.news.football.fragment.MatchFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class MatchLoadMoreListener implements OnLoadMoreListener {

    public final MatchFragment fragment;

    public MatchLoadMoreListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadMore();
    }
}
