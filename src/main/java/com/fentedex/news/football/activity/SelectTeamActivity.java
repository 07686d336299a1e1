/*
 * Lets the user pick football teams to follow. onCreate wires the back, skip and OK buttons to
 * onClick, wraps the container in a load-state service, and then calls loadTeams. Fetched teams go
 * to SelectTeamDataConsumer, and a failed load goes to TeamsResultConsumer in mode 0, which swaps
 * the screen to an error state. The OK button works only while selectedTeams has entries; tapping
 * it starts login. Follow and unfollow requests share pendingCount, and each one that ends calls
 * finishIfDone. Views are looked up through findViewCached, which stores them in viewCache.
 */
package com.fentedex.news.football.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import app.dispatch.ApiFactory;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.util9.DensityUtils;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.RxErrorHandler;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.Competition;
import com.fentedex.news.football.adapter.CompetitionTabAdapter;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.widget.FootballSelectTeamDialog;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import t1.AccountCallback;

public final class SelectTeamActivity extends BaseAccountAuthenticatorActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    // Number of follow/unfollow requests still running; the screen closes when it drops to zero.
    public final AtomicInteger pendingCount = new AtomicInteger();
    /**
     * Ordered competition names. The scroll listener takes a team's competition name, finds its
     * index here, and uses that index directly as the tab position.
     */
    public final ArrayList<String> competitionNames = new ArrayList<>();
    public final HashMap<String, Integer> competitionIndexes = new HashMap<>();
    public final ArrayList<Competition.Team> teams = new ArrayList<>();
    public final ArrayList<Competition.Team> filteredTeams = new ArrayList<>();
    public final ArrayList<Competition.Team> selectedTeams = new ArrayList<>();
    public final ArrayList<Competition.Team> followedTeams = new ArrayList<>();

    public GridLayoutManager layoutManager;
    public loadstate.LoadManager<?> loadService;

    public CompetitionTabAdapter competitionTabAdapter;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final void finishIfDone() {
        // Only the call that brings the count to exactly zero can close the screen. The destroyed
        // check keeps finish() from running on an activity that is already torn down.
        if (pendingCount.decrementAndGet() == 0) {
            if (!DensityUtils.isActivityDestroyed(this)) {
                finish();
            }
        }
    }

    public final void loadTeams() {
        ApiFactory.getService(FootballApiService.class)
                .teams(null)
                .compose(ResponseTransformer.TRANSFORMER)
                .doOnNext(RxErrorHandler.HANDLER)
                .subscribe(new SelectTeamDataConsumer(this, 0), new TeamsResultConsumer(this, 0));
    }

    /**
     * With nothing selected, the button turns grey and gets SELECT_TEAM, whose onClick does
     * nothing, so taps are dropped. Otherwise it turns red and routes taps back to onClick, which
     * starts login.
     */
    public final void updateOkButton() {
        if (selectedTeams.isEmpty()) {
            ((TextView) findViewCached(R.id.ok)).setBackgroundResource(R.drawable.bg_bluey_grey_23);
            ((TextView) findViewCached(R.id.ok)).setOnClickListener(ActionClickListener.SELECT_TEAM);
        } else {
            ((TextView) findViewCached(R.id.ok)).setBackgroundResource(R.drawable.bg_red_start_reading_rect);
            ((TextView) findViewCached(R.id.ok)).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.skip) {
            finish();
        } else if (id == R.id.ok) {
            // Starts login with an AccountCallback bound to this activity. No team selection is
            // sent from this method itself.
            AccountHelper.getInstance().startLogin(this, new AccountCallback(this), null, true);

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_select_team);
        ((TextView) findViewCached(R.id.skip)).setOnClickListener(this);
        ((AppCompatImageView) findViewCached(R.id.iv_back)).setOnClickListener(this);
        updateOkButton();

        // The states registered here include OopsEmptyState and NetworkErrorState, which
        // TeamsResultConsumer later picks by class when the load fails.
        loadstate.AdapterBuilderHolder.AdapterBuilder builder = new loadstate.AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new RefreshEmptyState(0, R.string.no_related_content, 0));
        builder.states.add(new OopsEmptyState());
        builder.states.add(new NetworkErrorState());
        builder.defaultState = LoadingState.class;
        loadService = builder.build().bind((ConstraintLayout) findViewCached(R.id.container), new ReloadListener(this));

        // loadService is built before this call because the failure consumer reads it through
        // getLoadService().
        loadTeams();


        //展示弹窗
        Boolean isShowTeamDialog = PrefsCache.getNewsPrefs().getBoolean("showSelectTeamDialog", true);
        // The pref defaults to true and is set to false right after the dialog shows, so the
        // dialog appears only on the first visit.
        if (isShowTeamDialog) {
            FootballSelectTeamDialog dialog = new FootballSelectTeamDialog(this);
            dialog.show();
            PrefsCache.getNewsPrefs().edit().putBoolean("showSelectTeamDialog", false).apply();
        }
        AnalyticsReporter.report(new Report.Builder().action("03").refer("select_team").sourceType("3").build());
    }

    /**
     * Found views are kept for the activity's lifetime. A null result is not stored, so a missing
     * id is looked up again on every call.
     */
    public View findViewCached(int resId) {
        Map<Integer, View> cachedViews = this.viewCache;
        View view = cachedViews.get(resId);
        if (view == null) {
            view = findViewById(resId);
            if (view != null) {
                cachedViews.put(resId, view);
            }
        }
        return view;
    }

    public final CompetitionTabAdapter getCompetitionTabAdapter() {
        return this.competitionTabAdapter;
    }

    public final loadstate.LoadManager<?> getLoadService() {
        return this.loadService;
    }

    public final GridLayoutManager getLayoutManager() {
        return this.layoutManager;
    }
}
