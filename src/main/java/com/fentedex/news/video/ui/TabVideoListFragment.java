/*
 * Shows the video list for one channel, loads it by asking the inherited presenter to refresh
 * channelId, and times how long the page stays visible. When the page leaves view, the visibility
 * callbacks stop the shared player and report the visible time. View lookups go through a cache
 * that is dropped along with the view.
 */
package com.fentedex.news.video.ui;

import app.player.PlayerManager;

import android.text.TextUtils;
import android.view.View;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.video.adapter.VideoListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TabVideoListFragment extends BaseVideoListFragment {

    /**
     * Backs _$_findCachedViewById; it is cleared in onDestroyView so views from a destroyed
     * hierarchy are never returned.
     */
    public Map<Integer, View> viewCache3 = new LinkedHashMap<>();

    /**
     * Start of the current visible span, or 0 when none is open; resetting it after each report
     * means each span is reported once.
     */
    public long lastVisibleMillis;

    @Override
    public void setupLoadMoreState() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).B = true;
        VideoListAdapter videoListAdapter = adapter;
        if (videoListAdapter != null) {
            videoListAdapter.canAutoPlay = Boolean.FALSE;
        }
        if (videoListAdapter != null) {
            videoListAdapter.defaultViewType = 3;
        }

    }

    @Override
    public void loadData() {
        mPresenter.refresh(channelId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache3.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisible) {
        super.onVisibleToUserChanged(isVisible);
        // Without a channel id, this callback neither times the page nor stops the player.
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        if (isVisible) {
            lastVisibleMillis = System.currentTimeMillis();
        } else {
            PlayerManager playerManager = PlayerManager.instance;
            if (playerManager != null) {
                playerManager.stop();
            }
            // Example: shown at 5,000 ms and hidden at 65,000 ms reports 60,000 ms.
            if (lastVisibleMillis > 0) {
                AnalyticsReporter.report(new Report.Builder()
                        .channelId(channelId)
                        .action("03")
                        .refer("video_tab_list")
                        .intervalTime(System.currentTimeMillis() - lastVisibleMillis).build());
                lastVisibleMillis = 0;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops the player on hide whether or not channelId is set.
        if (!isVisibleToUser) {
            PlayerManager playerManager = PlayerManager.instance;
            if (playerManager != null) {
                playerManager.stop();
            }
        }
    }


    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache3.clear();
    }

    /**
     * Returns null before the view exists or after it is destroyed; only views that are found are
     * cached.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache3;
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
}
