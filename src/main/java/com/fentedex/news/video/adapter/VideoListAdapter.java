/*
 * Shows a video feed whose rows come straight from the presenter's data list, and drives autoplay
 * from scroll events. The constructor registers the adapter with the presenter.
 * onAttachedToRecyclerView stores the list and adds a scroll listener; this must happen before any
 * video row is created, because NewVideoHolder receives the stored RecyclerView. While the list
 * moves, a row's video is stopped once that row is mostly off screen. When scrolling settles, or a
 * row attaches while canAutoPlay is true, the first row more than half visible plays.
 */
package com.fentedex.news.video.adapter;

import app.player.VideoPlayerController;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.video.contract.VideolistContract$Presenter;
import com.fentedex.news.video.ui.BaseVideoListFragment;
import com.fentedex.news.video.ui.TabVideoListFragment;
import com.news.player.widget.BaseVideoView;
import com.galviza.britenex.R;

import app.common.AppUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util9.PrefsCache;

import qs.q_2;

import app.callback3.InflateUtils;

public final class VideoListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    @NonNull
    public final Fragment fragment;

    @NonNull
    public final FragmentActivity activity;
    @NonNull
    public final VideolistContract$Presenter presenter;
    /**
     * Never assigned in this class, so holders receive 0 unless other code sets this public field.
     */
    public int defaultViewType;
    /**
     * Set in onAttachedToRecyclerView and read by onViewAttachedToWindow and by onCreateViewHolder
     * for video rows.
     */
    public RecyclerView recyclerView;

    /**
     * Refreshed from the layout manager on each playback check; with any other kind of layout
     * manager it keeps its last value, which starts at 0 so no rows are checked.
     */
    public int childCount;
    /**
     * Starts true and is cleared when a row starts autoplay, after which attach events no longer
     * trigger checks; this class never sets it back to true.
     */
    public Boolean canAutoPlay;

    public VideoListAdapter(Fragment fragment, FragmentActivity fragmentActivity, VideolistContract$Presenter presenter) {
        this.fragment = fragment;
        this.activity = fragmentActivity;
        this.presenter = presenter;
        this.presenter.bindAdapter(this);
        this.canAutoPlay = true;
    }

    /**
     * @param scrollerType 0: scrolled, 1: scroll state idle
     */
    public final void updateVideoPlayback(RecyclerView recyclerView, int scrollerType) {

        // Idle checks (type 1) are skipped inside TabVideoListFragment, so that fragment gets
        // scroll-driven stopping but no autoplay from this method.
        if (scrollerType != 0 && this.fragment instanceof TabVideoListFragment) {
            return;
        }

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            this.childCount = ((LinearLayoutManager) manager).getChildCount();
        }
        // Children are scanned top to bottom and each case returns once it stops or starts a row,
        // so at most one row is stopped or started per call.
        int i = 0;
        while (i < childCount) {
            // getLocalVisibleRect fills the rect with the on-screen part of the player view, so
            // its height is the visible height.
            Rect rect = new Rect();
            View rootView = recyclerView.getChildAt(i);
            if (rootView != null) {
                BaseVideoView videoView = rootView.findViewById(R.id.playView);
                if (videoView != null) {
                    int viewHeight = videoView.getHeight();
                    videoView.getLocalVisibleRect(rect);
                    int visibleHeight = rect.height();
                    switch (scrollerType) {
                        case 0:

                            // Integer halves: a 400px view with 150px showing gives 150 < 200 and
                            // counts as leaving, and a 401px view still has a threshold of 200.
                            boolean autoPlay = visibleHeight < viewHeight / 2;
                            if (autoPlay) {
                                // Stopping needs this row's video id to match the controller's
                                // current id, or its alternate id for type 202, so a row the
                                // player is not showing stops nothing.
                                if (videoView.activity != null && videoView.playerManager != null) {
                                    VideoPlayerController controller = videoView.playerManager.player;
                                    if (controller != null) {
                                        // videos of type "202" are matched against the controller's alternate id
                                        if (TextUtils.equals("202", videoView.showStyle)
                                                && TextUtils.equals(videoView.url, controller.secondaryUrl)) {
                                            controller.release();
                                            return;
                                        } else if (TextUtils.equals(videoView.url, controller.url)) {
                                            controller.release();
                                            return;
                                        }
                                    }
                                }
                                // When nothing was stopped, the scan goes on to the rows below
                                // this one in the same pass.
                                break;
                            }
                            break;
                        case 1:
                            // Strictly more than half: 250px of a 400px view passes and 200px does
                            // not, while rect.bottom > 0 also requires part of the view to be on
                            // screen.
                            boolean autoPlay1 = visibleHeight > viewHeight / 2;
                            if (autoPlay1 && rect.bottom > 0) {
                                // This flag holds the wifi check; playback goes ahead on wifi, or
                                // on any network while the autoplay_non_wifi preference is true,
                                // its default. If neither holds, the loop moves on to the next
                                // row.
                                boolean isVisibleNonWifi = AppUtils.isWifi(BaseApp.getAppContext());
                                SharedPreferences pre = PrefsCache.getNewsPrefs();
                                boolean isVisibleNonWifiSetting = pre.getBoolean("autoplay_non_wifi", true);
                                if (isVisibleNonWifiSetting || isVisibleNonWifi) {
                                    // Cleared before playing, so later onViewAttachedToWindow
                                    // calls no longer start checks.
                                    canAutoPlay = false;
                                    // no report when this view already owns the player
                                    boolean isAutoPlay = true;
                                    // When this view is already the controller's view, play still
                                    // runs but no exposure is reported, so a view that holds the
                                    // player is not reported again.
                                    if (videoView.playerManager != null) {
                                        VideoPlayerController controller = videoView.playerManager.player;
                                        if (controller != null && videoView == controller.videoView) {
                                            isAutoPlay = false;
                                        }
                                    }
                                    if (isAutoPlay) {
                                        View item = recyclerView.getChildAt(i);
                                        if (item != null) {
                                            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(item);
                                            if (holder instanceof NewVideoHolder) {

                                                NewVideoHolder newVideoHolder = (NewVideoHolder) holder;

                                                // The report target comes from the holder's index: 1
                                                // reports video_recommend_list, 2 video_author_list,
                                                // 3 video_tab_list, and null or any other value
                                                // reports nothing.
                                                if (newVideoHolder.index != null &&
                                                        newVideoHolder.index == 1) {
                                                    // recommend video list
                                                    AnalyticsReporter.reportExposureWithTitle(
                                                            newVideoHolder.sourceTag,
                                                            newVideoHolder.item == null ? null :
                                                                    ((ListVideo) newVideoHolder.item).id,
                                                            "1",
                                                            "auto_play",
                                                            "video_recommend_list"
                                                    );
                                                } else if (newVideoHolder.index == null ||
                                                        newVideoHolder.index != 2) {
                                                    if (newVideoHolder.index != null &&
                                                            newVideoHolder.index == 3) {
                                                        // video tab list and show recommend video
                                                        AnalyticsReporter.reportExposureWithTitle(
                                                                newVideoHolder.sourceTag,
                                                                newVideoHolder.item == null ? null :
                                                                        ((ListVideo) newVideoHolder.item).id,
                                                                "1",
                                                                "auto_play",
                                                                "video_tab_list"
                                                        );
                                                    }
                                                } else {
                                                    // video author list
                                                    AnalyticsReporter.reportExposureWithTitle(
                                                            newVideoHolder.sourceTag,
                                                            newVideoHolder.item == null ? null :
                                                                    ((ListVideo) newVideoHolder.item).id,
                                                            "1",
                                                            "auto_play",
                                                            "video_author_list"
                                                    );
                                                }
                                            }
                                        }
                                    }

                                    // play runs for the first qualifying row whether or not a
                                    // report was sent, and scanning then ends.
                                    videoView.play();
                                    return;
                                }
                            }
                            break;
                    }
                }
            }
            i++;
        }
    }


    @Override
    public int getItemCount() {
        // The row count is read live from the presenter, so any change to that list has to be
        // announced with a notify call before RecyclerView reads it again.
        return presenter.getDatalist().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every element must be a BaseData or the cast throws; type -21 selects the comments group
        // layout in onCreateViewHolder.
        return ((BaseData) presenter.getDatalist().get(position)).getType();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The stop check runs on every onScrolled call, while the play check waits for the idle
        // state.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateVideoPlayback(recyclerView, 1);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                updateVideoPlayback(recyclerView, 0);
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Fires when the second-to-last row binds, for example position 18 of 20 items, and never
        // with fewer than two items; rebinding that same row calls loadMoreData again.
        if (position == getItemCount() - 2) {
            // loadmore
            if (fragment instanceof BaseVideoListFragment) {
                BaseVideoListFragment baseVideoListFragment = (BaseVideoListFragment) fragment;
                baseVideoListFragment.loadMoreData();
            }
        }
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        // Item and source tag are placed on the holder before bind so that bind can read them.
        holder.item = (BaseData) presenter.getDatalist().get(position);
        holder.sourceTag = presenter.getChannelId();
        // q_2.a is passed where the payload overload passes the real payload list.
        holder.bind(position, presenter, q_2.a);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Rows of type -21 get the comments group layout; every other type gets the video feed
        // layout and a NewVideoHolder tied to the stored RecyclerView.
        if (viewType == -21) {
            return new CommentsGroupViewHolder(defaultViewType, activity, fragment, InflateUtils.inflate(parent, R.layout.more_layout_comments_group, parent, false, "from(parent.context)" + ".inf\u2026nts_group, parent, false)"));
        } else {
            Intrinsics.checkNotNull(recyclerView);
            return new NewVideoHolder(recyclerView, defaultViewType, activity, fragment, InflateUtils.inflate(parent, R.layout.more_item_video_feed_playview, parent, false, "from(parent.context).inf\u2026_playview, parent, false)"));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        Intrinsics.checkNotNull(canAutoPlay);
        // Runs only until the first autoplay clears canAutoPlay, and only once the adapter is
        // attached to a list.
        if (canAutoPlay && recyclerView != null) {
            updateVideoPlayback(recyclerView, 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty list means a full bind, which the base class routes to the two-argument
        // onBindViewHolder along with its load-more check; non-empty payloads skip that check and
        // go straight to bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            holder.item = (BaseData) presenter.getDatalist().get(position);
            holder.sourceTag = presenter.getChannelId();
            holder.bind(position, presenter, payloads);
        }
    }
}
