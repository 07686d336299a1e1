/*
 * Shows the news channels as swipeable pages under a sliding tab strip, one page per visible
 * channel read from ChannelItem, and lets the user rearrange them in TabAdjustActivity. The
 * fragment's channels list is handed to ChannelPagerAdapter by reference, so clearing and
 * refilling it changes what the pager shows. The adapter keeps the page fragments it creates,
 * keyed by channel id behind weak references, so the host can reach the live page at a position.
 * The first load waits until the fragment is visible. Visibility, hide state, refresh requests and
 * exposure reports are then passed on to the current page.
 */
package com.fentedex.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.TaskRunnable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.common.BaseApp;
import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.TabAdjustActivity;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.ChannelItem;
import com.fentedex.news.widget.SlidingTabLayout;
import com.galviza.britenex.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import account.PageReferable;
import account.PageReferUtil;

import app.config3.ExposureTracker;

import app.home.listeners.NewsPageChangeListener;

import app.view.util.ViewUtils2;

import unnamed.StringBuilders;

public class NewsFragment extends SmartBaseFragment implements View.OnClickListener, SlidingTabLayout.OnTabSelectListener, PageReferable {


    public static final int defaultIndex = 0;
    public ViewPager2 viewPager;
    public SlidingTabLayout tabLayout;
    public List<ChannelData> channels = new ArrayList<>();
    public ChannelPagerAdapter pagerAdapter;
    public boolean userVisible;
    public boolean pendingLoad;

    public View rootView;


    /**
     * Creates one SubHotFragment per channel and remembers each by channel id, so the host can
     * look up a live page without the pager's own bookkeeping.
     */
    public static class ChannelPagerAdapter extends FragmentStateAdapter implements SlidingTabLayout.ChannelProvider {

        /**
         * Weak references let a page fragment be collected once the pager drops it, so an entry
         * can hold a cleared reference and must be checked for null.
         */
        public HashMap<String, WeakReference<Fragment>> fragmentCache = new HashMap<>();

        public List<ChannelData> channels;

        public ChannelPagerAdapter(@NonNull Fragment fragment, List<ChannelData> channelData) {
            super(fragment);
            this.channels = channelData;
        }

        @Override
        public List<ChannelData> getChannels() {
            return channels;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Throws if position is outside channels, so the list must not shrink without
            // notifying the adapter.
            String channelId = channels.get(position).channelId;

            Fragment subHotFragment = null;
            if (fragmentCache.get(channelId) != null) {
                subHotFragment = fragmentCache.get(channelId).get();
            }
            // A cached fragment is reused only while it is still alive and not attached. One that
            // is already added cannot be returned twice, so a fresh instance is built instead.
            if (subHotFragment != null && !subHotFragment.isAdded()) return subHotFragment;

            subHotFragment = new SubHotFragment();
            Bundle bundle = new Bundle();
            bundle.putString("channel_id", channelId);
            subHotFragment.setArguments(bundle);

            // Overwrites any older entry for this id, so getFragmentAt always sees the most
            // recently created page for a channel.
            fragmentCache.put(channelId, new WeakReference<>(subHotFragment));
            return subHotFragment;
        }

        @Nullable
        public Fragment getFragmentAt(int position) {
            Fragment fragment = null;
            // Returns null when position is at or beyond the channel count, when the channel's
            // page was never created, or when it has been collected.
            if (channels != null && channels.size() > position) {
                String channelId = channels.get(position).channelId;
                if (fragmentCache.get(channelId) != null) {
                    fragment = fragmentCache.get(channelId).get();
                }
            }

            return fragment;
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }

        @Override
        public long getItemId(int position) {
            return channels.get(position).channelId.hashCode();
        }

        @Override
        public boolean containsItem(long itemId) {
            for (ChannelData channel : channels) {
                if (channel.channelId.hashCode() == itemId) return true;
            }
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final List<String> getChannelIds(List<ChannelData> channelDataList) {
        List<String> ids = new ArrayList<>();
        if (channelDataList == null) return ids;
        for (ChannelData channelData : channelDataList) {
            ids.add(channelData.channelId);
        }
        return ids;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view inflated on an earlier call. It must be removed from its old parent
        // first, because adding a view that already has a parent throws IllegalStateException.
        // onViewCreated still runs after this, so the channels are reloaded when the fragment is
        // visible.
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.more_fragment_news, container, false);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.news_content);
        ImageView setting = rootView.findViewById(R.id.tab_settings);
        tabLayout.setTextAllCaps(false);
        tabLayout.setTextBold(false);
        setting.setOnClickListener(this);
        viewPager.registerOnPageChangeCallback(new NewsPageChangeListener(this));

