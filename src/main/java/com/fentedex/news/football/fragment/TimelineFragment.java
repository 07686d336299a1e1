/*
 * Shows a match timeline and its statistics. loadData reports one analytics event, sets
 * pendingRequests to 2 and starts two requests. The timeline comes through a retrofit Call handled
 * by TimelineCallback, and the statistics come through an Observable handled by
 * TimelineStatisticsObserver; both handlers are given this fragment. The static helpers
 * filterEvents and mergeSubstitutions reshape event lists, and finishOneRequest counts the
 * requests down and shows the no-timeline ErrorStateLayout when the count reaches zero. onAttach
 * must set activity before initView builds the adapter.
 */
package com.fentedex.news.football.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ApiFactory;
import app.football.handlers.TimelineCallback;
import app.football.handlers.TimelineStatisticsObserver;
import app.more.ui.ErrorStateLayout;
import app.more.ui.LoadingLayout;
import app.more.ui.RetryStateLayout;
import app.util9.ThreadPools;
import app.util9.ResponseTransformer;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.LazyBaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ResultConsumer;
import com.fentedex.news.football.adapter.TimelineAdapter;
import com.fentedex.news.football.data.Timeline;
import com.fentedex.news.football.data.TimelineBean;
import com.fentedex.news.football.data.TimelineModel;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.football.widget.NewsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import io.reactivex.Observable;

