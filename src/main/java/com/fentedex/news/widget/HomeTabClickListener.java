/*
 * Click handler for the home bottom tabs. It finds the clicked tab's index in the container, uses
 * it to index the channel list and clears that channel's new flag. It then switches the home pager
 * to the tab, or refreshes the tab's content when it is already current. Both paths send a
 * bottom_tab_click report naming the page. The select listener must be a BriteNexHomeFragment,
 * since it is cast to one.
 */
package com.fentedex.news.widget;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.PrefsHelper;
import app.util9.PrefsCache;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.fragment.HomeArticleListFragment;
import com.fentedex.news.fragment.InboxMainFragment;
import com.fentedex.news.fragment.BriteNexHomeFragment;
import com.fentedex.news.fragment.NewsFragment;
import com.fentedex.news.tribe.tab.MainTribeTabFragment;
import com.fentedex.news.video.ui.VideosFragment;

import app.task.ReportActions;

public class HomeTabClickListener implements View.OnClickListener {
    public final SlidingHomeTabLayout tabLayout;
    public HomeTabClickListener(SlidingHomeTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View view) {
        // A view outside the container gives -1 and the click is ignored; the channel list must be
        // in the same order as the child views.
        int i = tabLayout.tabContainer.indexOfChild(view);
        if(i != -1) {
            final ChannelData channelData = tabLayout.channelProvider.getChannels().get(i);
            if(channelData.isNew) {
                channelData.isNew = false;
            }
            if(tabLayout.currentPosition != i) {
                if(tabLayout.tabSelectListener != null) {
                    // Only index 1 gets the red-dot handling below, and only when the fragment is
                    // attached and both the tab view and its red-point view exist.
                    BriteNexHomeFragment homeFragment = (BriteNexHomeFragment) tabLayout.tabSelectListener;
                    // Opening the tribe tab hides its red dot and remembers when it was seen
                    if(i == 1 && homeFragment.spaceTabDotShown && homeFragment.getContext() != null
                            && homeFragment.tabLayout.getTab(1) != null) {
                        TextView redPointView = homeFragment.tabLayout.getTab(1).getRedPointView();
                        if(redPointView != null) {
                            redPointView.setVisibility(View.GONE);
                            PrefsHelper.putCurrentTime(PrefsCache.getNewsPrefs().edit(), "last_tribe_dot_show_time_key");
                            homeFragment.spaceTabDotShown = false;
                        }
                    }
                    // false turns off the page-scroll animation, so the pager jumps straight to
                    // the tab.
                    homeFragment.viewPager.setCurrentItem(i, false);
                    AnalyticsReporter.report(new Report.Builder().action("bottom_tab_click")
                            .refer(homeFragment.getPageNameByIndex(i)).build());
                }
            } else if(tabLayout.tabSelectListener != null) {
                BriteNexHomeFragment fragmentBriteNexHome = (BriteNexHomeFragment)tabLayout.tabSelectListener;
                // Only the fragment types tested below are refreshed; a tab holding any other
                // fragment is still reported but not refreshed.
                Fragment fragment = fragmentBriteNexHome.fragments.get(i);
                if(fragment instanceof HomeArticleListFragment) {
                    HomeArticleListFragment articleListFragment = (HomeArticleListFragment)fragment;
                    int current = articleListFragment.currentIndex;
                    // The bounds check skips a currentIndex of -1 or, e.g., 3 with three children;
                    // a null child is skipped too.
                    if(current >= 0 && current < articleListFragment.childFragments.size()) {
                        if(articleListFragment.childFragments.get(articleListFragment.currentIndex) != null) {
                            articleListFragment.childFragments.get(articleListFragment.currentIndex).scrollToTopAndRefresh();
                        }
                    }
                } else if(fragment instanceof MainTribeTabFragment) {
                    ((MainTribeTabFragment)fragment).refreshTab();
                } else if(fragment instanceof InboxMainFragment) {
                    ((InboxMainFragment)fragment).refresh();
                } else if(fragment instanceof VideosFragment) {
                    ((VideosFragment)fragment).refreshCurrentFragment();
                } else if(fragment instanceof NewsFragment) {
                    ((NewsFragment)fragment).refreshCurrentPage();
                }
                Report report = ReportActions.newActionBuilder("bottom_tab_click").refer(fragmentBriteNexHome.getPageNameByIndex(i)).build();
                AnalyticsReporter.report(report);
            }
        }
    }
}