        tabLayout.setOnTabSelectListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks a load as owed. If the fragment is not visible yet, setUserVisibleHint performs it
        // later.
        pendingLoad = true;
        if (getUserVisibleHint()) {
            loadData();
            pendingLoad = false;
            userVisible = false;
        }
    }

    public final void loadData() {
        ArrayList<ChannelData> channelData = new ArrayList<>();
        // Leaves channelData empty when there are no channel items and a context is present, which
        // gives an empty pager.
        if (ChannelItem.getChannelItems().size() != 0 || getContext() == null) {
            channelData.addAll(ChannelItem.getChannelItems());
        }


        channels.clear();
        for (int i = 0; i < channelData.size(); i++) {
            ChannelData channel = channelData.get(i);
            // Hides channels whose show flag is off, and always leaves out the "for_you" and
            // "topic" ids, so pager positions count only the remaining channels.
            if (!channel.show || "for_you".equals(channel.channelId) || "topic".equals(channel.channelId)) continue;
            channels.add(channel);
        }

        // A new adapter is built on every load, and the tab layout must be rebound to the pager
        // afterwards so its tabs match the new page count.
        pagerAdapter = new ChannelPagerAdapter(this, channels);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // In right-to-left layouts, extra tab work is posted 300 ms later so that it runs after
        // the tabs have been laid out.
        if (ViewUtils2.isRtl(BaseApp.getAppContext2())) {
            tabLayout.postDelayed(new TaskRunnable(this), 300);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the one onClick uses to open TabAdjustActivity.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                // Copies the items before rebuilding. The old ids are captured before channels is
                // cleared, because the adapter reads that same list.
                ArrayList<ChannelData> newChannelItems = new ArrayList<>(ChannelItem.getChannelItems());

                List<String> oldChannelIds = getChannelIds(channels);
                channels.clear();
                for (int i = 0; i < newChannelItems.size(); i++) {
                    ChannelData channel = newChannelItems.get(i);
                    if (!channel.show || "for_you".equals(channel.channelId) || "topic".equals(channel.channelId)) continue;
                    channels.add(channel);
                }
                List<String> newChannelIds = getChannelIds(channels);

                // The chosen channel index falls back to 0 when it is past the end of the filtered
                // list. For example, index 5 with 4 channels selects page 0.
                int index = ChannelItem.getChosenChannel();
                if (index >= channels.size()) index = 0;

                RecyclerView.Adapter adapter = viewPager.getAdapter();
                if (adapter != null) {
                    // Channel ids act as identity, and contents are the same whenever ids match,
                    // so only inserts, removals and moves are sent (moves are detected). For
                    // example, old [a,b,c] and new [a,c,d] give a removal of b and an insertion of
                    // d. The list is already refilled here, so the adapter's count matches the new
                    // size when the updates arrive.
                    DiffUtil.calculateDiff(new DiffUtil.Callback() {
                        @Override
                        public int getOldListSize() {
                            return oldChannelIds.size();
                        }

                        @Override
                        public int getNewListSize() {
                            return newChannelIds.size();
                        }

                        @Override
                        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                            return oldChannelIds.get(oldItemPosition).equals(newChannelIds.get(newItemPosition));
                        }

                        @Override
                        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                            return areItemsTheSame(oldItemPosition, newItemPosition);
                        }
                    }, true).dispatchUpdatesTo(adapter);
                }

