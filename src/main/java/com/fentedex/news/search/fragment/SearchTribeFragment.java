/*
 * The "tribes" tab of the search results. A tap opens the tribe's home page; joining or leaving a
 * tribe elsewhere updates its row and member count here.
 */
package com.fentedex.news.search.fragment;

import android.text.TextUtils;

import com.fentedex.news.search.adapter.SearchTribeAdapter;
import com.fentedex.news.search.data.SearchTribe;
import com.fentedex.news.search.repository.reddit.ui.AbstractLoadingAdapter;
import com.fentedex.news.search.viewmodel.BaseSearchViewModel;
import com.fentedex.news.search.viewmodel.SearchTribeViewModel;
import com.fentedex.news.tribe.TribeHomePageActivity;

import kotlin.Unit;

public final class SearchTribeFragment extends BaseSearchFragment<SearchTribe> {

    @Override
    public BaseSearchViewModel<SearchTribe> createViewModel(String query) {
        return new SearchTribeViewModel(query);
    }

    @Override
    public AbstractLoadingAdapter<SearchTribe> createAdapter() {
        return new SearchTribeAdapter(tribe -> {
            TribeHomePageActivity.Navigator.start(getContext(), tribe.getId(), false);
            return Unit.INSTANCE;
        }, () -> {
            viewModel.refresh();
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean applyUpdate(SearchTribe listed, SearchTribe updated) {
        if (!TextUtils.equals(listed.getId(), updated.getId())) {
            return false;
        }
        listed.setJoined(updated.isJoined());
        int count = listed.getMembers().intValue();
        listed.setMembers(Boolean.TRUE.equals(updated.isJoined()) ? count + 1 : count - 1);
        return true;
    }
}