import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class TimelineFragment extends LazyBaseFragment {

    public AppCompatImageView homeLogo;
    public AppCompatImageView awayLogo;
    public TextView homeName;
    public TextView awayName;
    public RecyclerView statisticsList;
    public View statisticsTitle;
    public RecyclerView timelineList;
    public View bottomImage;

    /**
     * Must be non-empty; onCreate throws otherwise.
     */
    public String matchId;
    /**
     * Set in onAttach and used by initView to build TimelineAdapter, so onAttach has to run first.
     */
    public Activity activity;
    /**
     * Cleared at the start of every load before the new requests start.
     */
    public List<TimelineBean> timelineBeans = new ArrayList<>();
    public TimelineAdapter adapter;
    /**
     * Maps an event description to its icon. Its keys are also the whitelist that filterEvents
     * applies.
     */
    public HashMap<String, Integer> eventIcons = new HashMap<>();
    public SmartRefreshLayout refreshLayout;
    public FootballApiService apiService = ApiFactory.getService(FootballApiService.class);
    public static final int DEFAULT_VALUE = 0;

    /**
     * Kept so that a new load can cancel a timeline call that is still running.
     */
    public Call<BaseResponse<TimelineModel>> timelineCall;
    public String label;
    public LoadManager pageController;
    public boolean reported = false;

    /**
     * counts the running requests (timeline & statistics); when it drops to zero the empty state is shown
     */
    public AtomicInteger pendingRequests = new AtomicInteger();

    @Override
    public void initView(View root) {
        // PlayerOut and PlayerIn share one icon. Lookups compare the exact, case-sensitive
        // getEventDesc value.
        eventIcons.put("Yellow", R.drawable.yellow);
        eventIcons.put("Red", R.drawable.red);
        eventIcons.put("YellowRed", R.drawable.yellowandred);
        eventIcons.put("PlayerOut", R.drawable.change_2);
        eventIcons.put("PlayerIn", R.drawable.change_2);
        eventIcons.put("OwnGoal", R.drawable.owngoal);
        eventIcons.put("Goal", R.drawable.goal);
        eventIcons.put("Assist", R.drawable.assist);
        eventIcons.put("Penalty", R.drawable.penalty);
        eventIcons.put("PenaltySaved", R.drawable.penaltysaved);
        homeName = (TextView) root.findViewById(R.id.homeName);
        homeLogo = (AppCompatImageView) root.findViewById(R.id.homeLogo);
        awayLogo = (AppCompatImageView) root.findViewById(R.id.awayLogo);
        awayName = (TextView) root.findViewById(R.id.awayName);

        // timeline初始化
        timelineList = (RecyclerView) root.findViewById(R.id.rv_timeline);
        timelineList.setNestedScrollingEnabled(false);
        timelineList.setFocusable(false);
        // Needs activity, which onAttach set earlier in the lifecycle.
        adapter = new TimelineAdapter(activity, eventIcons);
        timelineList.setAdapter(adapter);

        // timeline statistics列表初始化
        statisticsList = (RecyclerView) root.findViewById(R.id.ry_statistics);
        statisticsTitle = root.findViewById(R.id.title_statistics);
        statisticsList.setNestedScrollingEnabled(false);
        statisticsList.setFocusable(false);

        // 加载更多的view初始化
        refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.srl_refresh_timeline);
        final Context context = getContext();
        // The header is installed only when a context is available, with the loading_more text.
        if (null != context) {
            NewsHeader header = new NewsHeader(context, null);
            header.setLoadingText(context.getString(R.string.loading_more));
            refreshLayout.setRefreshHeader(header);
        }
        // A pull on the refresh layout reruns the full load, so both requests start again and the
        // counter is reset.
        refreshLayout.j0 = new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        };

        bottomImage = root.findViewById(R.id.cl_bottom_img);
    }

    /**
     * Pairs substitution events. The first PlayerIn or PlayerOut of a pair is held back, and its
     * person is kept with "000" appended. The second event gets that text followed by its own
     * person and is kept; other events pass through in order. Example: [Goal A, PlayerOut B,
     * PlayerIn C, Yellow D] gives [Goal A, PlayerIn "B000C", Yellow D]. A last unpaired
     * substitution is dropped.
     */
    public static ArrayList mergeSubstitutions(TimelineFragment timelineFragment, List events) {
        StringBuilder builder = new StringBuilder();
        ArrayList<Timeline.Events> singleEvents = new ArrayList<>();
        if (events.size() == 0) {
            return singleEvents;
        }
        boolean isFirst = true;
        for (Object item : events) {
            Timeline.Events event = (Timeline.Events) item;
            // getEventDesc must be non-null for every event, or equals throws.
            if (event.getEventDesc().equals("PlayerIn") || event.getEventDesc().equals("PlayerOut")) {
                if (isFirst) {
                    builder.append(event.getPerson());
                    builder.append("000");
                    isFirst = false;
                } else {
                    event.setPerson(builder.append(event.getPerson()).toString());
                    singleEvents.add(event);
                    isFirst = true;
                    builder = new StringBuilder();
                }
            } else {
                singleEvents.add(event);
            }
        }
        return singleEvents;
    }

    /**
     * Keeps only events whose description is a key of eventIcons, then reverses their order. Null
     * or empty input gives an empty list. Example: [Goal, Corner, Red] becomes [Red, Goal],
     * because Corner is not a key.
     */
    public static ArrayList filterEvents(TimelineFragment timelineFragment, List events) {
        ArrayList<Timeline.Events> filterEvents = new ArrayList<>();
        if (events == null || events.size() == 0) {
            return filterEvents;
        }
        for (int i = 0; i < events.size(); i++) {
            Timeline.Events event = (Timeline.Events) events.get(i);
            if (timelineFragment.eventIcons.containsKey(event.getEventDesc())) {
                filterEvents.add(event);
            }
        }
        Collections.reverse(filterEvents);
        return filterEvents;
    }

    @Override
    public void loadData() {
        if (!reported) {
            reported = true;
            AnalyticsReporter.report(new Report.Builder().itemId(matchId).channelId("timeline").action("03").refer("match_detail").sourceType("3").build());
        }
        // Set before either request starts, so each finishOneRequest call counts one of the two
        // down.
        pendingRequests.set(2);
        timelineBeans.clear();
        // Cancels a timeline call left over from an earlier load before the new call replaces it
        // in the field.
        if (timelineCall != null) {
            timelineCall.cancel();
        }
        timelineCall = apiService.getTimeline(matchId);
        timelineCall.enqueue(new TimelineCallback(this));
        Observable observable = ApiFactory.getService(FootballApiService.class).statistics(matchId);
        ThreadPoolExecutor executor = ThreadPools.executor;
        // Statistics pass through the shared ResponseTransformer and the timelineHandler check
        // before they reach TimelineStatisticsObserver, which gets this fragment.
        observable.compose(ResponseTransformer.instance).doOnNext(ResultConsumer.timelineHandler).subscribe(new TimelineStatisticsObserver(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refuses to create the fragment without a non-empty matchId argument, failing early with
        // IllegalStateException.
        if (getArguments() == null || TextUtils.isEmpty(getArguments().getString("matchId"))) {
            throw new IllegalStateException("LeagueTimelineFragment need to be create by LeagueTimelineFragment#newInstance, and then connected with Activity");
        }
        matchId = getArguments().getString("matchId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.more_fragment_league_timeline, container, false);

        // LoadingLayout is the first state shown. ErrorStateLayout carries the no-timeline-yet
        // text and RetryStateLayout the retry text.
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingLayout());
        builder.states.add(new ErrorStateLayout(R.drawable.football, R.string.timeline_match_no_timeline_yet, 0));
        builder.states.add(new RetryStateLayout(R.drawable.football, 0, R.string.retry));
        builder.defaultState = LoadingLayout.class;

        pageController = builder.build().bind(root, new app.ui.reload.ReloadableView.ReloadListener() {
            @Override
            public void onReload(View view) {
                pageController.layout.c(LoadingLayout.class);
                loadData();
            }
        });
        return pageController.layout;
    }

    public static void finishOneRequest(TimelineFragment fragment) {
        // decrementAndGet is atomic, so calls from different threads are each counted. Example:
        // after set(2), the first call gives 1 and changes nothing; the second gives 0 and shows
        // ErrorStateLayout; a further call gives -1 and changes nothing.
        if (fragment.pendingRequests.decrementAndGet() == 0) {
            fragment.pageController.layout.c(ErrorStateLayout.class);
        }
    }
}
