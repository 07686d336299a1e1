/*
 * Shows the starting line-ups, substitutes and absent players for both teams of the match passed
 * as the "match" argument, with pull-to-refresh. onCreate reads the match. onCreateView wraps the
 * layout in a LoadManager with loading, no-data and retry states. initView finds the two pitch
 * layouts and four lists. loadData, also reached from onRefresh, sends one analytics event per
 * instance and requests lineups by match id. The observer fills all six views or shows a state,
 * and calls refreshLayout.finishRefresh() when the request completes. Each callback returns early once the
 * fragment is no longer active.
 */
package com.fentedex.news.football.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.fentedex.news.football.adapter.LinesupAbsenceAdapter;
import com.fentedex.news.football.adapter.LinesupSubsAdapter;
import com.fentedex.news.football.data.LinesupBean;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.football.widget.LinesupLayout;
import com.fentedex.news.football.widget.NewsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import loading.AdapterBuilderHolder.AdapterBuilder;
import loading.LoadManager;

import java.net.ConnectException;

import reactive.Observer2;

import app.util9.ResponseTransformer;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.device.CommonUtils;

import app.football.handlers.GeneralEventConsumer;
import app.football.handlers.FragmentReloadListener;


import lineup.LinesupLineUpFragmentAdapter;

import app.more.ui.ErrorStateLayout;
import app.more.ui.LoadingLayout;
import app.more.ui.RetryStateLayout;

public class LinesupFragment extends LazyBaseFragment implements OnRefreshListener {

    public LoadManager stateLayout;

    /**
     * Passed as the last argument of ErrorStateLayout and the second of RetryStateLayout.
     */
    public static final int defaultIndex = 0;

    public RecyclerView homeAbsence;
    public RecyclerView awayAbsence;
    /**
     * Parcelable from the arguments. When it is null, loadData reports the event and stops before
     * any request.
     */
    public Match match;

    public RecyclerView homeSubs;
    public RecyclerView awaySubs;

    public LinesupLayout homeLineup;
    public LinesupLayout awayLineup;

    public SmartRefreshLayout refreshLayout;

