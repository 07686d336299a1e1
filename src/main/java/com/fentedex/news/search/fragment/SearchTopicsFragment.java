/*
 * The "topics" tab of the search results. A tap opens the topic's page. Following a topic
 * elsewhere reaches this page through the view model's loadState, and LiveDataObserver updates the
 * row and its follower count.
 */
package com.fentedex.news.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.search.adapter.SearchTopicsAdapter;
import com.fentedex.news.search.data.SearchTopic;
import com.fentedex.news.search.repository.reddit.ui.AbstractLoadingAdapter;
import com.fentedex.news.search.viewmodel.BaseSearchViewModel;
import com.fentedex.news.search.viewmodel.SearchTopicsViewModel;

import app.follow.ui.FollowLabelRouter;
import app.home.listeners.LiveDataObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class SearchTopicsFragment extends BaseSearchFragment<SearchTopic> {
    public final Lazy<SearchTopicsAdapter> adapterLazy = LazyKt.lazy(() -> new SearchTopicsAdapter(topic -> {
        FollowLabelData data = new FollowLabelData();
        data.id = topic.getId();
        data.bizType = topic.getBizType();
        data.followType = topic.getFollowType();
        FollowLabelRouter.open(getContext(), data, "search_topics");
        return Unit.INSTANCE;
    }, () -> {
        viewModel.refresh();
        return Unit.INSTANCE;
    }));

    public SearchTopicsViewModel getTopicsViewModel() {
        return (SearchTopicsViewModel) viewModel;
    }

    @Override
    public BaseSearchViewModel<SearchTopic> createViewModel(String query) {
        return new SearchTopicsViewModel(query);
    }

    @Override
    public AbstractLoadingAdapter<SearchTopic> createAdapter() {
        return adapterLazy.getValue();
    }

    @Override
    public boolean applyUpdate(SearchTopic listed, SearchTopic updated) {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getLoadState().observe(getViewLifecycleOwner(), new LiveDataObserver(this));
    }
}