                // The tabs are rebuilt after the pager has been updated so that titles follow the
                // new order, and only then is the chosen page selected, without animation.
                tabLayout.populateTabs();
                viewPager.setCurrentItem(index, false);
            } else if (resultCode == 200) {
                int index = ChannelItem.getChosenChannel();
                if (index >= channels.size()) index = 0;
                viewPager.setCurrentItem(index, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing was created if loadData never ran.
        if (pagerAdapter == null) return;
        for (int i = 0; i < pagerAdapter.channels.size(); i++) {
            String channelId = pagerAdapter.channels.get(i).channelId;
            Fragment fragment = pagerAdapter.getFragmentAt(i);
            if (fragment != null) {
                int hashcode = fragment.hashCode();
                // Exposure data is keyed by the page fragment's hash code together with its
                // channel id. Pages that were never created or were already collected are skipped.
                ExposureTracker.InstanceHolder.INSTANCE.reportAndClear(hashcode, channelId);
            }
        }
    }

    @Override
    public void onParentFragmentHiddenChanged(boolean visible) {
        super.onParentFragmentHiddenChanged(visible);
        // Either field can still be null before the view is created or the first load has run.
        if (viewPager == null) return;
        if (pagerAdapter == null) return;
        int index = viewPager.getCurrentItem();
        if (index >= 0) {
            Fragment fragment = pagerAdapter.getFragmentAt(index);
            // Only ArticleListFragment pages receive the parent's hidden-state change.
            if (fragment instanceof ArticleListFragment) {
                ((ArticleListFragment) fragment).onParentFragmentHiddenChanged(visible);
            }
        }
    }

    public final void reportChannelClick(int index) {
        // Guards against an empty list and the stale or negative indexes that can come from the
        // pager.
        if (channels == null || index < 0 || index >= channels.size()) return;
        String channelId = channels.get(index).channelId;
        Report report = new Report.Builder()
                .channelId(channelId)
                .action("button_click")
                .refer("channel")
                .build();
        AnalyticsReporter.report(report);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, only the superclass records the hint. onViewCreated handles the
        // first load.
        if (viewPager == null) return;
        if (isVisibleToUser) {
            userVisible = true;
            if (pendingLoad) {
                loadData();
                pendingLoad = false;
                userVisible = false;
            }
        } else {
            userVisible = false;
        }

        // The current page learns about the visibility change and, when shown, also gets
        // onVisible.
        int index = viewPager.getCurrentItem();
        if (index >= 0) {
            if (pagerAdapter != null) {
                Fragment fragment = pagerAdapter.getFragmentAt(index);
                if (fragment instanceof ArticleListFragment) {
                    ArticleListFragment articleListFragment = (ArticleListFragment) fragment;
                    articleListFragment.onParentFragmentSetUserVisibleHint(isVisibleToUser);
                    if (isVisibleToUser) articleListFragment.refreshOnResume();
                }
            }

        }
        // Every time the fragment becomes visible, a click on the current channel is reported. An
        // out-of-range index is ignored by reportChannelClick.
        if (isVisibleToUser) {
            reportChannelClick(index);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void refreshCurrentPage() {
        if (viewPager == null) return;
        // Only an ArticleListFragment page is refreshed. Any other page, or a missing one, leaves
        // the call with no effect.
        if (isDetached()) return;
        if (pagerAdapter == null) return;
        int index = viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getFragmentAt(index);
        if (fragment instanceof ArticleListFragment) {
            ArticleListFragment articleListFragment = (ArticleListFragment) fragment;
            articleListFragment.scrollToTopAndRefresh();
        }
    }

    @NonNull
    @Override
    public String getPageRefer() {
        // The result is the "news_" prefix followed by the current channel id, or the prefix alone
        // when no channel can be read.
        StringBuilder builder = StringBuilders.of("news_");
        String channelId;
        if (viewPager == null || channels == null) {
            channelId = "";
        } else {
            // the current item may lag behind a shrunk channel list
            try {
                channelId = channels.get(viewPager.getCurrentItem()).channelId;
            } catch (Exception e) {
                channelId = "";
            }
        }
        return builder.append(channelId).toString();
    }

    @Override
    public String getPageId() {
        return PageReferUtil.resolveRefer(this);
    }

    @Override
    public void onClick(View v) {
        // The result returns to onActivityResult under request code 1000.
        startActivityForResult(new Intent(getActivity(), TabAdjustActivity.class), 1000);
    }

    @Override
    public void onTabSelected(int position) {

    }

    @Override
    public void onTabReselected(int position) {
        // Reselecting a tab jumps straight to its page without animation.
        viewPager.setCurrentItem(position, false);
    }
}
