/*
 * Load-more hook for the fixture list: when the refresh layout asks for more items, it calls
 * loadMore on the bound FixtureFragment, and the layout argument is unused.
 */
package app.football.handlers;

import com.fentedex.news.football.fragment.FixtureFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class FixtureRefreshListener implements OnLoadMoreListener {
    public final FixtureFragment fragment;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        FixtureFragment fixtureFragment = this.fragment;
        fixtureFragment.loadMore();
    }

    public FixtureRefreshListener(FixtureFragment fragment) {
        this.fragment = fragment;
    }
}
