/*
 * Selects one league tab: records it as the adapter's selection, moves the pager there and redraws
 * the tabs.
 */
package com.fentedex.news.football.adapter;

import android.view.View;

import com.fentedex.news.football.fragment.MatchFilterFragment;

public class LeagueTabClickListener implements View.OnClickListener {

    public final LeagueFilterViewAdapter adapter;
    public final int tabIndex;

    public LeagueTabClickListener(LeagueFilterViewAdapter adapter, int tabIndex) {
        this.adapter = adapter;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener must be a MatchFilterFragment or the cast below throws; false
        // jumps without smooth scrolling.
        adapter.selectedIndex = tabIndex;

        ((MatchFilterFragment)adapter.listener).viewPager.setCurrentItem(tabIndex, false);
        // Full refresh so every tab re-reads selectedIndex.
        adapter.notifyDataSetChanged();
    }
}
