package com.fentedex.news.lannetro.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.base.RefreshButtonShowScrollListener;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.football.widget.NewsHeader;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;
import com.fentedex.news.lannetro.adapter.LannetroListVideoAdapter;
import com.fentedex.news.lannetro.net.ApiService;
import com.fentedex.news.widget.NewsFooterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.util4.DrawableUtils;
import app.util4.FormatUtils;

import app.dispatch.ApiFactory;

import loadstate.AdapterBuilderHolder;

import java.util.ArrayList;

import app.more.state.LoadingState;

import app.config3.FeedManager;

import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import app.ui.CustomToast;

import app.callbacks2.TaskRunner;

import mvp.BasePresenter2;
import mvp.ListView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import loadstate.NoContentItemBinder;
import loadstate.PlaceholderItemBinder;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.history.handlers.HistoryClickHandler;

import app.lannetro.LannetroLoadMoreObserver;
import app.lannetro.LannetroVideoPresenter;

public class LannetroListFragment extends Fragment implements ListView, OnRefreshLoadMoreListener, RefreshButtonShowScrollListener.ScrollCallback {

    public RecyclerView recyclerView;

    /**
     * Declared as BasePresenter2 but always assigned a LannetroVideoPresenter in onViewCreated, which
     * is why every use casts it; it stays null until then.
     */
    public BasePresenter2 presenter;
    public LannetroListVideoAdapter adapter;

    public View bottomRefreshView;
    public SmartRefreshLayout refreshLayout;
    public StatusReceiver receiver;
    /**
     * Long.MAX_VALUE marks a fragment that has not been checked yet, so the first refreshIfStale
     * call sees a negative elapsed time and does not refresh.
     */
    public long lastRefreshTime = Long.MAX_VALUE;

    /**
     * Stays false when there are no arguments, but defaults to true when arguments exist without
     * the "KEY_IS_SAVED_INSTANCE_STATE_NULL" key.
     */
    public boolean autoOpenDetail;
    public String location;

    public loadstate.LoadManager loadManager;

    public static final int ZERO = 0;

    public LannetroListFragment() {
        // Required empty public constructor
    }

    /**
     * Uses the application context rather than the fragment's, so the message resolves even if the
     * fragment is no longer attached.
     */
    public void showToast(@StringRes int errorHintMessage) {
        CustomToast.showNormalToast(BaseApp.getAppContext(), BaseApp.getAppContext().getString(errorHintMessage), 0)
                .show();
    }

