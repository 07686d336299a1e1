/*
 * Lists a league's or a team's fixtures page by page: a fresh first page on load or refresh, and
 * further pages appended on demand. onCreate reads the follow id and fixture type from the
 * arguments. onCreateView wraps the layout in a load-state manager, and initView wires the refresh
 * layout, adapter and sticky group headers. loadData sends one analytics event and starts
 * refreshFixtures. Both network methods write into the shared matchList, which the adapter renders
 * directly, and use two sentinel Match objects: loadingBean as a trailing loading row and
 * emptyBean as an end-of-data marker.
 */
package com.fentedex.news.football.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.mvpbase.LazyBaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.widget.decoration.PowerfulStickyDecoration;
import com.fentedex.news.activity.ResponseConsumer;
import com.fentedex.news.activity.ResultMapper;
import com.fentedex.news.football.adapter.FixtureAdapter;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.football.widget.NewsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import app.util9.DensityUtils;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import compat.drawable.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import loadstate.AdapterBuilderHolder;
import loadstate.LoadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.device.CommonUtils;

import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import listener.ReloadAction;

import app.callback3.ResponseMapper;
import app.football.handlers.FixtureGroupAdapter;
import app.football.handlers.FixtureLoader;
import app.football.handlers.FixtureRefreshListener;


public class FixtureFragment extends LazyBaseFragment {

