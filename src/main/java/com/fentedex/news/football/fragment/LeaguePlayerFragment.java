/*
 * Fetches and lists the players of the competition whose id arrives as the "followLabelData"
 * argument, with pull-to-refresh. onCreateView reads the id and wraps the layout in a LoadManager
 * with loading, empty and error states. loadData, also reached from onRefresh, sends one analytics
 * event per instance and then requests competitionPlayers. Its observer shows the player list, the
 * empty state or the error state. Every callback first checks that the fragment is still active,
 * because a response can arrive after the view is gone. initView must have filled refreshLayout
 * and playerList before a response lands.
 */
package com.fentedex.news.football.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.LazyBaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.widget.decoration.Decoration;
import com.fentedex.news.football.adapter.LeaguePlayerAdapter;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.football.widget.NewsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import loading.AdapterBuilderHolder.AdapterBuilder;
import loading.LoadManager;

import java.net.ConnectException;
import java.util.List;

import app.more.state.OopsEmptyState;
import app.more.state.LoadingState;
import app.more.state.RefreshEmptyState;

import reactive.Observer2;

import app.util9.ResponseTransformer;
import app.util9.DensityUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.callback3.TaskDispatchConsumer;

import app.device.CommonUtils;


import reload.FragmentReloadAction;

public class LeaguePlayerFragment extends LazyBaseFragment implements OnRefreshListener {

    /**
     * Passed as the last argument of RefreshEmptyState in onCreateView.
     */
    public static final int defaultIndex = 0;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView playerList;
    public LoadManager stateLayout;

    /**
     * Competition id from the arguments. When it is null, loadData only sends the analytics event
     * and returns.
     */
    public String followLabelData;

    /**
     * Set on the first loadData so that repeated refreshes do not send the view event again.
     */
    public boolean reported;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void initView(View root) {

        refreshLayout = root.findViewById(R.id.smartRefreshLayout);
        refreshLayout.B = false;
        refreshLayout.j0 = this;
        NewsHeader header = root.findViewById(R.id.newsHeader);
        // The refresh header shows the loading_more text while a pull-to-refresh runs.
        header.setLoadingText(getString(R.string.loading_more));

        playerList = root.findViewById(R.id.ry_player);

    }



    @Override
    public void loadData() {
        if (!reported) {
            reported = true;
            // Sent before the null check, so the event goes out even when the id is null.
            AnalyticsReporter.report(new Report.Builder().itemId(followLabelData).channelId("players").action("03")
                    .refer("league_detail").sourceType("3").build());
        }
        if (followLabelData == null){
            return;
        }
        // Each response passes through ResponseTransformer and then CHECK_RESPONSE_LEAGUE before
        // onNext sees it.
        ApiFactory.getService(FootballApiService.class)
                .competitionPlayers(followLabelData)
                .compose(ResponseTransformer.INSTANCE)
                .doOnNext(TaskDispatchConsumer.CHECK_RESPONSE_LEAGUE)
                .subscribe(new Observer2() {

                    @Override
                    public void onSubscribe(or.c_2 d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        // A late response for a detached or destroyed fragment is dropped, so no
                        // views are touched.
                        if (!CommonUtils.isFragmentActive(LeaguePlayerFragment.this)) {
                            return;
                        }
                        // The raw list goes straight to the adapter. Null or empty data leads to
                        // the empty state.
                        List data = (List) response.data;
                        if (data != null && !data.isEmpty()) {
                            stateLayout.showContent();
                            Context context = LeaguePlayerFragment.this.getContext();
                            // Without a context the content state is still shown, but no adapter
                            // is set.
                            if (context != null) {
                                LeaguePlayerAdapter adapter = new LeaguePlayerAdapter(data);
                                Decoration decoration = new Decoration(context,
                                        DensityUtils.dpToPx(context, 1), 0, 0);
                                // Each refresh builds a new Decoration. Adding it only when none
                                // exists stops the divider gap from growing by 1dp with every
                                // pull.
                                if (playerList.getItemDecorationCount() == 0) {
                                    playerList.addItemDecoration(decoration);
                                }
                                LeaguePlayerFragment.this.playerList.setAdapter(adapter);
                            }
                        } else {
                            stateLayout.loadLayout.showState(RefreshEmptyState.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!CommonUtils.isFragmentActive(LeaguePlayerFragment.this)) {
                            return;
                        }
                        // Connection failures and all other errors both end in the same
                        // OopsEmptyState.
                        if (e instanceof ConnectException) {
                            stateLayout.loadLayout.showState(OopsEmptyState.class);
                        } else {
                            stateLayout.loadLayout.showState(OopsEmptyState.class);
                        }
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        if (!CommonUtils.isFragmentActive(LeaguePlayerFragment.this)) {
                            return;
                        }
                        // finishRefresh() is called from onComplete and from onError, so the refresh ends on
                        // both paths.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read each time the view is created, before the state layout is built.
            followLabelData = getArguments().getString("followLabelData");
        }
        View root = inflater.inflate(R.layout.more_fragment_leagueplayer, container, false);
        AdapterBuilder builder = new AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new RefreshEmptyState(R.drawable.football, R.string.data_not_available_now, defaultIndex));
        builder.states.add(new OopsEmptyState(R.drawable.football));
        builder.defaultState = LoadingState.class;
        // Unlike the sibling fragments, reload requests here go to FragmentReloadAction.
        stateLayout = builder.build().register(root, new FragmentReloadAction(this));
        return stateLayout.loadLayout;
    }

}