    /**
     * Guards the analytics event so that refreshes do not repeat it.
     */
    public boolean reported;


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }


    @Override
    public void initView(View root) {
        refreshLayout = root.findViewById(R.id.smartRefreshLayout);
        refreshLayout.j0 = this;
        NewsHeader header = root.findViewById(R.id.newsHeader);
        header.setLoadingText(getString(R.string.loading_more));

        homeLineup = root.findViewById(R.id.linesup_layout_home);
        awayLineup = root.findViewById(R.id.linesup_layout_away);

        homeSubs = root.findViewById(R.id.ry_subs_home);
        awaySubs = root.findViewById(R.id.ry_subs_away);
        homeAbsence = root.findViewById(R.id.ry_absence_home);
        awayAbsence = root.findViewById(R.id.ry_absence_away);

        // The four inner lists stop dispatching nested scrolls to their parent and are made
        // unfocusable, so the outer refresh container handles the scrolling.
        homeSubs.setNestedScrollingEnabled(false);
        awaySubs.setNestedScrollingEnabled(false);
        homeAbsence.setNestedScrollingEnabled(false);
        awayAbsence.setNestedScrollingEnabled(false);

        homeSubs.setFocusable(false);
        awaySubs.setFocusable(false);
        homeAbsence.setFocusable(false);
        awayAbsence.setFocusable(false);
    }


    @Override
    public void loadData() {
        if (!reported){
            reported = true;
            // A null match falls back to an empty item id, so the event is still sent.
            AnalyticsReporter.report(new Report.Builder().itemId(match != null ? match.getMatchId() : "").channelId("linesup").action("03")
                    .refer("match_detail").sourceType("3").build());
        }

        if (match==null){
            return;
        }
        // Responses pass through ResponseTransformer and then LOG_ERROR_F before onNext.
        ApiFactory.getService(FootballApiService.class)
                .lineups(match.getMatchId())
                .compose(ResponseTransformer.INSTANCE)
                .doOnNext(GeneralEventConsumer.LOG_ERROR_F)
                .subscribe(new Observer2() {

                    @Override
                    public void onSubscribe(or.c_2 d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        // Drops the response if the fragment is no longer active, since every
                        // branch below touches views.
                        if (!CommonUtils.isFragmentActive(LinesupFragment.this)) {
                            return;
                        }
                        LinesupBean linesupBean = (LinesupBean) response.data;
                        // The content state depends only on the home starters. For example, a
                        // response with an empty home start list shows the no-data state even if
                        // away data exists.
                        if (linesupBean != null&&linesupBean.getHome()!=null&&linesupBean.getHome().getStart()!=null&&!linesupBean.getHome().getStart().isEmpty()) {
                            stateLayout.showContent();

                            // Substitute and absence lists get new adapters on every response, so
                            // a refresh replaces rather than appends.
                            LinesupSubsAdapter homeSubsAdapter = new LinesupSubsAdapter(linesupBean.getHome().getSub());
                            homeSubs.setAdapter(homeSubsAdapter);
                            LinesupSubsAdapter awaySubsAdapter = new LinesupSubsAdapter(linesupBean.getAway().getSub());
                            awaySubs.setAdapter(awaySubsAdapter);


                            LinesupAbsenceAdapter homeAbsenceAdapter = new LinesupAbsenceAdapter(linesupBean.getHome().getAbsence());
                            LinesupAbsenceAdapter awayAbsenceAdapter = new LinesupAbsenceAdapter(linesupBean.getAway().getAbsence());
                            homeAbsence.setAdapter(homeAbsenceAdapter);
                            awayAbsence.setAdapter(awayAbsenceAdapter);

                            // The pitch layouts are filled only when both teams have a formation.
                            // For example, home "4-4-2" with an empty away formation hides both
                            // pitches, while the subs and absences stay shown.
                            if (!TextUtils.isEmpty(linesupBean.getHome().getFormation())&&!TextUtils.isEmpty(linesupBean.getAway().getFormation())){
                                LinesupLineUpFragmentAdapter linesupLineUpFragmentAdapter1 = new LinesupLineUpFragmentAdapter(linesupBean.getHome().getStart());
                                LinesupLineUpFragmentAdapter linesupLineUpFragmentAdapter2 = new LinesupLineUpFragmentAdapter(linesupBean.getAway().getStart());
                                homeLineup.setAdapter(linesupLineUpFragmentAdapter1);
                                awayLineup.setAdapter(linesupLineUpFragmentAdapter2);
                                // Team names come from the match passed in, not from the line-up
                                // response.
                                homeLineup.setTeamName(match.getHomeName());
                                awayLineup.setTeamName(match.getAwayName());
                                homeLineup.setVisibility(View.VISIBLE);
                                awayLineup.setVisibility(View.VISIBLE);
                            }else {
                                homeLineup.setVisibility(View.GONE);
                                awayLineup.setVisibility(View.GONE);
                            }
                        } else {
                            // Shows the state registered with the data_not_available_now text.
                            stateLayout.loadLayout.showState(ErrorStateLayout.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!CommonUtils.isFragmentActive(LinesupFragment.this)) {
                            return;
                        }
                        // Every failure, connection or otherwise, shows the retry state.
                        if (e instanceof ConnectException) {
                            stateLayout.loadLayout.showState(RetryStateLayout.class);
                        } else {
                            stateLayout.loadLayout.showState(RetryStateLayout.class);
                        }
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        if (!CommonUtils.isFragmentActive(LinesupFragment.this)) {
                            return;
                        }
                        // finishRefresh() is called on successful completion here and also from onError.
                        refreshLayout.finishRefresh();
                    }
                });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read once in onCreate, so the same match is requested on every refresh.
            match = getArguments().getParcelable("match");
        }
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.more_fragment_match_linesup, container, false);
        AdapterBuilder builder = new AdapterBuilder();
        builder.states.add(new LoadingLayout());
        builder.states.add(new ErrorStateLayout(R.drawable.football, R.string.data_not_available_now, defaultIndex));
        // The retry state uses the retry text; the no-data state uses the data_not_available_now
        // text.
        builder.states.add(new RetryStateLayout(R.drawable.football,defaultIndex,R.string.retry));
        builder.defaultState = LoadingLayout.class;
        // Reload requests from the states go to FragmentReloadListener for this fragment.
        stateLayout = builder.build().register(root, new FragmentReloadListener(this));
        return stateLayout.loadLayout;
    }

}
