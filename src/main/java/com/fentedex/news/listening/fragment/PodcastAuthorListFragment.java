package com.fentedex.news.listening.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.mvpbase.BaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.listening.adapter.PodcastAuthorListAdapter;
import com.fentedex.news.listening.model.PodcastAuthorModel;
import com.fentedex.news.listening.presenter.PodcastAuthorPresenter;
import com.fentedex.news.widget.NewsFooterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import helper.StateHelper;

import app.ui.reload.ReloadableView;

import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;

import java.util.List;

import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import app.football.handlers.FragmentReloadListener;

import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;

import app.dispatch4.ActionConsumer;

import app.loader.PlayerServiceConnector;

import app.listening2.PlayerControl;
import app.listening2.StringPair;


import app.util4.TimeUtils2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.podcast.ui.ChannelListView;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class PodcastAuthorListFragment extends BaseFragment<PodcastAuthorPresenter, PodcastAuthorModel> implements ChannelListView, OnLoadMoreListener, View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    public SmartRefreshLayout refreshLayout;

    public View startPlayContainer;

    public RecyclerView recyclerView;

    public AppCompatImageView startPlayIcon;

    public AppCompatImageView orderIcon;

    public NewsFooterView footer;

    public LoadManager fragmentSwitcher;

    public String authorId;

    public TextView startPlayText;

    /**
     * This value is sent with every request: 0 pairs with the descending icon and 1 with the
     * ascending one, and the toggle flips only between these two.
     */
    public int sortType = 0;

    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(authorId)) {
            mPresenter.loadAudioList(authorId, 50, sortType);
        }
    }

    @Override
    public void navigateTo(Class<? extends ReloadableView> clazz) {
        // Reaching the i6.ContentState state reveals the start-play container; the state switch itself is
        // skipped while fragmentSwitcher is still null.
        if (clazz == i6.ContentState.class) {
            startPlayContainer.setVisibility(View.VISIBLE);
        }
        if (fragmentSwitcher != null) {
            fragmentSwitcher.layout.c(clazz);
        }
    }

    @Override
    public void showEmpty() {
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showRetry() {
        refreshLayout.finishLoadMoreWithNoMoreData();
        if (footer == null) {
            return;
        }
        // With items already listed the footer shows the no-more text, but on an empty list it
        // gets an empty string so no message appears under nothing.
        if (mPresenter.getItemCount() > 0) {
            footer.setNoMoreDataText(BaseApp.getInstance().getString(R.string.no_more_info));
        } else {
            footer.setNoMoreDataText("");
        }
        footer.setNoMoreData(true);
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recyclerView = view.findViewById(R.id.ry);

        startPlayContainer = view.findViewById(R.id.container_start_play);
        startPlayIcon = view.findViewById(R.id.iv_start_play);
        orderIcon = view.findViewById(R.id.iv_order);
        startPlayText = view.findViewById(R.id.tv_start_play);

        startPlayIcon.setOnClickListener(this);
        orderIcon.setOnClickListener(this);
        startPlayText.setOnClickListener(this);

        footer = new NewsFooterView(getContext());
        footer.setNoMoreDataText(getString(R.string.no_more_info));
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.B = false;
        refreshLayout.setEnableOverScrollBounce(true);

        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.H = true;
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.z(this);

        // The adapter is not kept in a field; it takes the presenter, which supplies getItem and
        // getItemCount.
        recyclerView.setAdapter(new PodcastAuthorListAdapter(getActivity(), this, mPresenter));

        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        LoadingState loadingState = new LoadingState();
        builder.states.add(loadingState);
        RefreshEmptyState emptyState = new RefreshEmptyState(R.string.no_related_content);
        builder.states.add(emptyState);
        NetworkErrorState networkErrorState = new NetworkErrorState();
        OopsEmptyState oopsState = StateHelper.addAndCreateOops(builder.states, networkErrorState);
        builder.states.add(oopsState);
        builder.defaultState = LoadingState.class;
        // The switcher starts in LoadingState, and FragmentReloadListener receives this fragment
        // so that a retry from the error states can reach it.
        fragmentSwitcher = builder.build().bind(refreshLayout, new FragmentReloadListener(this));

        // Reuse the player's sort order when it is already playing this author's list
        PlayerControl service = PlayerServiceConnector.getInstance().service;
        if (service != null && authorId != null && authorId.equals(service.getPlayListName())) {
            sortType = service.getPlayMode();
        }
        // A sortType other than 0 or 1, which is possible when the value comes from the player,
        // leaves the layout's default icon.
        if (sortType == 1) {
            orderIcon.setImageResource(R.drawable.ic_sort_asc);
        } else if (sortType == 0) {
            orderIcon.setImageResource(R.drawable.ic_sort_desc);
        }
    }

    @Override
    public void loadData() {
        if (!TextUtils.isEmpty(authorId)) {
            mPresenter.loadAudioList(authorId, 50, sortType);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.iv_order) {
            if (id == R.id.iv_start_play || id == R.id.tv_start_play) {
                List<AudioVO> dataList = mPresenter.getDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    // Opens the detail screen at the first listed item, using the presenter's sort
                    // type rather than this field; with a null or empty list nothing opens.
                    PodcastDetailActivity.startWithSortType(getActivity(), dataList.get(0).id, mPresenter.getSortType());
                }
                // The click is reported even when no item was there to play.
                AnalyticsReporter.reportItemAction(new Report.Builder(), authorId, "button_click", "podcast_mainpage_starttoplay");
            }
        } else if (!TimeUtils2.isDoubleClick()) {
            // The old items are cleared first so that the page in the new order does not append to
            // the old list.
            mPresenter.clearData();
            if (sortType == 0) {
                sortType = 1;
                orderIcon.setImageResource(R.drawable.ic_sort_asc);
            } else if (sortType == 1) {
                sortType = 0;
                orderIcon.setImageResource(R.drawable.ic_sort_desc);
            }
            PlayerControl service = PlayerServiceConnector.getInstance().service;
            // The playing list is reversed only when the player's list name matches this author
            // id, and TextUtils.equals also counts two nulls as equal.
            if (service != null &&
                TextUtils.equals(authorId, service.getPlayListName())) {
                service.reversePlaylist();
            }
            // Shows the loading state and resets the refresh layout before the first page is
            // requested in the new order.
            navigateTo(LoadingState.class);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.resetNoMoreData();
            loadData();
            AnalyticsReporter.reportItemAction(new Report.Builder(), authorId, "button_click", "podcast_mainpage_order");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            authorId = getArguments().getString("ARG_AUTHOR_ID");
        }
        // The subscription is made here rather than in initView, so StringPair events are handled
        // for the fragment's whole life until onDestroy disposes them.
        disposables.add(EventBus.Holder.INSTANCE.observe(StringPair.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ActionConsumer(this),
                        sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_podcast_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeDisposable(disposables);
    }
}
