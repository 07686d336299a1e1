/*
 * Lists a team's players grouped by role. loadData reports one analytics event and requests the
 * players for teamId. On data, proceedData flattens the role groups into one list and shows it
 * with a sticky header decoration. A pull on the refresh layout calls onRefresh, which reruns loadData,
 * so the whole list is rebuilt on each refresh. Missing or empty data shows RefreshEmptyState,
 * failures show OopsEmptyState, and every callback is ignored once the fragment is no longer
 * active.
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

import compat.drawable.ResourceUtils;
import app.device.CommonUtils;
import app.dispatch.ApiFactory;
import app.football.handlers.ApiResponseConsumer;
import app.football.handlers.FragmentReloadListener;
import app.football.handlers.TeamPlayerHeaderProvider;
import app.more.state.LoadingState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.util9.DensityUtils;
import app.util9.ThreadPools;
import app.util9.ResponseTransformer;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.LazyBaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.widget.decoration.PowerfulStickyDecoration;
import com.fentedex.news.football.adapter.TeamPlayerAdapter;
import com.fentedex.news.football.data.TeamPlayer;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.football.widget.NewsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class TeamPlayerFragment extends LazyBaseFragment implements OnRefreshListener {

    public static final int DEFAULT_VALUE = 0;

    public String teamId;

    public RecyclerView playerList;
    public SmartRefreshLayout refreshLayout;

    public boolean reported = false;

    public LoadManager pageController;

    /**
     * Refresh callback of the implemented OnRefreshListener interface. A pull reloads the whole list rather than
     * fetching another page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void initView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        refreshLayout.B = false;
        refreshLayout.j0 = this;
        NewsHeader header = (NewsHeader) view.findViewById(R.id.newsHeader);
        header.setLoadingText(getString(R.string.loading_more));
        playerList = (RecyclerView) view.findViewById(R.id.ry_player);
    }

    @Override
    public void loadData() {
        // Reports at most once per instance. The report runs before the teamId check, so a
        // fragment without an id still reports once.
        if (!reported) {
            reported = true;
            AnalyticsReporter.report(new Report.Builder().itemId(teamId).channelId("players").action("03").refer("team_detail").sourceType("3").build());
        }

        // With no teamId nothing is requested, and the page keeps its initial LoadingState.
        if (teamId == null) {
            return;
        }
        Observable observable = ApiFactory.getService(FootballApiService.class).teamPlayers(teamId);
        ThreadPoolExecutor executor = ThreadPools.executor;
        // onSubscribe keeps no Disposable, so each callback first checks that the fragment is
        // still active before it uses views.
        observable.compose(ResponseTransformer.instance).doOnNext(ApiResponseConsumer.TEAM_PLAYER_CHECK).subscribe(new Observer<BaseResponse<List<TeamPlayer>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<List<TeamPlayer>> listBaseResponse) {
                if (!CommonUtils.isFragmentActive(TeamPlayerFragment.this)) {
                    return;
                }
                List<TeamPlayer> data = listBaseResponse.data;
                // A null list and an empty list both count as no players.
                if (data == null || data.isEmpty()) {
                    pageController.layout.c(RefreshEmptyState.class);
                } else {
                    pageController.showContent();
                    proceedData(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtils.isFragmentActive(TeamPlayerFragment.this)) {
                    return;
                }
                if (e instanceof ConnectException) {
                    pageController.layout.c(OopsEmptyState.class);
                } else {
                    pageController.layout.c(OopsEmptyState.class);
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                // By RxJava rules onComplete follows onNext only on success, so onError finishes
                // the refresh layout itself.
                if (!CommonUtils.isFragmentActive(TeamPlayerFragment.this)) {
                    return;
                }
                refreshLayout.finishRefresh();
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // teamId comes from the "followLabelData" argument. It is read here at view creation, not
        // in onCreate, so it is set before loadData can run.
        if (getArguments() != null) {
            teamId = getArguments().getString("followLabelData");
        }
        View root = inflater.inflate(R.layout.more_fragment_team_player, container, false);

        // LoadingState is the first state shown. RefreshEmptyState shows the data-not-available
        // text and OopsEmptyState the football drawable.
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new RefreshEmptyState(R.drawable.football, R.string.data_not_available_now, 0));
        builder.states.add(new OopsEmptyState(R.drawable.football));
        builder.defaultState = LoadingState.class;

        pageController = builder.build().bind(root, new FragmentReloadListener(this));
        return pageController.layout;
    }

    /**
     * Flattens the groups in server order and copies each group's role onto its players. Example:
     * groups Goalkeeper with 2 players and Defender with 3 give a 5-item list whose first two
     * entries carry Goalkeeper. The role is written into the response's own player objects.
     */
    private void proceedData(final List<TeamPlayer> players) {
        final ArrayList<TeamPlayer.PlayersBean> displayPlayers = new ArrayList<>();
        for (int j = 0; j < players.size(); j++) {
            TeamPlayer playerGroup = players.get(j);
            List<TeamPlayer.PlayersBean> eachPlayerList = playerGroup.getPlayers();
            for (int x = 0; x < eachPlayerList.size(); x++) {
                eachPlayerList.get(x).role = playerGroup.getRole();
            }
            displayPlayers.addAll(eachPlayerList);
        }
        // getContext() is null once the fragment is detached. Then no decoration or adapter is set
        // up for this response.
        final Context context = getContext();
        if (null != context) {
            final TeamPlayerHeaderProvider headerProvider = new TeamPlayerHeaderProvider(TeamPlayerFragment.this, displayPlayers, context);
            PowerfulStickyDecoration decoration1 = new PowerfulStickyDecoration(headerProvider, null);
            // The divider colour is taken from the application context, while the sizes use this
            // context: 24dp for a group header and 1dp for a divider, both converted to pixels.
            int dividerColor = decoration1.dividerColor = ResourceUtils.getColor(BaseApp.getAppContext2(), R.color.grey_divider);
            decoration1.dividerPaint.setColor(dividerColor);
            decoration1.headerHeight = DensityUtils.dp2px(context, 24);
            decoration1.dividerHeight = DensityUtils.dp2px(context, 1);
            decoration1.viewCache.enabled = true;
            TeamPlayerAdapter adapter = new TeamPlayerAdapter(displayPlayers);
            // A new decoration is built on every load and replaces any earlier one, so repeated
            // loads do not stack decorations.
            if (playerList.getItemDecorationCount() > 0) {
                playerList.removeItemDecorationAt(0);
            }
            playerList.addItemDecoration(decoration1);
            // Every load replaces the adapter with a new one built on the fresh flat list.
            playerList.setAdapter(adapter);
        }

    }

}
