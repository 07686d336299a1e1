/*
 * Fetches head-to-head data for one match and shows it as a sectioned list with sticky group
 * headers. onCreateView reads the match argument and wraps the layout in a state manager that
 * starts in its loading state. initView finds the refresh layout and the list. loadData, which
 * pull-to-refresh also calls, requests the data and flattens past, recent and future games into
 * one list of team header rows and match rows. It then switches the state manager to content, to
 * empty, or to error. Every callback checks that the fragment is still active before touching any
 * view.
 */
package com.fentedex.news.vote.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.LazyBaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.widget.decoration.PowerfulStickyDecoration;
import com.fentedex.news.football.adapter.H2hAdapter;
import com.fentedex.news.football.data.H2HBean;
import com.fentedex.news.football.data.H2HBean.MatchesBean;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.football.widget.NewsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import app.device.CommonUtils;

import app.util9.DensityUtils;
import app.util9.ResponseConsumer;
import app.util9.ResponseTransformer;

import app.football.handlers.FragmentReloadListener;

import app.more.state.LoadingState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import app.vote.listener.VoteHeaderAdapter;

import compat.drawable.ResourceUtils;

import loadstate.AdapterBuilderHolder;
import loadstate.LoadManager;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import reactive.Observer2;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class VoteRecommendListFragment extends LazyBaseFragment implements OnRefreshListener {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Read from the "match" argument in onCreateView; while it is null, loadData sends no request.
     */
    public Match match;

    /**
     * Holds the loading, empty and error states around the inflated layout; it is created in
     * onCreateView, and loadData switches its states.
     */
    public LoadManager stateManager;

    /**
     * Set on the first loadData call so the analytics event is sent once per fragment instance,
     * even though every refresh calls loadData again.
     */
    public boolean loaded;

    public static final int DEFAULT_TYPE = 0;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull to refresh reruns the whole request, and the list and adapter are rebuilt from
        // scratch.
        loadData();
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        refreshLayout.j0 = this;
        NewsHeader newsHeader = view.findViewById(R.id.newsHeader);
        newsHeader.setLoadingText(getString(R.string.loading_more));
        recyclerView = view.findViewById(R.id.ry_h2h);
    }

    @Override
    public void loadData() {
        if (!loaded) {
            loaded = true;
            // With no match the item id is an empty string, so the report is still sent before the
            // early return below.
            AnalyticsReporter.report(new Report.Builder()
                    .itemId(match != null ? match.getMatchId() : "")
                    .channelId("h2h")
                    .action("03")
                    .refer("match_detail")
                    .sourceType("3")
                    .build());

        }
        // Without a match nothing is requested, and the state layout keeps its default loading
        // state.
        if (match == null) {
            return;
        }
        // The request passes through the shared response transformer and the vote business-code
        // check before the observer sees it.
        ApiFactory.getService(FootballApiService.class).h2h(match.getMatchId())
                .compose(ResponseTransformer.transformer)
                .doOnNext(ResponseConsumer.checkVoteBizCode)
                .subscribe(new Observer2<BaseResponse<H2HBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseResponse<H2HBean> response) {
                        // A result that arrives after the fragment stops being active is dropped,
                        // so no view is touched.
                        if (!CommonUtils.isFragmentActive(VoteRecommendListFragment.this)) {
                            return;
                        }
                        H2HBean h2HBean = response.data;
                        if (h2HBean == null) {
                            // A response with no payload shows the retryable empty state.
                            stateManager.view.showState(RefreshEmptyState.class);
                        } else {
                            stateManager.showContent();
                            // Single flat list used by both adapters. Type 1 rows are matches and
                            // type 0 rows are team headers. groupName picks the sticky section for
                            // each row. The order is past games, recent home, recent away, future
                            // home, future away.
                            final ArrayList<MatchesBean> matches = new ArrayList<>();
                            // Past games get match rows only and no team header row.
                            List<MatchesBean> pastGames = h2HBean.getPastGames().getMatches();
                            if (pastGames != null) {
                                for (int i = 0; i < pastGames.size(); i++) {
                                    MatchesBean matchesBean = pastGames.get(i);
                                    matchesBean.groupName = getString(R.string.past_games);
                                    matchesBean.type = 1;
                                }
                                matches.addAll(pastGames);
                            }

                            H2HBean.RecentGamesBean recentGames = h2HBean.getRecentGames();
                            List<MatchesBean> homeMatches = recentGames.getHomeMatches();
                            if (homeMatches != null) {
                                for (int i = 0; i < homeMatches.size(); i++) {
                                    MatchesBean matchesBean = homeMatches.get(i);
                                    matchesBean.groupName = getString(R.string.recent_games);
                                    matchesBean.type = 1;
                                }
                                // Whenever a team's list is present, even if it is empty, a header
                                // row goes before its matches. Example: 2 past games, 3 recent
                                // home matches, an empty recent away list and null future lists
                                // give 2 match rows, a home header, 3 match rows and an away
                                // header, 7 rows in all.
                                MatchesBean team = new MatchesBean();
                                team.groupName = getString(R.string.recent_games);
                                team.teamName = recentGames.getHomeName();
                                team.teamLogo = recentGames.getHomeLogo();
                                team.type = 0;
                                matches.add(team);
                                matches.addAll(homeMatches);
                            }
                            List<MatchesBean> awayMatches = recentGames.getAwayMatches();
                            if (awayMatches != null) {
                                for (int i = 0; i < awayMatches.size(); i++) {
                                    MatchesBean matchesBean = awayMatches.get(i);
                                    matchesBean.groupName = getString(R.string.recent_games);
                                    matchesBean.type = 1;
                                }
                                MatchesBean team = new MatchesBean();
                                team.groupName = getString(R.string.recent_games);
                                team.teamName = recentGames.getAwayName();
                                team.teamLogo = recentGames.getAwayLogo();
                                team.type = 0;
                                matches.add(team);
                                matches.addAll(awayMatches);
                            }

                            H2HBean.FutureGamesBean futureGames = h2HBean.getFutureGames();
                            List<MatchesBean> homeMatches1 = futureGames.getHomeMatches();
                            if (homeMatches1 != null) {
                                for (int i = 0; i < homeMatches1.size(); i++) {
                                    MatchesBean matchesBean = homeMatches1.get(i);
                                    matchesBean.groupName = getString(R.string.future_games);
                                    matchesBean.type = 1;
                                }
                                MatchesBean team = new MatchesBean();
                                team.groupName = getString(R.string.future_games);
                                team.teamName = futureGames.getHomeName();
                                team.teamLogo = futureGames.getHomeLogo();
                                team.type = 0;
                                matches.add(team);
                                matches.addAll(homeMatches1);
                            }
                            List<MatchesBean> awayMatches1 = futureGames.getAwayMatches();
                            if (awayMatches1 != null) {
                                for (int i = 0; i < awayMatches1.size(); i++) {
                                    MatchesBean matchesBean = awayMatches1.get(i);
                                    matchesBean.groupName = getString(R.string.future_games);
                                    matchesBean.type = 1;
                                }
                                MatchesBean team = new MatchesBean();
                                team.groupName = getString(R.string.future_games);
                                team.teamName = futureGames.getAwayName();
                                team.teamLogo = futureGames.getAwayLogo();
                                team.type = 0;
                                matches.add(team);
                                matches.addAll(awayMatches1);
                            }

                            // The list is empty only when past games are absent or empty and all
                            // four recent and future lists are null, because any present team list
                            // adds a header row.
                            if (matches.isEmpty()) {
                                stateManager.view.showState(RefreshEmptyState.class);
                            } else {
                                Context context = getContext();
                                // A detached fragment has no context, so building the views stops
                                // here.
                                if (context == null) return;

                                VoteHeaderAdapter headerAdapter = new VoteHeaderAdapter(VoteRecommendListFragment.this, matches, context);
                                // The sticky header adapter and H2hAdapter read the same list
                                // object, so group names match row positions.
                                PowerfulStickyDecoration decoration = new PowerfulStickyDecoration(headerAdapter, null);

                                int decorationColor = ResourceUtils.getColor(BaseApp.getAppContext2(), R.color.grey_divider);
                                decoration.dividerColor = decorationColor;
                                decoration.dividerPaint.setColor(decorationColor);
                                // Sizes are given in dp and converted for the screen density: 24dp
                                // headers and 1dp dividers.
                                decoration.headerHeight = DensityUtils.dp2px(context, 24);
                                decoration.dividerHeight = DensityUtils.dp2px(context, 1);
                                decoration.viewCache.enabled = true;
                                final H2hAdapter adapter = new H2hAdapter(matches);

                                // Refresh reaches this line again, and the previous decoration is
                                // replaced, so headers follow the new rows and are not drawn twice.
                                if (recyclerView.getItemDecorationCount() > 0) {
                                    recyclerView.removeItemDecorationAt(0);
                                }
                                recyclerView.addItemDecoration(decoration);
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (!CommonUtils.isFragmentActive(VoteRecommendListFragment.this)) {
                            return;
                        }
                        // Every failure, connection or otherwise, ends in the error state, and the
                        // refresh is finished here, as onComplete does not run.
                        if (throwable instanceof ConnectException) {
                            stateManager.view.showState(OopsEmptyState.class);
                        } else {
                            stateManager.view.showState(OopsEmptyState.class);
                        }
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        if (!CommonUtils.isFragmentActive(VoteRecommendListFragment.this)) {
                            return;
                        }
                        // Runs only on normal completion after onNext has been handled.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments, match stays null and loadData makes no request.
        if (getArguments() != null) {
            match = getArguments().getParcelable("match");
        }
        View view = inflater.inflate(R.layout.more_fragment_match_h2h, container, false);
        // Loading is the default state, RefreshEmptyState covers no data and OopsEmptyState covers
        // errors; reloads go through a listener built from this fragment.
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        LoadingState loadingState = new LoadingState();
        builder.states.add(loadingState);
        RefreshEmptyState refreshEmptyState = new RefreshEmptyState(R.drawable.football, R.string.data_not_available_now, 0);
        builder.states.add(refreshEmptyState);
        OopsEmptyState oopsEmptyState = new OopsEmptyState(R.drawable.football);
        builder.states.add(oopsEmptyState);
        builder.defaultState = LoadingState.class;
        stateManager = builder.build().bind(view, new FragmentReloadListener(this));
        // The state manager's view, not the inflated layout, becomes the fragment root, so state
        // switches replace the list area.
        return stateManager.view;
    }

}