    /**
     * Argument keys; callers must store the follow id and the type under these exact strings.
     */
    private static final String FOLLOW_ID = "FOLLOW_ID";
    private static final String FIXTURE_TYPE = "type";
    public static final int DEFAULT_VALUE = 0;
    public String followId;
    public RecyclerView recyclerView;
    public LoadManager statusManager;
    /**
     * 1 selects the league endpoints and the league_detail label; any other value selects the team
     * endpoints, but analytics is sent only for 1 or 2.
     */
    public int fixtureType;
    public FixtureAdapter fixtureAdapter;
    /**
     * Set by the first loadData so the analytics event goes out once per fragment instance, while
     * later calls still refresh.
     */
    public boolean dataLoaded;
    /**
     * Sentinel row, recreated with match id loading_type on every loadData; it is found and moved
     * through contains and remove, which go through Match.equals.
     */
    public Match loadingBean;
    /**
     * One end-of-data sentinel for the fragment's lifetime, tagged no_more_data in loadData; while
     * it is in the list no loading row is appended.
     */
    public Match emptyBean=new Match();
    /**
     * Handed to FixtureAdapter by reference, so the callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    public ArrayList<Match> matchList = new ArrayList<>();
    public SmartRefreshLayout refreshLayout;

    @SuppressLint("CheckResult")
    public final void refreshFixtures() {
        final FootballApiService service = ApiFactory.getService(FootballApiService.class);
        Observable core;
        // First page: no cursor and a null third argument, page size 10, from the league or team
        // endpoint depending on fixtureType.
        if (fixtureType == 1) {
            core = service.leagueFixture(followId, null, null, 10);
        } else {
            core = service.teamFixture(followId, null, null, 10);
        }
        // reading the pool initialises ThreadPools before the chain is built
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // The chain unwraps and checks the response, extracts and flattens the fixture list, maps
        // each item and collects the results into one list, so the BiConsumer gets either the
        // whole page or a throwable, never both.
        core.compose(ResponseTransformer.INSTANCE)
                .doOnNext(ResponseConsumer.CHECK_FIXTURE_RESPONSE)
                .map(ResultMapper.instance3)
                .flatMap(ResponseMapper.mapTen)
                .map(ResponseMapper.mapFour)
                .toList()
                .subscribe(new BiConsumer<List<Match>, Throwable>() {
                    @Override
                    public void accept(List<Match> matches, Throwable throwable) throws Exception {
                        // The response can arrive after the fragment is gone; when CommonUtils
                        // reports it inactive, nothing is touched.
                        if (!CommonUtils.isFragmentActive(FixtureFragment.this)) {
                            return;
                        }
                        refreshLayout.o(false);
                        if (throwable != null) {
                            // On failure the current rows are kept; the error screen replaces the
                            // list only when it is empty.
                            if (matchList.isEmpty()) {
                                statusManager.holder.show(OopsEmptyState.class);
                            }
                        } else {
                            // A successful refresh replaces the whole list, which also drops any
                            // sentinels left from earlier pages.
                            matchList.clear();
                            matchList.addAll(matches);
                            if (matchList.isEmpty()) {
                                statusManager.holder.show(RefreshEmptyState.class);
                            } else {
                                statusManager.showContent();
                                // A loading row is appended only when there are more than six
                                // matches and no end marker; removing before adding keeps a single
                                // copy, always last. Ten matches give eleven rows with the loading
                                // row last, while five matches give none.
                                if (matchList.size() > 6 && !matchList.contains(emptyBean)) {
                                    matchList.remove(loadingBean);
                                    matchList.add(loadingBean);
                                }
                            }
                            fixtureAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @SuppressLint("CheckResult")
    public final void loadMore() {
        // The cursor is the match index of the last real row; when the loading row is last, the
        // row before it is used. With [m1..m7, loading] the size is 8, so index 6 gives m7; an
        // empty list sends an empty cursor.
        String next = "";
        if (!matchList.isEmpty()) {
            if (matchList.contains(loadingBean)) {
                next = matchList.get(matchList.size() - 2).getMatchIndex();
            } else {
                next = matchList.get(matchList.size() - 1).getMatchIndex();
            }
        }
        final FootballApiService service = ApiFactory.getService(FootballApiService.class);
        Observable core;
        if (fixtureType == 1) {
            // Same endpoints as the refresh, but with the cursor and "2" as the third argument.
            core = service.leagueFixture(followId, next, "2", 10);
        } else {
            core = service.teamFixture(followId, next, "2", 10);
        }
        // reading the pool initialises ThreadPools before the chain is built
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        core.compose(ResponseTransformer.INSTANCE)
                .doOnNext(ResponseConsumer.CHECK_FIXTURE_RESPONSE)
                .map(ResultMapper.instance3)
                .flatMap(ResponseMapper.mapTen)
                .map(ResponseMapper.mapFour)
                .toList()
                .subscribe(new BiConsumer<List<Match>, Throwable>() {
                    @Override
                    public void accept(List<Match> matches, Throwable throwable) throws Exception {
                        if (!CommonUtils.isFragmentActive(FixtureFragment.this)) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore(true);
                        // On failure the loading row is removed so the list ends at the last
                        // match; the error screen again replaces the list only when it is empty.
                        if (throwable != null) {
                            if (matchList.isEmpty()) {
                                statusManager.holder.show(OopsEmptyState.class);
                            }
                            matchList.remove(loadingBean);
                            fixtureAdapter.notifyDataSetChanged();
                        } else if (matches.isEmpty()) {
                            matchList.remove(loadingBean);
                            matchList.add(emptyBean);
                            fixtureAdapter.notifyDataSetChanged();
                        } else {
                            // New matches land after the old loading row, so the row is moved to
                            // the end: [m1..m7, loading] plus [m8, m9] becomes [m1..m9, loading].
                            matchList.addAll(matches);
                            if (matchList.isEmpty()) {
                                statusManager.holder.show(RefreshEmptyState.class);
                            } else {
                                statusManager.showContent();
                                if (matchList.size() > 6 && !matchList.contains(emptyBean)) {
                                    matchList.remove(loadingBean);
                                    matchList.add(loadingBean);
                                }
                            }
                            fixtureAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refresh);
        recyclerView = view.findViewById(R.id.list);
        refreshLayout.B = true;
        refreshLayout.setEnableOverScrollBounce(false);
        NewsHeader header = new NewsHeader(getContext(), null);
        header.setLoadingText(getResources().getString(R.string.loading_more));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.j0 = new FixtureLoader(this);
        refreshLayout.z(new FixtureRefreshListener(this));
        // The adapter gets matchList itself and a label chosen from fixtureType: league_detail for
        // 1, otherwise team_detail.
        fixtureAdapter = new FixtureAdapter(this, matchList, new androidx.core.view.a_2(this), fixtureType == 1 ? "league_detail" : "team_detail");

        // Group headers are 24dp tall with 16dp padding above and below, and rows are split by 1dp
        // grey dividers; the divider colour is set both on the field and on its paint.
        PowerfulStickyDecoration decoration = new PowerfulStickyDecoration(new FixtureGroupAdapter(this, getContext()), null);
        int dividerColor = ResourceUtils.getColor(BaseApp.getAppContext2(), R.color.grey_divider);
        decoration.dividerColor = dividerColor;
        decoration.dividerPaint.setColor(dividerColor);
        Context context = getContext();
        decoration.headerHeight = DensityUtils.dp2px(context, 24);
        decoration.headerTopPadding = DensityUtils.dp2px(context, 16);
        decoration.headerBottomPadding = DensityUtils.dp2px(context, 16);
        decoration.dividerHeight = DensityUtils.dp2px(context, 1);
        decoration.viewCache.enabled = true;
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(fixtureAdapter);
    }

    @Override
    public void loadData() {
        if (!dataLoaded){
            dataLoaded = true;
            // Both branches send the same event and differ only in the refer label; types other
            // than 1 and 2 send nothing.
            if (fixtureType == 1) {
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(followId)
                        .channelId("fixture")
                        .action("03")
                        .refer("league_detail")
                        .sourceType("3")
                        .build());
            } else if (fixtureType == 2) {
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(followId)
                        .channelId("fixture")
                        .action("03")
                        .refer("team_detail")
                        .sourceType("3")
                        .build());
            }

        }
        // The sentinels are tagged before the request starts, so the callbacks find them ready;
        // the loading row is a new object on every call.
        loadingBean = new Match();
        emptyBean.setMatchId("no_more_data");
        loadingBean.setMatchId("loading_type");
        refreshFixtures();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            followId = bundle.getString(FOLLOW_ID);
            // Missing arguments leave followId null and fixtureType 0, and 0 selects the team
            // endpoints.
            fixtureType = bundle.getInt(FIXTURE_TYPE);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_fixture_list, container, false);
        AdapterBuilderHolder.AdapterBuilder delegate = new AdapterBuilderHolder.AdapterBuilder();
        LoadingState loadingState = new LoadingState();
        delegate.states.add(loadingState);
        delegate.states.add(new RefreshEmptyState(R.drawable.football, R.string.empty_matches, 0));
        delegate.states.add(new OopsEmptyState(R.drawable.football));
        delegate.states.add(new NetworkErrorState());
        delegate.defaultState = LoadingState.class;
        // States start at loading, and the manager is given a ReloadAction on this fragment; the
        // holder from bind, not the inflated layout, is the fragment's root view.
        statusManager = delegate.build().bind(view, new ReloadAction(this));
        return statusManager.holder;
    }
}
