/*
 * Shows a league standings table built from a list passed in the fragment arguments; this fragment
 * makes no request of its own. onAttach keeps the host activity, and onCreate reads the list.
 * onCreateView inflates the layout, sets up the list through initView, and wraps the root in a
 * LoadManager that starts in the loading state. loadData then replaces that state with the empty
 * state or the table. It relies on stateLayout and standingsList already being set by
 * onCreateView.
 */
package com.fentedex.news.football.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.mvpbase.LazyBaseFragment;
import com.fentedex.common.widget.decoration.Decoration;
import com.fentedex.news.football.adapter.StandingsAdapter;
import com.fentedex.news.football.data.Standings;
import com.galviza.britenex.R;

import loading.AdapterBuilderHolder.AdapterBuilder;
import loading.LoadManager;

import java.util.ArrayList;

import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import app.football.handlers.FragmentReloadListener;
import app.util9.DensityUtils;

public class LeagueMatchStandingsFragment extends LazyBaseFragment {

    /**
     * Stays null when there are no arguments or no "LEAGUE" entry; loadData then leaves the
     * current state on screen.
     */
    public ArrayList<Standings> standings;
    public RecyclerView standingsList;
    public LoadManager stateLayout;

    /**
     * Filled in onAttach, which runs before onCreateView, so initView can use it as the layout
     * manager's context.
     */
    public Activity activity;


    @Override
    public void initView(View root) {
        standingsList = root.findViewById(R.id.rv_league_standings);
        standingsList.setLayoutManager(new LinearLayoutManager(activity));
        Context context = getContext();
        if (context != null) {
            // One dp is converted to pixels for the divider, for example 3px at a density of 3.
            // The divider is skipped when no context is available.
            Decoration decoration = new Decoration(context, DensityUtils.dpToPx(context, 1), 0, 0);
            standingsList.addItemDecoration(decoration);
        }
    }

    @Override
    public void loadData() {
        // With no list passed, nothing changes and the default loading state stays visible.
        if (standings == null){
            return;
        }
        if (standings.isEmpty()){
            // Shows the empty state registered in onCreateView, which carries the
            // no_recent_standings text.
            stateLayout.loadLayout.showState(RefreshEmptyState.class);
        }else {
            stateLayout.showContent();
            // A new adapter wraps the same list on every call; the rows are not copied.
            StandingsAdapter adapter = new StandingsAdapter(standings);
            standingsList.setAdapter(adapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity and throws ClassCastException
        // otherwise.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("followId");
            standings = getArguments().getParcelableArrayList("LEAGUE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.more_fragment_league_match_standings, container, false);
        // initView looks up views on the raw root, before register wraps it.
        initView(root);
        AdapterBuilder builder = new AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new NetworkErrorState());
        builder.states.add(new RefreshEmptyState(R.drawable.football, R.string.no_recent_standings, 0));
        builder.states.add(new OopsEmptyState(R.drawable.football));
        builder.defaultState = LoadingState.class;
        // register wraps the root in the state layout. Its loadLayout, not root, is the view this
        // fragment returns. Reload requests go to FragmentReloadListener for this fragment.
        stateLayout = builder.build().register(root, new FragmentReloadListener(this));
        return stateLayout.loadLayout;
    }


}
