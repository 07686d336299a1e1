/*
 * Adds automatic video playback to the article list. When the hosting fragment and up to two of
 * its ancestors are visible, a full bind of the first row starts its video while canAutoPlay is
 * still set. A scroll listener installed when the adapter is attached calls autoPlayVisibleVideos
 * with state 0 on every scroll step, which stops a video that has scrolled more than half out of
 * view. When scrolling settles it calls state 1, which starts the first video that is more than
 * half visible and clears canAutoPlay. Recycled rows stop their video. reportAutoPlay sends an
 * auto_play analytics event, marked "first" whenever the item differs from the one reported
 * before.
 */
package com.fentedex.news.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.ArticleListView;
import app.util9.PrefsCache;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.adapter.holder.MicroBlogFeedVideoPlayViewHolder;
import com.fentedex.news.adapter.holder.VideoYoutubeViewHolder;
import com.fentedex.news.widget.BottomActionView;
import com.news.player.newplayer.BaseVideoView;
import com.galviza.britenex.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MicroBlogVideoListAdapter extends ArticleListAdapter {


    /**
     * Checked, with its parent and grandparent, before any video is started.
     */
    public final Fragment fragment;
    /**
     * Number of attached child views, refreshed at the start of each autoPlayVisibleVideos call.
     */
    public int visibleCount;
    /**
     * Starts true. Once a scroll-triggered auto-play has been allowed it turns false, and binding
     * row 0 stops starting videos.
     */
    public boolean canAutoPlay;

    public MicroBlogVideoListAdapter(Fragment fragment, FragmentActivity activity, ArticleListView dataSource) {
        super(fragment, activity, dataSource);
        this.fragment = fragment;
        this.canAutoPlay = true;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.onBindViewHolder(holder, position, payloads);
        // Auto-play needs this fragment to be not hidden, visible and marked user-visible, and any
        // parent or grandparent fragment must pass the same three checks. Any failing level
        // returns without playing.
        if (!(fragment.isHidden()) && fragment.isVisible() && fragment.getUserVisibleHint()) {
            Fragment parentFragment = fragment.getParentFragment();
            if(parentFragment!=null){
                if(parentFragment.isHidden()||!(parentFragment.isVisible()) || !parentFragment.getUserVisibleHint())
                    return ;
                Fragment grandFather = parentFragment.getParentFragment();
                if(grandFather!=null){
                    if(grandFather.isHidden()||!(grandFather.isVisible()) || !grandFather.getUserVisibleHint())
                        return ;
                }
            }

            // Only a full bind of the first row counts; partial updates with payloads never start
            // playback.
            if (position == 0 && payloads.isEmpty() && canAutoPlay) {
                BaseVideoView baseVideoView = holder.itemView.findViewById(R.id.playView);
                // A view that is already the current player is not restarted or reported again.
                if (baseVideoView != null && !baseVideoView.isCurrentPlayer()) {
                    reportAutoPlay(holder);
                    baseVideoView.startPlayback();
                    if (Intrinsics.areEqual(autoPlay, Boolean.TRUE) && holder instanceof BottomActionView.ActionInterceptor) {
                        ((BottomActionView.ActionInterceptor) holder).shouldIntercept();
                    }
                }
            }
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        // Stopping here keeps a row that is leaving the list from playing while it waits to be
        // reused.
        BaseVideoView baseVideoView = holder.itemView.findViewById(R.id.playView);
        if (baseVideoView != null) {
            baseVideoView.stopPlayback();
        }
    }


    /**
     * @param scrollState 0: stop videos less than half visible  1: auto play the first video more than half visible
     *                    2: stop all visible videos  3: pause all visible videos
     * @param fromPullDown whether the scroll was started by the user dragging the list
     */
    public final void autoPlayVisibleVideos(int scrollState, boolean fromPullDown) {
        // recyclerView is null until onAttachedToRecyclerView runs, and then nothing happens. With
        // another layout manager, the count from the previous call is reused.
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            visibleCount = linearLayoutManager.getChildCount();
        }

        for (int i = 0; i < visibleCount; i++) {
            RecyclerView.ViewHolder holder = null;
            // holder stays null unless this pass came from a drag and a video is started.
            Rect mRect = new Rect();

            View view = recyclerView == null ? null : recyclerView.getChildAt(i);
            if (view != null) {
                BaseVideoView baseVideoView = view.findViewById(R.id.playView);
                if (baseVideoView != null) {
                    switch (scrollState) {
                        case 0:
                            int playViewHeight = baseVideoView.getHeight();
                            baseVideoView.getLocalVisibleRect(mRect);
                            int visibleHeight = mRect.height();
                            // For example, a 400-pixel player with 150 pixels showing is under
                            // half (200), so it stops. The method then returns at once, so later
                            // children are not checked in this pass.
                            if (visibleHeight < playViewHeight / 2) {
                                baseVideoView.stopPlayback();
                                return;
                            }
                            break;

                        case 2:
                            baseVideoView.stopPlayback();
                            break;

                        case 1:
                            playViewHeight = baseVideoView.getHeight();
                            baseVideoView.getLocalVisibleRect(mRect);
                            visibleHeight = mRect.height();
                            // mRect.bottom > 0 also requires part of the player to lie inside its
                            // own bounds, not only a height over half.
                            if (visibleHeight > (playViewHeight / 2) && mRect.bottom > 0) {
                                boolean isWifi = app.network.NetworkUtils.isWifiConnected(BaseApp.getAppContext2());
                                // Auto-play is allowed when the autoplay_non_wifi preference is on
                                // (default true) or on Wi-Fi. This local shadows
                                // the autoPlay field, which is not changed here.
                                boolean autoPlay = PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true) || isWifi;
                                if (autoPlay) {
                                    // Cleared even when the video is already playing or the
                                    // fragment check below fails, so first-row auto-play on bind
                                    // stays off from now on.
                                    canAutoPlay = false; // 播放过一次则以后不进行播放
                                    if (!baseVideoView.isCurrentPlayer()) {
                                        if (fromPullDown) {
                                            holder = recyclerView != null ? recyclerView.getChildViewHolder(view) : null;
                                            // Only plays started after a user drag are reported.
                                            reportAutoPlay(holder);
                                        }
                                        if (!(fragment.isHidden()) && fragment.isVisible() && fragment.getUserVisibleHint()) {
                                            Fragment parentFragment = fragment.getParentFragment();
                                            if(parentFragment!=null){
                                                if(parentFragment.isHidden()||!(parentFragment.isVisible()) || !parentFragment.getUserVisibleHint())
                                                    return ;
                                                Fragment grandFather = parentFragment.getParentFragment();
                                                if(grandFather!=null){
                                                    if(grandFather.isHidden()||!(grandFather.isVisible()) || !grandFather.getUserVisibleHint())
                                                        return ;
                                                }
                                            }
                                            baseVideoView.startPlayback();
                                        }
                                    }
                                    // Returns after the first qualifying video, so at most one
                                    // video is started per pass.
                                    return;
                                }
                            }
                            break;

                        case 3:
                            baseVideoView.stopPlayback();
                            break;
                    }
                }
            }

        }
    }


    /**
     * Item id of the last auto_play event, used to tell a repeat from a new item.
     */
    public String lastItemId;

    public final void reportAutoPlay(RecyclerView.ViewHolder holder) {
        if (holder instanceof MicroBlogFeedVideoPlayViewHolder) {
            Report.Builder builder = ((MicroBlogFeedVideoPlayViewHolder) holder).createReportBuilder();
            // For example, reporting A, then A again, then B gives "first", none, "first". Holders
            // of other types are ignored and leave lastItemId unchanged.
            boolean isSame = Intrinsics.areEqual(builder.getItemId(), lastItemId);
            AnalyticsReporter.report(builder
                    .action("auto_play")
                    .followTopics(isSame ? null : "first")
                    .build());
            lastItemId = builder.getItemId();
        } else if (holder instanceof VideoYoutubeViewHolder) {
            Report.Builder builder = ((VideoYoutubeViewHolder) holder).buildReportBase();
            boolean isSame = Intrinsics.areEqual(builder.getItemId(), lastItemId);
            AnalyticsReporter.report(builder
                    .action("auto_play")
                    .followTopics(isSame ? null : "first")
                    .build());
            lastItemId = builder.getItemId();
        }
    }


    public RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Set when a drag begins and cleared after the idle call. Because a fling does not
            // touch it, a drag followed by a fling still counts as user-started when the list
            // comes to rest.
            public boolean dragging;
            // These match RecyclerView's idle and dragging scroll-state values.
            private static final int SCROLL_STATE_IDLE = 0;
            private static final int SCROLL_STATE_DRAGGING = 1;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case SCROLL_STATE_IDLE:
                        // The idle call runs before dragging is cleared, so it still knows whether
                        // a drag caused this scroll.
                        autoPlayVisibleVideos(1, dragging);
                        dragging = false;
                        break;
                    case SCROLL_STATE_DRAGGING:
                        dragging = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll offset change and only stops videos, so starting waits for
                // the idle state.
                autoPlayVisibleVideos(0, dragging);

            }
        });
    }

    /**
     * Nullable flag set from outside. Only onBindViewHolder reads it, to decide whether an
     * auto-started holder intercepts its bottom actions.
     */
    public Boolean autoPlay;

}