    /**
     * Skips the presenter's loadVideos path: it requests lannetroVideos directly and lets a
     * LannetroLoadMoreObserver bound to the same presenter handle the response.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        LannetroVideoPresenter presenter = (LannetroVideoPresenter) this.presenter;
        ApiFactory.getService(ApiService.class)
                .lannetroVideos()
                .compose(ResponseTransformer.transformer)
                .subscribe(new LannetroLoadMoreObserver(presenter));

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        LannetroVideoPresenter presenter = (LannetroVideoPresenter) this.presenter;
        presenter.loadVideos();
    }

    /**
     * Returns at once if the fragment has no context; otherwise a positive size with show set
     * formats R.string.n_new_videos with the count (for example size 5), and any other case takes
     * the finishRefresh() branch.
     */
    public void showNewVideosTip(boolean show, int size) {
        if (getContext() == null) return;
        if (size > ZERO && show) {
            String warningText = FormatUtils.formatResString(getContext(), R.string.n_new_videos, size);
            Drawable drawable = DrawableUtils.tintDrawable(getContext(), R.drawable.ic_check_white_24dp, Color.WHITE);
            refreshLayout.p(true, drawable, warningText, getResources().getDrawable(R.drawable.bg_new_article_warning));
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBoolean defaults to true, so only an explicit false turns auto-opening off.
        if (getArguments() != null) {
            autoOpenDetail = getArguments().getBoolean("KEY_IS_SAVED_INSTANCE_STATE_NULL", true);
            location = getArguments().getString("key_location");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_lannetro_list, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered on the application context, which outlives the fragment, so
        // it must be removed here or it would keep the fragment reachable.
        LocalBroadcastManager.getInstance(BaseApp.getAppContext()).unregisterReceiver(receiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view rechecks staleness first and then may reopen the details screen.
        if (!hidden) {
            refreshIfStale();
            openDetailIfNeeded();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfStale();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the views below are looked up, so it depends only on the arguments and
        // FeedManager.singleShowNewStyle.
        openDetailIfNeeded();
        // Reports "1" or "0" depending on FeedManager.singleShowNewStyle, the same flag that
        // decides auto-opening in openDetailIfNeeded.
        AnalyticsReporter.report(new Report.Builder()
                .action("lannetro_ab_test")
                .refer("lannetro_list_fragment")
                .actionParam(FeedManager.singleShowNewStyle ? "1" : "0")
                .build()
        );

        bottomRefreshView = view.findViewById(R.id.bottom_refresh);
        bottomRefreshView.setOnClickListener(new HistoryClickHandler(this));

        refreshLayout = view.findViewById(R.id.smartRefreshLayout);

        // The builder's list gets three state objects, loading, no content with
        // R.string.no_related_content, and placeholder, with LoadingState.class also set on the
        // builder.
        LoadingState loadingState = new LoadingState();
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(loadingState);
        NoContentItemBinder noContentItemBinder = new NoContentItemBinder(R.string.no_related_content);
        builder.states.add(noContentItemBinder);
        PlaceholderItemBinder placeholderItemBinder = new PlaceholderItemBinder();
        builder.states.add(placeholderItemBinder);
        builder.defaultState = LoadingState.class;
        // refreshLayout must already be looked up, because the manager is built around it.
        loadManager = builder
                .build()
                .bind(refreshLayout, new app.ui.reload.ReloadableView.ReloadListener() {
                    // Reads the presenter field at reload time, so it sees the presenter assigned
                    // further down even though the callback is created first.
                    @Override
                    public void onReload(View view) {
                        loadManager.layout.c(LoadingState.class);
                        ((LannetroVideoPresenter)presenter).loadVideos();
                    }
                });

        NewsHeader header = new NewsHeader(getContext(), null);
        header.setLoadingText(getResources().getString(R.string.loading_more));
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setRefreshFooter(new NewsFooterView(getContext()));
        refreshLayout.A(this);

        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableAutoLoadMore(false);

        recyclerView = (RecyclerView) view.findViewById(R.id.ry_videos);

        adapter = new LannetroListVideoAdapter(this);
        // The presenter must exist before the next line, which copies its videos list reference
        // into the adapter; the broadcast receiver counts on this shared list when it edits items
        // and then notifies the adapter.
        presenter = new LannetroVideoPresenter(this);
        // the adapter shows the presenter's list directly
        adapter.videoList = ((LannetroVideoPresenter)presenter).videos;
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        RefreshButtonShowScrollListener scrollListener = new RefreshButtonShowScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        ((LannetroVideoPresenter)presenter).loadVideos();
        // Registered last, once presenter and adapter exist, because onReceive uses both without
        // null checks.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(BaseApp.getAppContext()).unregisterReceiver(receiver);
        }
        receiver = new StatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_LANNETRO_STATUS_VIEW");
        intentFilter.addAction("ACTION_LANNETRO_STATUS_LIKE");
        intentFilter.addAction("ACTION_LANNETRO_STATUS_COMMENT");
        intentFilter.addAction("ACTION_LANNETRO_STATUS_SHARE");
        LocalBroadcastManager.getInstance(BaseApp.getAppContext())
                .registerReceiver(receiver, intentFilter);
    }

    /**
     * A "detail" location opens LannetroDetailsActivity with an empty list at index 0, and "list"
     * returns without opening anything. Any other value, or no value, falls through to the
     * singleShowNewStyle check. It runs from both onViewCreated and onHiddenChanged.
     */
    public final void openDetailIfNeeded() {
        if (autoOpenDetail) {
            if (!TextUtils.isEmpty(location)) {
                switch (location) {
                    case "detail":
                        LannetroDetailsActivity.start(getActivity(), new ArrayList<>(), 0);
                        return;
                    case "list":
                        return;
                }
            }
            if (FeedManager.singleShowNewStyle) {
                LannetroDetailsActivity.start(getActivity(), new ArrayList<>(), 0);
            }
        }
    }

    /**
     * With lastRefreshTime at t, a call at t + 1,199,999 ms does nothing and a call at t +
     * 1,200,000 ms resets the time and posts a TaskRunner to the main thread.
     */
    public final void refreshIfStale() {
        // refresh at most once every 20 minutes
        if (System.currentTimeMillis() - lastRefreshTime >= 1200000L) {
            lastRefreshTime = System.currentTimeMillis();
            ThreadPools.postMain(new TaskRunner(this));
        }
        // skip the first time refreshIfStale
        if (lastRefreshTime == Long.MAX_VALUE) {
            // From here on, elapsed time is measured from the first time the fragment was shown.
            lastRefreshTime = System.currentTimeMillis();
        }
    }


    /**
     * Each branch finds the first video whose id equals key_article_id and edits that object in
     * place inside the list the adapter shares.
     */
    public class StatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Stays -1 when nothing matches, so no adapter update is sent.
            int index = -1;
            if ("ACTION_LANNETRO_STATUS_LIKE".equals(action)) {
                String articleId = intent.getStringExtra("key_article_id");
                if (articleId == null) {
                    return;
                }
                // true adds one like and false removes one, so a like followed by an unlike
                // returns the count to where it started.
                boolean like = intent.getBooleanExtra("key_like_status", false);

                        LannetroVideoPresenter lannetroVideoPresenter = (LannetroVideoPresenter)presenter;
                        ArrayList<ListVideo> listVideos = lannetroVideoPresenter.videos;
                        if (listVideos != null && !listVideos.isEmpty()) {
                            for (ListVideo listVideo : lannetroVideoPresenter.videos) {
                                if (articleId.equals(listVideo.id)) {
                                    if (like) {
                                        listVideo.likeNum = listVideo.likeNum + 1;
                                    } else {
                                        listVideo.likeNum = listVideo.likeNum - 1;
                                    }
                                    // indexOf compares with equals and returns the first equal
                                    // element, so this can differ from the loop position if
                                    // ListVideo defines equality loosely.
                                    index = lannetroVideoPresenter.videos.indexOf(listVideo);
                                    break;
                                }
                            }
                        }

                if (index >= 0) {
                    // The "update" payload asks the adapter for a partial rebind of that row
                    // instead of a full one.
                    adapter.notifyItemChanged(index, "update");
                }

            } else if ("ACTION_LANNETRO_STATUS_VIEW".equals(action)) {
                String articleId = intent.getStringExtra("key_article_id");
                LannetroVideoPresenter lannetroVideoPresenter = (LannetroVideoPresenter)presenter;
                if (articleId != null) {
                    ArrayList<ListVideo> listVideos = lannetroVideoPresenter.videos;
                    if (listVideos != null && !listVideos.isEmpty()) {
                        for (ListVideo video : lannetroVideoPresenter.videos) {
                            if (articleId.equals(video.id)) {
                                // Counts one more view and sets isPlayed on every broadcast, with
                                // no guard against repeats.
                                video.viewNum = video.viewNum + 1;
                                video.isPlayed = true;
                                index = lannetroVideoPresenter.videos.indexOf(video);
                                break;
                            }
                        }
                    }
                }

                if (index >= 0) {
                    adapter.notifyItemChanged(index, "update");
                }

            } else if ("ACTION_LANNETRO_STATUS_COMMENT".equals(action)) {
                int commentCount = intent.getIntExtra("Lannetro_comment_count", 0);
                String articleId = intent.getStringExtra("key_article_id");
                // A missing or zero count is ignored, so an earlier positive value is never reset
                // to zero.
                if (commentCount <= 0) return;
                LannetroVideoPresenter presenter = (LannetroVideoPresenter)LannetroListFragment.this.presenter;
                if (articleId == null) return;
                ArrayList<ListVideo> videos = presenter.videos;
                if (videos == null || videos.isEmpty()) return;
                for (ListVideo video : videos) {
                    if (articleId.equals(video.id)) {
                        // Stores the absolute count from the broadcast instead of adding to it,
                        // and sends no adapter notification.
                        video.commentNum = commentCount;
                        break;
                    }
                }
            } else if ("ACTION_LANNETRO_STATUS_SHARE".equals(action)) {
                String articleId = intent.getStringExtra("key_article_id");
                LannetroVideoPresenter presenter = (LannetroVideoPresenter)LannetroListFragment.this.presenter;
                if (articleId == null) return;
                ArrayList<ListVideo> videos = presenter.videos;
                if (videos == null || videos.isEmpty()) return;
                for (ListVideo video : videos) {
                    if (articleId.equals(video.id)) {
                        // isShare limits each video to one counted share: a second broadcast for
                        // the same id returns before touching shareNum.
                        if (video.isShare) return;
                        video.shareNum = video.shareNum + 1;
                        video.isShare = true;
                        break;
                    }
                }
            }
        }
    }

}
