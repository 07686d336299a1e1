/*
 * The "people" tab of the search results. A tap opens the person's page; following someone
 * elsewhere updates their row and follower count here.
 */
package com.fentedex.news.search.fragment;

import android.text.TextUtils;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.search.adapter.SearchPeopleAdapter;
import com.fentedex.news.search.data.SearchPeople;
import com.fentedex.news.search.repository.reddit.ui.AbstractLoadingAdapter;
import com.fentedex.news.search.viewmodel.BaseSearchViewModel;
import com.fentedex.news.search.viewmodel.SearchPeopleViewModel;

import app.follow.ui.FollowLabelRouter;
import kotlin.Unit;

public final class SearchPeopleFragment extends BaseSearchFragment<SearchPeople> {

    @Override
    public BaseSearchViewModel<SearchPeople> createViewModel(String query) {
        return new SearchPeopleViewModel(query);
    }

    @Override
    public AbstractLoadingAdapter<SearchPeople> createAdapter() {
        return new SearchPeopleAdapter(people -> {
            FollowLabelData data = new FollowLabelData();
            data.id = people.getId();
            data.followType = people.getFollowType();
            FollowLabelRouter.open(getContext(), data, "search_people");
            return Unit.INSTANCE;
        }, () -> {
            viewModel.refresh();
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean applyUpdate(SearchPeople listed, SearchPeople updated) {
        if (!TextUtils.equals(listed.getId(), updated.getId())) {
            return false;
        }
        listed.setFollowed(updated.isFollowed());
        int count = listed.getFollower().intValue();
        listed.setFollower(Boolean.TRUE.equals(updated.isFollowed()) ? count + 1 : count - 1);
        return true;
    }
}
