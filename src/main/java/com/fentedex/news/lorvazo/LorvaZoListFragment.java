/*
 * Shows a stream's live items in a pull-to-refresh list with paging and a sort toggle. When hosted
 * by LorvaZoActivity, initView takes over the activity's order button, then wires the header,
 * footer and adapter. It also builds a loading, empty and error state controller over the refresh
 * layout. loadData requests a first page of 10 and records the sort order and cursor on the
 * presenter, and load-more continues from those stored values. Pull-to-refresh also reloads the
 * activity's live article. onPause reports how long the fragment was shown.
 */
package com.fentedex.news.lorvazo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.mvpbase.BaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.widget.decoration.Decoration;
import com.fentedex.news.football.widget.NewsHeader;
import com.fentedex.news.widget.NewsFooterView;
import com.fentedex.news.lorvazo.adapter.LorvaZoListAdapter;
import com.fentedex.news.lorvazo.contract.LorvaZoListContract$Model;
import com.fentedex.news.lorvazo.model.LorvaZoListModel;
import com.fentedex.news.lorvazo.presenter.LorvaZoListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.click.ClickHandler;

import app.tasks.ListUtils;

import dimen.DimenUtils;

import app.ui.reload.ReloadableView;

import loadstate.AdapterBuilderHolder;

import app.football.handlers.FragmentReloadListener;

import app.lorvazo.subscriber.LiveListMoreSubscriber;
import app.lorvazo.subscriber.LiveListSubscriber;

import app.lorvazo.view.LorvaZoListView;

import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import app.player.PlayerManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class LorvaZoListFragment extends BaseFragment<LorvaZoListPresenter, LorvaZoListModel> implements LorvaZoListView, OnRefreshLoadMoreListener {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NewsFooterView noMoreFooter;
    public AppCompatImageView sortButton;

    /**
     * Set at construction and on every onResume, so onPause measures only the most recent visible
     * span.
     */
    public long resumeTime;
    public String liveId;
    public loadstate.LoadManager fragmentController;
    private static final int ZERO_VALUE = 0;
    /**
     * Only 0 and 1 are handled; initView shows the ascending icon for 1 and the descending icon
     * for 0.
     */
    public int sortOrder = ZERO_VALUE;//0 降序 1 升序

    public LorvaZoListFragment() {
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            liveId = getArguments().getString("live_id");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_youtube_live_list, container, false);
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Outside LorvaZoActivity no sort button is bound and sortButton stays null.
        if (getActivity() instanceof LorvaZoActivity) {
            sortButton = ((LorvaZoActivity)getActivity()).orderButton;
            if (sortOrder == 1) {
                sortButton.setImageResource(R.drawable.ic_sort_asc);
            } else if (sortOrder == ZERO_VALUE) {
                sortButton.setImageResource(R.drawable.ic_sort_desc);
            }
            sortButton.setOnClickListener(new ClickHandler(this));
        }
        NewsHeader header = new NewsHeader(getContext(), null);
        header.setLoadingText(getString(R.string.refresh));
        refreshLayout.setRefreshHeader(header);
        noMoreFooter = new NewsFooterView(getContext());
        noMoreFooter.setNoMoreDataText(getString(R.string.no_more_info));
        refreshLayout.setRefreshFooter(noMoreFooter);
        refreshLayout.B = true;
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.H = true;
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.A(this);
        // The adapter shares the presenter, so it reads the same items that the subscribers load
        // into it.
        recyclerView.setAdapter(new LorvaZoListAdapter(getActivity(), mPresenter));
        Context context = getContext();
        // The divider is skipped when the fragment has no context.
        if (context != null) {
            recyclerView.addItemDecoration(new Decoration(context, DimenUtils.dpToPx(context, 1), 0, 0));
        }
        // Same state set as the activity uses, shown over the refresh layout, with reloads routed
        // through FragmentReloadListener.
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new RefreshEmptyState(R.string.no_related_content));
        NetworkErrorState networkErrorState = ListUtils.addItem(builder.states, new OopsEmptyState());
        builder.states.add(networkErrorState);
        builder.defaultState = LoadingState.class;
        fragmentController = builder.build().bind(refreshLayout, new FragmentReloadListener(this));
    }

    @Override
    public void loadData() {
        // Sets the presenter's sort order and asks for the "first" page; LiveListSubscriber resets
        // the cursor once the page arrives, so later load-more pages continue from the start.
        mPresenter.sortType = sortOrder;
        ((LorvaZoListContract$Model) mPresenter.model).getLiveList(liveId, "first", 10, sortOrder)
                .subscribe(new LiveListSubscriber(mPresenter));
    }

    @Override
    public void onLoadMoreFinished() {
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void onRefreshFinished() {
        refreshLayout.finishRefresh();
    }

    /**
     * Load-more reads the sort type stored on the presenter rather than sortOrder, so every page
     * follows the order of the first request.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((LorvaZoListContract$Model) mPresenter.model).getLiveList(liveId, mPresenter.lastId, 10, mPresenter.sortType)
                .subscribe(new LiveListMoreSubscriber(mPresenter));
    }

    /**
     * Pull-to-refresh refreshes the activity's header article as well as reloading the list from
     * the first page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (getActivity() instanceof LorvaZoActivity) {
            ((LorvaZoActivity) getActivity()).refreshLive();
        }
        loadData();
    }

    /**
     * The "no more" text appears only when the list has items; an empty list gets a blank footer.
     */
    @Override
    public void onNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
        if (noMoreFooter == null) {
            return;
        }
        if (mPresenter.getItemCount() > 0) {
            noMoreFooter.setNoMoreDataText(BaseApp.getAppContext().getString(R.string.no_more_info));
        } else {
            noMoreFooter.setNoMoreDataText("");
        }
        noMoreFooter.setNoMoreData(true);
    }

    /**
     * Calls that arrive before initView has built the controller are ignored.
     */
    @Override
    public void showCallback(Class<? extends ReloadableView> clazz) {
        if (fragmentController != null) {
            fragmentController.layout.c(clazz);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerManager.getInstance(BaseApp.getAppContext()).onResume();
        long interval = System.currentTimeMillis() - resumeTime;
        // Only a positive interval is reported, sent as action "03" with the live id and the
        // elapsed milliseconds.
        if (interval > 0) {
            Report.Builder builder = new Report.Builder()
                    .itemId(liveId)
                    .sourceType("9")
                    .intervalTime(interval)
                    .action("03")
                    .refer("youtube_live");
            AnalyticsReporter.report(builder.build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerManager.getInstance(BaseApp.getAppContext()).onResume();
    }

}
