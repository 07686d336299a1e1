/*
 * Receives TabLayout events for a SearchFriendFragment. On selection it reads that fragment's
 * SearchViewModel and asks a non-null tab for its position. It then passes the view model to
 * Objects.requireNonNull, which throws a NullPointerException if it is null; unselect and reselect
 * events do nothing.
 */
package com.melnorix.user.ui.searchFriend;

import com.google.android.material.tabs.TabLayout;
import com.galviza.audiolive.common.user.viewholder.SearchViewModel;

import java.util.Objects;

public final class SearchFriendTabListener implements TabLayout.OnTabSelectedListener {
    public final SearchFriendFragment fragment;

    public SearchFriendTabListener(SearchFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        SearchFriendFragment fragment = this.fragment;
        int defaultIndex = SearchFriendFragment.defaultIndex;
        SearchViewModel viewModel = fragment.getViewModel();
        if (tab != null) {
            tab.getPosition();
        }
        Objects.requireNonNull(viewModel);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
