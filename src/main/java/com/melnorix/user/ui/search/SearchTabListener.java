/*
 * Receives TabLayout events for the SearchFragment given to its constructor. On selection it reads
 * that fragment's SearchViewModel and passes it to Objects.requireNonNull, so a null view model
 * throws a NullPointerException; unselect and reselect events are ignored.
 */
package com.melnorix.user.ui.search;

import com.google.android.material.tabs.TabLayout;
import com.galviza.audiolive.common.user.viewholder.SearchViewModel;

import java.util.Objects;

public final class SearchTabListener implements TabLayout.OnTabSelectedListener {
    public final SearchFragment fragment;

    public SearchTabListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        SearchFragment searchFragment = fragment;
        int i = SearchFragment.defaultIndex;
        SearchViewModel viewModel = searchFragment.getViewModel();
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
