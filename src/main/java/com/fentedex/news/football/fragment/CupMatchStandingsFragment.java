/*
 * Shows a cup competition's standings as one sectioned list: playoff matches grouped by stage and
 * date, followed by each group's team table. onCreate reads the parcelled cup data from the
 * arguments. onCreateView inflates the layout, calls initView and wraps the view in a load-state
 * manager. loadData later flattens the data into wrapper rows that one row adapter and two stacked
 * sticky-header decorations all read. The cup data, view references and state manager are fields
 * filled in that order and used by loadData.
 */
package com.fentedex.news.football.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.mvpbase.LazyBaseFragment;
import com.fentedex.common.widget.decoration.group.FirstPowerfulStickyDecoration;
import com.fentedex.common.widget.decoration.group.SubPowerfulStickyDecoration;
import com.fentedex.news.football.adapter.CupStandingsAdapter;
import com.fentedex.news.football.data.FootballStandings;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.data.StandingsBeanWrapper;
import com.fentedex.news.football.widget.NewsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

import app.util4.FormatUtils;

import app.util9.DensityUtils;

import loadstate.AdapterBuilderHolder;
import loadstate.LoadManager;

import java.util.ArrayList;
import java.util.List;

import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import app.football.handlers.CupGroupAdapter;
import app.football.handlers.CupSubGroupAdapter;
import app.football.handlers.FragmentReloadListener;

public class CupMatchStandingsFragment extends LazyBaseFragment {


