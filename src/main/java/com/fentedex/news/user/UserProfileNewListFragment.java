/*
 * Shows the article feed for one user's profile page beneath a profile header item. onCreate reads
 * follow_id and is_follow from the arguments; these feed both the header added in configureStates
 * and the UserProfileFeedAdapter built in createListView. initView installs a footer and enables
 * load-more, and every load-more request goes to that presenter. Visibility changes are timed and
 * logged as analytics events.
 */
package com.fentedex.news.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.fentedex.news.adapter.ArticleListAdapter;
import com.fentedex.news.explore.ExploreAdapter;
import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.widget.NewsFooterView;
import com.pelvitix.caipiao.dcsdk.event.Event;
import com.pelvitix.caipiao.dcsdk.event.EventCache;
import com.galviza.britenex.R;

import app.user.profile.UserProfileFeedAdapter;

import loading.AdapterBuilderHolder;

import app.more.state.UserProfileHeaderItem;

import account.PageReferable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.callback3.ArticleListView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class UserProfileNewListFragment extends ArticleListFragment implements PageReferable, OnLoadMoreListener {

    /**
     * Set in initView; until then finishLoadMore returns without touching the refresh layout.
     */
    public NewsFooterView noMoreFooter;

    public String followId;
    public boolean isFollow;
    public long visibleStartTime = 0;
    /**
     * Built in createListView and reused by onLoadMore.
     */
    public UserProfileFeedAdapter presenter;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Each pull at the bottom of the list asks the presenter for more content, passing false.
        presenter.requestContents(false);
    }

    @Override
    public void configureStates(AdapterBuilderHolder.AdapterBuilder adapterBuilder) {
        // The header is built from followId, so it needs onCreate to have read the arguments
        // first.
        UserProfileHeaderItem headerPresenter = new UserProfileHeaderItem(followId);
        adapterBuilder.items.add(headerPresenter);
    }

    @Override
    public ArticleListView createListView() {
        this.presenter = new UserProfileFeedAdapter(this, followId, isFollow);
        return presenter;
    }

    @NonNull
    @Override
    public ArticleListAdapter createAdapter() {
        return new ExploreAdapter(this, getActivity(), listView);
    }

    public void enableRefresh() {
        refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void showEmptyRes(int res) {

    }

    /**
     * The empty state is turned off and showEmptyRes does nothing, so an empty feed shows no
     * placeholder.
     */
    public boolean isEmptyEnabled() {
        return false;
    }

    public void finishLoadMore() {
        if (noMoreFooter == null) {
            return;
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void initView(View rootView) {
        noMoreFooter = new NewsFooterView(getContext());
        noMoreFooter.setNoMoreDataText(getString(R.string.no_more_info));
        refreshLayout.setRefreshFooter(noMoreFooter);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so followId and isFollow are already set
        // for any setup the base class does during that call.
        Bundle data = getArguments();
        if (data != null) {
            followId = data.getString("follow_id");
            isFollow = getArguments().getBoolean("is_follow", false);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser) {
        // Same timing scheme as the signed-out Me fragment: visible events start the clock, and a
        // hidden event logs the elapsed milliseconds and resets it to 0.
        if (isVisibleToUser) {
            this.visibleStartTime = System.currentTimeMillis();

            Event event = Event.fromFragmentVisible(this);
            EventCache.getInstance().add(event);
        } else {
            if (visibleStartTime > 0) {
                Event event = Event.fromFragmentUnVisible(this,
                        System.currentTimeMillis() - visibleStartTime
                );
                EventCache.getInstance().add(event);
                visibleStartTime = 0;
            }
        }
    }

    @Override
    public String getPageId() {
        return null;
    }

    @NonNull
    @Override
    public String getPageRefer() {
        return null;
    }
}
