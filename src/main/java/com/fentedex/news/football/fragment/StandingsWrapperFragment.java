/*
 * Shows league or team standings. loadData reports one analytics view event and requests standings
 * for followId and bizType. When the response holds data for its declared competition type,
 * addFragment places a league or cup child fragment into the wrapper container; otherwise the page
 * controller gets an empty or oops state. onCreate reads both ids from the arguments, and
 * onCreateView builds the page controller, whose reload callback goes back into loadData. Every
 * response callback does nothing once the fragment is no longer active.
 */
package com.fentedex.news.football.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import check.ResponseChecks;
import app.device.CommonUtils;
import app.dispatch.ApiFactory;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.util9.ThreadPools;
import app.util9.ResponseTransformer;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.LazyBaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.football.data.FootballStandings;
import com.fentedex.news.football.net.FootballApiService;
import com.galviza.britenex.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public class StandingsWrapperFragment extends LazyBaseFragment {

    /**
     * competitionType value treated as having no standings. Any value other than 0, 1 or 2 passes
     * the empty check, but addFragment then adds no child fragment for it.
     */
    public static final int DEFAULT_TYPE = 0;

    public String followId;
    public String bizType;
    public FrameLayout wrapper;

    /**
     * Keeps the view event to one report per fragment instance, even though a reload calls
     * loadData again.
     */
    public boolean reported = false;

    public LoadManager pageController;

    @Override
    public void initView(View view) {
        wrapper = (FrameLayout) view.findViewById(R.id.wrapper);
    }

    @Override
    public void loadData() {
        // Reporting runs before the id check, so a fragment with missing ids still reports once.
        // bizType "1" reports a league standings view, "2" a team table view, and any other value
        // reports nothing.
        if (!reported) {
            reported = true;
            if ("1".equals(bizType)) {
                AnalyticsReporter.report(new Report.Builder().itemId(followId).channelId("standings").action("03").refer("league_detail").sourceType("3").build());
            } else if ("2".equals(bizType)) {
                AnalyticsReporter.report(new Report.Builder().itemId(followId).channelId("table").action("03").refer("team_detail").sourceType("3").build());
            }
        }
        // Without both ids no request is made, so the page stays in LoadingState, the initial
        // state set in onCreateView.
        if (TextUtils.isEmpty(followId) || TextUtils.isEmpty(bizType)) {
            return;
        }
        Observable observable = ApiFactory.getService(FootballApiService.class).standings(followId, bizType);
        ThreadPoolExecutor executor = ThreadPools.executor;
        // The response goes through the shared ResponseTransformer and the standings check before
        // it reaches this observer. onSubscribe keeps no Disposable, so each callback has to check
        // that the fragment is still active before it touches views.
        observable.compose(ResponseTransformer.instance).doOnNext(ResponseChecks.standingsCheck).subscribe(new Observer<BaseResponse<FootballStandings>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<FootballStandings> standings) {
                if (!CommonUtils.isFragmentActive(StandingsWrapperFragment.this)) {
                    return;
                }
                FootballStandings footballStandings = standings.data;

                int competitionType = footballStandings.getCompetitionType();
                // Example: type 1 with a null league, or type 2 with a null cup, is handled like
                // type 0 and shows RefreshEmptyState. Type 1 with a non-null league goes on to
                // addFragment.
                boolean isLeagueDataEmpty = 1 == competitionType && footballStandings.getLeague() == null;
                boolean isCupKnockoutDataEmpty = 2 == competitionType && footballStandings.getCup() == null;
                //如果当前api没有返回对应类型的数据
                if (competitionType == DEFAULT_TYPE
                        || isLeagueDataEmpty
                        || isCupKnockoutDataEmpty) {
                    //显示空页面
                    pageController.layout.c(RefreshEmptyState.class);
                } else {
                    pageController.showContent();
                    addFragment(footballStandings);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Connection failures and all other errors both end in OopsEmptyState.
                if (!CommonUtils.isFragmentActive(StandingsWrapperFragment.this)) {
                    return;
                }
                if (e instanceof ConnectException) {
                    pageController.layout.c(OopsEmptyState.class);
                } else {
                    pageController.layout.c(OopsEmptyState.class);
                }
            }

            @Override
            public void onComplete() {
                CommonUtils.isFragmentActive(StandingsWrapperFragment.this);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent. Both ids then stay null, so loadData neither reports nor
        // requests anything.
        if (getArguments() != null) {
            followId = getArguments().getString("FOLLOW_ID");
            bizType = getArguments().getString("BIZ_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.more_fragment_standings_wrapper, container, false);
        initView(root);

        // Four states for the page controller. builder.b makes LoadingState the first one shown,
        // and RefreshEmptyState pairs the football drawable with the no-recent-standings text.
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new NetworkErrorState());
        builder.states.add(new RefreshEmptyState(R.drawable.football, R.string.no_recent_standings, 0));
        builder.states.add(new OopsEmptyState(R.drawable.football));
        builder.defaultState = LoadingState.class;

        // A reload first passes LoadingState to the controller, then reruns loadData. The
        // controller's view, not root, is what this fragment returns as its view.
        pageController = builder.build().bind(root, new app.ui.reload.ReloadableView.ReloadListener() {
            @Override
            public void onReload(View view) {
                pageController.layout.c(LoadingState.class);
                loadData();
            }
        });
        return pageController.layout;

    }

    /**
     * Uses the child fragment manager, so the standings fragment is tied to this fragment's
     * lifecycle. The child is added under a tag that names its type.
     */
    private void addFragment(FootballStandings standings) {
        if (!CommonUtils.isFragmentActive(this)) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        int competitionType = standings.getCompetitionType();
        if (1 == competitionType) {
            //联赛积分表（联赛和杯赛分组显示）
            ArrayList leagues = new ArrayList<>(standings.getLeague());
            Bundle bundle = new Bundle();
            bundle.putString("followId", followId);
            bundle.putParcelableArrayList("LEAGUE", leagues);
            Fragment fragment = new LeagueMatchStandingsFragment();
            fragment.setArguments(bundle);
            ft.add(R.id.wrapper, fragment, "LeagueMatchStandingsFragment");
        } else if (2 == competitionType) {
            //淘汰赛积分表
            FootballStandings.CupBean cup = standings.getCup();
            Bundle bundle = new Bundle();
            bundle.putString("followId", followId);
            bundle.putParcelable("CupBean", cup);
            Fragment fragment = new CupMatchStandingsFragment();
            fragment.setArguments(bundle);
            ft.add(R.id.wrapper, fragment, "CupMatchStandingsFragment");
        }
        // The response arrives asynchronously. commitAllowingStateLoss lets the transaction go
        // through even if the host's state was already saved.
        ft.commitAllowingStateLoss();
    }
}