    public RecyclerView recyclerView;
    /**
     * Parcelled cup data from the arguments; while it is null loadData returns at once, so the
     * manager keeps showing whatever state it is in, the loading state by default.
     */
    public FootballStandings.CupBean cupData;
    public SmartRefreshLayout refreshLayout;
    /**
     * Created in onCreateView; loadData switches it between content and the empty state, so
     * onCreateView must have run before loadData.
     */
    public LoadManager statusManager;

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.ry_standing);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        NewsHeader newsHeader=view.findViewById(R.id.newsHeader);
        newsHeader.setLoadingText(getString(R.string.loading_more));
        refreshLayout.B = false;
    }

    @Override
    public void loadData() {
        if (cupData == null) {
            return;
        }

        List<FootballStandings.CupBean.GroupBean> groups = cupData.getGroup();
        List<Match> playoffs = cupData.getPlayoff();
        // Both sections are required: if either the group list or the playoff list is null or
        // empty, the whole page shows the empty state instead of a partial list.
        if (groups == null || groups.isEmpty() || playoffs == null || playoffs.isEmpty()) {
            statusManager.holder.show(RefreshEmptyState.class);
            return;
        }
        statusManager.showContent();


        // Rows are flattened in display order: all playoff rows first, then for each group a
        // header row followed by its team rows. The type field tells them apart: 0 for a playoff
        // match, 2 for a group header that carries no data, 1 for a team.
        ArrayList<StandingsBeanWrapper> beans = new ArrayList<>();
        for (int i = 0; i < playoffs.size(); i++) {
            Match playoffsBean = playoffs.get(i);
            String startTimeStr = playoffsBean.getStartTime();
            // A playoff without a start time is dropped, since both its display string and its
            // sub-group key are derived from that time; a non-numeric value makes Long.parseLong
            // throw NumberFormatException.
            if (startTimeStr == null) {
                continue;
            }
            long startTime = Long.parseLong(startTimeStr);
            String strTime = FormatUtils.formatDateWithToday(startTime, false);
            // The formatted time is written back onto the Match itself, so anything that reads the
            // wrapped data later sees it.
            playoffsBean.setStartTimestr(strTime);
            StandingsBeanWrapper beanWrapper = new StandingsBeanWrapper<Match>();
            beanWrapper.data = playoffsBean;
            beanWrapper.group = getString(R.string.playoff_stage);
            // The sub-group key is the ordinal date, so playoff matches on the same day share one
            // sub-header under the single playoff-stage header.
            beanWrapper.subGropup = FormatUtils.formatOrdinalDate(startTime);
            beanWrapper.type = 0;
            beans.add(beanWrapper);
        }

        for (int i = 0; i < groups.size(); i++) {
            FootballStandings.CupBean.GroupBean gruopBean = groups.get(i);
            String groupName = gruopBean.getGroupName();
            List<FootballStandings.CupBean.GroupBean.TeamsBean> teamBeans = gruopBean.getTeams();
            StandingsBeanWrapper beanWrapper = new StandingsBeanWrapper<FootballStandings.CupBean.GroupBean>();
            beanWrapper.group = getString(R.string.group_stage);
            beanWrapper.subGropup = groupName;
            beanWrapper.type = 2;
            beans.add(beanWrapper);
            for (int j = 0; j < teamBeans.size(); j++) {
                FootballStandings.CupBean.GroupBean.TeamsBean teamsBean = teamBeans.get(j);
                StandingsBeanWrapper teamBeanWrapper = new StandingsBeanWrapper<FootballStandings.CupBean.GroupBean.TeamsBean>();
                teamBeanWrapper.data = teamsBean;
                teamBeanWrapper.group = getString(R.string.group_stage);
                teamBeanWrapper.subGropup = groupName;
                teamBeanWrapper.type = 1;
                beans.add(teamBeanWrapper);
            }
        }

        // Both header adapters and the dp conversions need a context; if the fragment is detached,
        // the rows built above are discarded and the list keeps its previous adapter.
        Context context = getContext();
        if (context == null) {
            return;
        }
        CupGroupAdapter cupGroupAdapter = new CupGroupAdapter(this, beans, context);

        // CupGroupAdapter, CupSubGroupAdapter and the row adapter all get the same beans list, so
        // header lookups by position line up with the rows. First-level headers are 40dp and
        // sub-headers 24dp.
        FirstPowerfulStickyDecoration firstPowerfulStickyDecoration = new FirstPowerfulStickyDecoration(cupGroupAdapter, null);
        firstPowerfulStickyDecoration.headerHeight = DensityUtils.dp2px(context, 40);
        firstPowerfulStickyDecoration.spacing = DensityUtils.dp2px(context, 24);
        firstPowerfulStickyDecoration.viewCache.enabled = true;

        CupSubGroupAdapter cupSubGroupAdapter = new CupSubGroupAdapter(this, beans, context);
        SubPowerfulStickyDecoration subPowerfulStickyDecoration = new SubPowerfulStickyDecoration(cupSubGroupAdapter, null);
        int dividerColor = ResourceUtils.getColor(BaseApp.getAppContext2(), R.color.grey_divider);
        subPowerfulStickyDecoration.dividerColor = dividerColor;
        subPowerfulStickyDecoration.dividerPaint.setColor(dividerColor);
        subPowerfulStickyDecoration.dividerHeight = DensityUtils.dp2px(context, 1);
        // Set to the same 40dp used as headerHeight of the first-level decoration above.
        subPowerfulStickyDecoration.offset = DensityUtils.dp2px(context, 40);
        subPowerfulStickyDecoration.headerHeight = DensityUtils.dp2px(context, 24);
        subPowerfulStickyDecoration.viewCache.enabled = true;

        CupStandingsAdapter cupStandingsAdapter = new CupStandingsAdapter(beans);

        // loadData can run more than once on the same view, so the decorations are added only when
        // none exist. The sub-level one is added first, and RecyclerView draws decorations in the
        // order they were added, so the first-level one is drawn last.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(subPowerfulStickyDecoration);
            recyclerView.addItemDecoration(firstPowerfulStickyDecoration);
        }

        // A new adapter is set on every call instead of updating the old one, so each load
        // rebuilds the whole list.
        recyclerView.setAdapter(cupStandingsAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cup data arrives as a Parcelable under the "CupBean" key; without arguments cupData
        // stays null and loadData returns early.
        if (getArguments() != null) {
            String followId = getArguments().getString("followId");
            cupData = getArguments().getParcelable("CupBean");
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.more_fragment_cup_match_standing, container, false);
        initView(view);

        // The manager is told every state it can show and starts in the loading state; bind
        // receives the inflated view and a FragmentReloadListener built on this fragment.
        AdapterBuilderHolder.AdapterBuilder delegate = new AdapterBuilderHolder.AdapterBuilder();
        LoadingState loadingState = new LoadingState();
        delegate.states.add(loadingState);
        delegate.states.add(new NetworkErrorState());
        delegate.states.add(new RefreshEmptyState(R.drawable.football, R.string.no_recent_standings, 0));
        delegate.states.add(new OopsEmptyState(R.drawable.football));
        delegate.defaultState = LoadingState.class;

        statusManager = delegate.build().bind(view, new FragmentReloadListener(this));


        // The manager's holder, not the inflated layout, becomes the fragment's root view, and the
        // state switches in loadData go through that holder.
        return statusManager.holder;
    }




}
