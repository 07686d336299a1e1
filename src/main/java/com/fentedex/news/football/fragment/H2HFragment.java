/*
 * Shows head-to-head data for one match: past meetings, then each side's recent and upcoming
 * games, in one list with sticky section headers. onCreateView reads the match from the arguments
 * and wraps the layout in a load-state manager. loadData sends a one-time analytics event and
 * requests the data for the match id; on a non-null result it hands the data to initData, which
 * flattens the sections into rows and binds the adapter and decoration. onRefresh simply runs loadData
 * again.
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

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.LazyBaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.widget.decoration.PowerfulStickyDecoration;
import com.fentedex.news.football.adapter.H2hAdapter;
import com.fentedex.news.football.data.H2HBean;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.football.widget.NewsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import app.util9.DensityUtils;
import apputil.H2hResponseCheck;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import compat.drawable.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import loadstate.AdapterBuilderHolder;
import loadstate.LoadManager;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.device.CommonUtils;

import app.more.state.LoadingState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import listener.ReloadAction;

import app.football.handlers.H2hGroupAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class H2HFragment extends LazyBaseFragment implements OnRefreshListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Limits the analytics event to one per fragment instance; it is set before the null-match
     * check, so the event is sent even without a match, with an empty item id.
     */
    public boolean reported;
    /**
     * Parcelled from the arguments in onCreateView; while it is null loadData does nothing beyond
     * the report.
     */
    public Match match;
    public LoadManager statusManager;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;


    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        loadData();
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        refreshLayout.B = false;
        refreshLayout.j0 = this;
        NewsHeader newsHeader=view.findViewById(R.id.newsHeader);
        newsHeader.setLoadingText(getString(R.string.loading_more));
        recyclerView = view.findViewById(R.id.ry_h2h);
    }

    @Override
    public void loadData() {
        if (!reported) {
            reported = true;
            AnalyticsReporter.report(new Report.Builder()
                    .itemId(match != null ? match.getMatchId() : "")
                    .channelId("h2h")
                    .action("03")
                    .refer("match_detail")
                    .sourceType("3")
                    .build());
        }
        if (match == null) {
            return;
        }
        final FootballApiService service = ApiFactory.getService(FootballApiService.class);
        Observable core = service.h2h(match.getMatchId());
        // reading the pool initialises ThreadPools before the chain is built
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // onSubscribe keeps no Disposable, so every callback first checks that the fragment is
        // still active before touching views.
        core.compose(ResponseTransformer.INSTANCE)
                .doOnNext(H2hResponseCheck.INSTANCE)
                .subscribe(new Observer<BaseResponse<H2HBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseResponse<H2HBean> t) {
                        if (!CommonUtils.isFragmentActive(H2HFragment.this)) {
                            return;
                        }
                        H2HBean h2HBean = (H2HBean) t.data;
                        // A response without data is shown as the empty state, not as an error.
                        if (h2HBean == null) {
                            statusManager.holder.show(RefreshEmptyState.class);
                        } else {
                            statusManager.showContent();
                            initData(h2HBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!CommonUtils.isFragmentActive(H2HFragment.this)) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        // Connection failures and all other errors lead to the same Oops state.
                        if (e instanceof ConnectException) {
                            statusManager.holder.show(OopsEmptyState.class);
                        } else {
                            statusManager.holder.show(OopsEmptyState.class);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!CommonUtils.isFragmentActive(H2HFragment.this)) {
                            return;
                        }
                        refreshLayout.finishRefresh();

                    }
                });
    }

    /**
     * Builds a flat row list in display order. Each row carries its section name in groupName,
     * which the sticky headers group by, and a type: 1 for a match, 0 for a team header row
     * holding a name and logo.
     */
    private void initData(H2HBean h2HBean) {
        ArrayList beans = new ArrayList<>();
        H2HBean.PastGamesBean pastGames = h2HBean.getPastGames();
        if (pastGames != null) {
            // Past games get no team header rows, only their matches, which are tagged in place on
            // the response objects.
            List<H2HBean.MatchesBean> matches = pastGames.getMatches();
            if (matches != null) {
                for (int i = 0; i < matches.size(); i++) {
                    H2HBean.MatchesBean matchesBean = matches.get(i);
                    matchesBean.groupName = getString(R.string.past_games);
                    matchesBean.type = 1;
                }
                beans.addAll(matches);
            }
        }

        H2HBean.RecentGamesBean recentGames = h2HBean.getRecentGames();
        if (recentGames != null) {
            List<H2HBean.MatchesBean> homematches = recentGames.getHomeMatches();
            if (homematches != null) {
                for (int i = 0; i < homematches.size(); i++) {
                    H2HBean.MatchesBean matchesBean = homematches.get(i);
                    matchesBean.groupName = getString(R.string.recent_games);
                    matchesBean.type = 1;
                }
                // A team header row is added even when the list is empty but non-null; a null list
                // adds neither a header nor matches.
                H2HBean.MatchesBean matchesBean = new H2HBean.MatchesBean();
                matchesBean.groupName = getString(R.string.recent_games);
                matchesBean.type = 0;
                matchesBean.teamName = recentGames.getHomeName();
                matchesBean.teamLogo = recentGames.getHomeLogo();
                beans.add(matchesBean);
                beans.addAll(homematches);
            }
            List<H2HBean.MatchesBean> awaymatches = recentGames.getAwayMatches();
            if (awaymatches != null) {
                for (int i = 0; i < awaymatches.size(); i++) {
                    H2HBean.MatchesBean matchesBean = awaymatches.get(i);
                    matchesBean.groupName = getString(R.string.recent_games);
                    matchesBean.type = 1;
                }
                H2HBean.MatchesBean matchesBean = new H2HBean.MatchesBean();
                matchesBean.groupName = getString(R.string.recent_games);
                matchesBean.type = 0;
                matchesBean.teamName = recentGames.getAwayName();
                matchesBean.teamLogo = recentGames.getAwayLogo();
                beans.add(matchesBean);
                beans.addAll(awaymatches);
            }
        }

        // Example: 2 past games, 3 recent matches per side, and 1 upcoming home match with an
        // empty away list give 2 + (1+3) + (1+3) + (1+1) + 1 = 13 rows.
        H2HBean.FutureGamesBean futureGames = h2HBean.getFutureGames();
        if (futureGames != null) {
            List<H2HBean.MatchesBean> homematches = futureGames.getHomeMatches();
            if (homematches != null) {
                for (int i = 0; i < homematches.size(); i++) {
                    H2HBean.MatchesBean matchesBean = homematches.get(i);
                    matchesBean.groupName = getString(R.string.future_games);
                    matchesBean.type = 1;
                }
                H2HBean.MatchesBean matchesBean = new H2HBean.MatchesBean();
                matchesBean.groupName = getString(R.string.future_games);
                matchesBean.type = 0;
                matchesBean.teamName = futureGames.getHomeName();
                matchesBean.teamLogo = futureGames.getHomeLogo();
                beans.add(matchesBean);
                beans.addAll(homematches);
            }
            List<H2HBean.MatchesBean> awaymatches = futureGames.getAwayMatches();
            if (awaymatches != null) {
                for (int i = 0; i < awaymatches.size(); i++) {
                    H2HBean.MatchesBean matchesBean = awaymatches.get(i);
                    matchesBean.groupName = getString(R.string.future_games);
                    matchesBean.type = 1;
                }
                H2HBean.MatchesBean matchesBean = new H2HBean.MatchesBean();
                matchesBean.groupName = getString(R.string.future_games);
                matchesBean.type = 0;
                matchesBean.teamName = futureGames.getAwayName();
                matchesBean.teamLogo = futureGames.getAwayLogo();
                beans.add(matchesBean);
                beans.addAll(awaymatches);
            }
        }
        // beans is empty only when no section supplied even one list, and then the empty state is
        // shown.
        if (beans.isEmpty()) {
            statusManager.holder.show(RefreshEmptyState.class);
        } else {
            Context context = getContext();
            // Without an attached context the rows are discarded and the content state already
            // shown stays on screen.
            if (context == null) {
                return;
            }
            // The group adapter and the row adapter share the same beans list, so header lookups
            // by position match the rows.
            H2hGroupAdapter groupAdapter = new H2hGroupAdapter(this, beans, context);
            PowerfulStickyDecoration powerfulStickyDecoration = new PowerfulStickyDecoration(groupAdapter, null);
            int dividerColor = ResourceUtils.getColor(BaseApp.getAppContext2(), R.color.grey_divider);
            powerfulStickyDecoration.dividerColor = dividerColor;
            powerfulStickyDecoration.dividerPaint.setColor(dividerColor);
            powerfulStickyDecoration.headerHeight = DensityUtils.dp2px(context, 24);
            powerfulStickyDecoration.dividerHeight = DensityUtils.dp2px(context, 1);
            powerfulStickyDecoration.viewCache.enabled = true;


            H2hAdapter h2hAdapter = new H2hAdapter(beans);
            // loadData runs again on every refresh, so the previous decoration is replaced by the
            // new one, while a new H2hAdapter replaces the old one each time.
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.addItemDecoration(powerfulStickyDecoration);
            recyclerView.setAdapter(h2hAdapter);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The match is read here rather than in onCreate, so it is set when the view and the state
        // manager are created.
        if (getArguments() != null) {
            match = getArguments().getParcelable("match");
        }
        View view = inflater.inflate(R.layout.more_fragment_match_h2h, container, false);

        AdapterBuilderHolder.AdapterBuilder delegate = new AdapterBuilderHolder.AdapterBuilder();
        LoadingState loadingState = new LoadingState();
        delegate.states.add(loadingState);
        // No network-error state is registered here, so every failure shows the Oops state.
        delegate.states.add(new RefreshEmptyState(R.drawable.football, R.string.data_not_available_now, 0));
        delegate.states.add(new OopsEmptyState(R.drawable.football));
        delegate.defaultState = LoadingState.class;

        // The holder from bind becomes the root view, and a ReloadAction on this fragment is what
        // the manager gets for reloads.
        statusManager = delegate.build().bind(view, new ReloadAction(this));

        return statusManager.holder;
    }
}
