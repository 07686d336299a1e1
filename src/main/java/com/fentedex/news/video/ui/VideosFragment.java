/*
 * Turns the cached channel list into a tabbed RtlViewPager with one MicroBlogVideoListFragment
 * page per named channel. loadData builds the pages and wires up the tabs, the pager and
 * page-change reporting; tab selections and page swipes both end in reportTabClick. The visibility
 * callbacks refresh the current page after it has been out of view longer than
 * refreshIntervalMillis, log visible spans to EventCache, drive the shared PlayerManager, and pass
 * hidden and visible-hint changes on to the current child page. getPageRefer names the page by the
 * selected channel.
 */
package com.fentedex.news.video.ui;

import app.player.PlayerManager;
import account.PageReferUtil;
import account.PageReferable;
import app.config3.ChannelCache;
import videoui.VideoTitleAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.common.mvpbase.LazyBaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.fentedex.news.video.adapter.VideoPagerAdapter;
import com.fentedex.news.video.tablayout.VideoTabLayout;
import com.pelvitix.caipiao.dcsdk.event.Event;
import com.pelvitix.caipiao.dcsdk.event.EventCache;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VideosFragment extends LazyBaseFragment implements VideoTabLayout.TabListener, PageReferable {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Last time the screen became visible; it starts at Long.MAX_VALUE, so the first check in
     * onVisibleToUserChanged gets a negative gap and does not refresh.
     */
    public long lastVisibleMillis;
    public final long refreshIntervalMillis;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Pages in tab order, one per named channel; every loadData rebuilds the list.
     */
    public final ArrayList<Fragment> fragments = new ArrayList();
    public VideoPagerAdapter pagerAdapter;

    /**
     * Full channel list from ChannelCache, unnamed channels included; reportTabClick and
     * getPageRefer count only the named channels, which have the pages.
     */
    public List<? extends ChannelData> channels;
    /**
     * Start of the current visible span logged to EventCache, or 0 when none is open.
     */
    public long visibleSinceMillis;
    public boolean paused;

    public VideosFragment() {
        // 20 × 60 × 1000 = 1,200,000 ms, that is twenty minutes.
        this.refreshIntervalMillis = 20 * 60 * 1000;
        this.lastVisibleMillis = Long.MAX_VALUE;
    }

    @Override
    public void onTabSelected(int position) {
        // Jumps to the chosen tab's page without animation.
        RtlViewPager rtlViewPager = (RtlViewPager) _$_findCachedViewById(R.id.viewPager);
        rtlViewPager.setCurrentItem(position, false);
    }

    public final void reportTabClick(int position) {
        List<? extends ChannelData> list = this.channels;
        if (list != null) {
            // Positions outside the list, negative ones included, are ignored. Example: channel id
            // 5 at position 2 is reported as video_5.
            ChannelData channel = namedChannelAt(list, position);
            if (channel != null) {
                String channelId = channel.channelId;
                AnalyticsReporter.report(new Report.Builder()
                        .channelId("video_" + channelId)
                        .action("button_click")
                        .refer("video_tab_list")
                        .build());
            }
        }
    }

    private ChannelData namedChannelAt(List<? extends ChannelData> list, int position) {
        int index = 0;
        for (ChannelData channel : list) {
            if (channel.channelName == null) {
                continue;
            }
            if (index == position) {
                return channel;
            }
            index++;
        }
        return null;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.more_fragment_video, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisible) {
        super.onVisibleToUserChanged(isVisible);
        if (isVisible) {
            // Once the fragment has paused, each later return to visibility calls
            // PlayerManager.pause.
            if (paused) {
                PlayerManager playerManager = PlayerManager.instance;
                if (playerManager != null) {
                    playerManager.pause();
                }
            }

            // Example: last visible at 0 and visible again at 1,500,000 ms is more than 1,200,000,
            // so the current page refreshes.
            if (System.currentTimeMillis() - lastVisibleMillis > refreshIntervalMillis) {
                refreshCurrentFragment();
            }

            // Both stamps are updated after the refresh check, so that check compares against the
            // previous visible time.
            this.lastVisibleMillis = System.currentTimeMillis();
            this.visibleSinceMillis = System.currentTimeMillis();
            EventCache.getInstance().add(Event.fromFragmentVisible(this));
        } else if (visibleSinceMillis > 0) {
            EventCache.getInstance().add(Event.fromFragmentUnVisible(this, System.currentTimeMillis() - visibleSinceMillis));
            visibleSinceMillis = 0;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding calls PlayerManager.onResume when a player exists.
        if (hidden) {
            PlayerManager playerManager = PlayerManager.instance;
            if (playerManager != null) {
                playerManager.onResume();
            }
        }
        if (!hidden) {
            // Math.abs also turns the untouched Long.MAX_VALUE start into a very large gap, so an
            // un-hide that comes before any visibility refreshes the current page.
            if (Math.abs(System.currentTimeMillis() - lastVisibleMillis) > refreshIntervalMillis) {
                refreshCurrentFragment();
            }
            this.lastVisibleMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void onParentFragmentHiddenChanged(boolean hidden) {
        super.onParentFragmentHiddenChanged(hidden);
        // Passes the parent's hidden change only to the page now shown, and only when that page is
        // a SmartBaseFragment.
        if (((RtlViewPager) _$_findCachedViewById(R.id.viewPager)) != null &&
                pagerAdapter != null) {
            int currentItem = ((RtlViewPager) _$_findCachedViewById(R.id.viewPager)).getCurrentItem();
            if (currentItem >= 0) {
                Fragment item = pagerAdapter.getItem(currentItem);
                if (item instanceof SmartBaseFragment) {
                    ((SmartBaseFragment) item).onParentFragmentHiddenChanged(hidden);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the lookup returns null, and nothing is reported or passed on.
        if (((RtlViewPager) _$_findCachedViewById(R.id.viewPager)) == null) {
            return;
        }
        int currentItem = ((RtlViewPager) _$_findCachedViewById(R.id.viewPager)).getCurrentItem();
        // Becoming visible counts as a tab view of the current channel.
        if (isVisibleToUser) {
            reportTabClick(currentItem);
        }
        if (pagerAdapter != null) {
            Fragment item = pagerAdapter.getItem(currentItem);
            if (item instanceof SmartBaseFragment) {
                ((SmartBaseFragment) item).onParentFragmentSetUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public void loadData() {
        // Pages and tabs are wired into the view, so a missing view or an empty channel cache
        // returns early and leaves the current pages as they are.
        View view = getView();
        if (view == null) {
            return;
        }

        this.channels = ChannelCache.getChannels();
        if (this.channels == null || channels.isEmpty()) {
            return;
        }
        // Clearing first stops a second loadData from adding duplicate pages.
        fragments.clear();
        List<? extends ChannelData> channelList = this.channels;
        Iterator iterator = channelList.iterator();
        ArrayList namedChannels = new ArrayList();
        // Only channels that have a name get a tab.
        while (true) {
            boolean hasName = true;
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            ChannelData channel = (ChannelData) next;
            String channelId = channel.channelId;
            // Channels with a null name are dropped, so there can be fewer pages than channels.
            if (channel.channelName == null) {
                hasName = false;
            }
            if (hasName) {
                namedChannels.add(next);
            }
        }

        for (final ChannelData channelData : (ArrayList<ChannelData>) namedChannels) {
            ArrayList<Fragment> fragments = this.fragments;
            String id = channelData.channelId;

            MicroBlogVideoListFragment microBlogVideoListFragment = new MicroBlogVideoListFragment();
            Bundle bundle = new Bundle();

            // Each page gets its channel id with the video_ prefix, type 0, FROM_COMMENT false and
            // no ARTICLE.
            bundle.putString("ID", "video_" + id);
            bundle.putInt("type", 0);
            bundle.putBoolean("FROM_COMMENT", false);
            bundle.putParcelable("ARTICLE", null);
            microBlogVideoListFragment.setArguments(bundle);

            fragments.add(microBlogVideoListFragment);
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        ArrayList<Fragment> fragmentList = this.fragments;
        List<? extends ChannelData> allChannels = this.channels;
        // The adapter gets the filtered pages but the full channel list.
        this.pagerAdapter = new VideoPagerAdapter(childFragmentManager, fragmentList, allChannels);
        final RtlViewPager viewPager = view.findViewById(R.id.viewPager);
        // Keeps up to 10 pages on each side of the current one alive, so switching tabs within
        // that range does not recreate pages.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(this.pagerAdapter);
        final VideoTabLayout tabLayout = (VideoTabLayout) _$_findCachedViewById(R.id.tabLayout);
        tabLayout.setViewPager(viewPager);
        tabLayout.setTitleAdapter(new VideoTitleAdapter(this));
        tabLayout.setOnTabSelectListener(this);
        viewPager.addOnPageChangeListener(new VideosFragment$initView1$4(this));

        // Opens on page 0.
        viewPager.setCurrentItem(DEFAULT_INDEX);
    }

    public final void refreshCurrentFragment() {
        // There is nothing to refresh until loadData has built pages.
        if (fragments.isEmpty()) {
            return;
        }
        final ArrayList<Fragment> fragments = this.fragments;
        RtlViewPager viewPager = (RtlViewPager) _$_findCachedViewById(R.id.viewPager);
        // Picks the page at the pager's current position; only a MicroBlogVideoListFragment page
        // is refreshed.
        Object obj = fragments.get(viewPager.getCurrentItem());
        Fragment fragment = (Fragment) obj;
        if (fragment instanceof MicroBlogVideoListFragment) {
            ((MicroBlogVideoListFragment) fragment).scrollToTopAndRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that a pause happened, so later visibility changes call PlayerManager.pause.
        paused = true;

        PlayerManager playerManager = PlayerManager.instance;
        if (playerManager != null) {
            playerManager.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Same lookup rule as the tab fragment: null without a view, and only views that are found are
     * cached.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            View rootView = getView();
            view = null;
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                }
            }
        }
        return view;
    }

    @Override
    public String getPageId() {
        return PageReferUtil.resolveRefer(this);
    }

    /**
     * Returns video_ followed by the current channel's id. With no pager, or on any exception
     * while indexing, nothing follows video_; a null channel list or a null entry gives video_null
     * through string concatenation.
     */
    @Override
    public String getPageRefer() {
        String str;
        RtlViewPager viewPager = (RtlViewPager) _$_findCachedViewById(R.id.viewPager);
        if (viewPager != null) {
            try {
                List<? extends ChannelData> list = this.channels;
                if (list == null) {
                    str = null;
                } else {
                    ChannelData channelData = namedChannelAt(list, ((RtlViewPager) _$_findCachedViewById(R.id.viewPager)).getCurrentItem());
                    if (channelData == null) {
                        str = null;
                    } else {
                        str = channelData.channelId;
                    }
                }
            } catch (Exception e) {
                str = "";
            }
        } else {
            str = "";
        }
        return "video_" + str;
    }
}
