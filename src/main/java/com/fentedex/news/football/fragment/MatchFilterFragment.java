/*
 * Shows a row of league filter tabs above a pager that holds one MatchFragment per filter.
 * initView runs from onViewCreated and again on reload. When FeedManager.followLabels is empty and
 * configRequested is false, it requests the league list from the common config through
 * FollowLabelCallback. Otherwise it builds the filters as Recommend, All and then the cached
 * labels, shows the content and binds the tab adapter. It then creates a page for each filter in
 * filters and sets the pager adapter. fragments and filters share their order, so tab n matches
 * page n.
 */
package com.fentedex.news.football.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.football.adapter.LeagueAdapter;
import com.fentedex.news.football.adapter.LeagueFilterViewAdapter;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import loading.AdapterBuilderHolder.AdapterBuilder;
import loading.LoadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.more.state.LoadingState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import app.config3.FeedManager;

import app.country.CountryManager;

import app.football.handlers.FollowLabelCallback;

import app.ui.reload.ReloadableView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchFilterFragment extends Fragment implements LeagueFilterViewAdapter.OnLabelClickListener {

    /**
     * Pages in the same order as filters, so a tab index is also a pager index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public static final int defaultIndex = 0;
    public RecyclerView leagueFilterList;
    /**
     * Tab data. The first two entries are always the fixed Recommend and All items when the labels
     * are built here.
     */
    public ArrayList<FollowLabelData> filters = new ArrayList<>(8);
    public RtlViewPager viewPager;
    public LoadManager stateLayout;

    /**
     * While true, an empty label cache does not trigger another config request.
     */
    public boolean configRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.more_fragment_match_filter, container, false);
        AdapterBuilder builder = new AdapterBuilder();
        builder.states.add(new LoadingState());
        // defaultIndex fills both the image argument and the last argument, with the empty_matches
        // text.
        builder.states.add(new RefreshEmptyState(defaultIndex, R.string.empty_matches, defaultIndex));
        builder.states.add(new OopsEmptyState());
        builder.defaultState = LoadingState.class;
        // A reload reruns initView on the same fragment.
        stateLayout = builder.build().register(root, new ReloadableView.ReloadListener() {
            @Override
            public void onReload(View v) {
                initView();
            }
        });
        return stateLayout.loadLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        leagueFilterList = view.findViewById(R.id.list_league);
        viewPager = view.findViewById(R.id.vp);
        initView();
    }

    public final void initView() {
        // A detached fragment has no context, so nothing is built.
        if (getContext() == null) {
            return;
        }
        viewPager.setScanScroll(false);
        // Keeps up to ten pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(10);
        if (FeedManager.followLabels.isEmpty()&&!configRequested){
            // Request the league list from the common config
            JSONArray ja = new JSONArray();
            JSONObject jo = new JSONObject();
            try {
                // The request body is a one-element JSON array holding appId, namespace, the
                // current operId and the football_league_list_v2 config key.
                jo.put("appId", "common");
                jo.put("namespace", "application");
                jo.put("operId", CountryManager.getCountryId());
                jo.put("configKey", "football_league_list_v2");
            } catch (JSONException ignored) {
            }
            ja.put(jo);
            ApiFactory.getService(ApiService.class)
                    .getCommonConfig(ja.toString()).enqueue(new FollowLabelCallback(this));
        }else {
            leagueFilterList.setVisibility(View.VISIBLE);
            // Two fixed tabs come first. For example, three cached labels give five tabs, with
            // Recommend at 0 and All at 1.
            filters.clear();
            FollowLabelData item0 = new FollowLabelData();
            item0.displayName = BaseApp.getAppContext2().getString(R.string.football_recommend);
            item0.id = "Recommend";
            filters.add(item0);

            FollowLabelData item1 = new FollowLabelData();
            item1.displayName = BaseApp.getAppContext2().getString(R.string.football_all);
            item1.id = "All";
            filters.add(item1);
            filters.addAll(FeedManager.followLabels);
            stateLayout.showContent();
            // This fragment is passed in as the adapter's click listener.
            LeagueFilterViewAdapter adapter = new LeagueFilterViewAdapter(getContext(), filters, this);
            leagueFilterList.setAdapter(adapter);
        }

        // On the request branch, filters holds only what earlier runs added, so a first run gives
        // the pager no pages.
        if (getContext() != null) {
            // One match page per filter tab
            fragments.clear();
            for (FollowLabelData filter : filters) {
                fragments.add(createInstance(filter.id));
            }
            // No titles are supplied; the tab row comes from leagueFilterList.
            List<String> titles = Collections.emptyList();
            LeagueAdapter adapter = new LeagueAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.setAdapter(adapter);
        }

    }


    private Fragment createInstance(String id) {
        // Every page gets the title "Matches" and the filter id under FOLLOW_ID, for example "All"
        // for the second tab.
        MatchFragment page = new MatchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title","Matches");
        bundle.putString("FOLLOW_ID", id);
        page.setArguments(bundle);
        return page;
    }

}
