/*
 * Shows a paged, date-grouped football match list for a "Subscribed" or "Matches" tab, chosen by
 * the title argument. refresh and loadMore both go through loadMatches, which picks the
 * subscription or followId endpoint, formats each match's start time and merges the page into the
 * shared matches list that the adapter and sticky decoration read. Two sentinel rows, loadingItem
 * and noMoreItem, are kept at the list's tail as a loading row or end marker. A state layout
 * swaps loading, empty, error and content views, and a one-time hint overlay closes on tap or via
 * run() after five seconds.
 */
package com.fentedex.news.football.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.mvpbase.LazyBaseFragment;
import com.fentedex.common.widget.decoration.PowerfulStickyDecoration;
import com.fentedex.news.football.adapter.MatchAdapter;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.football.widget.NewsHeader;
import app.ui.reload.ReloadableView;
import loadstate.AdapterBuilderHolder;
import loadstate.LoadManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.dispatch4.ActionConsumer;
import compat.drawable.ResourceUtils;
import app.callback3.ResponseMapper2;
import app.dispatch.ApiFactory;
import app.dispatch.CallbackDispatcher;
import app.payload.MatchFlagPayload;
import app.util4.FormatUtils;
import app.football.handlers.MatchHeaderProvider;
import app.football.handlers.MatchLoadMoreListener;
import app.football.handlers.MatchMapper;
import app.football.handlers.MatchRefreshListener;
import app.more.state.LoadingState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.util9.DensityUtils;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.RxErrorHandler;
import app.util9.ThreadUtils;
import app.util9.UiEventHandler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public class MatchFragment extends LazyBaseFragment implements Runnable {
    public String title;
    /**
     * Backing list handed to the adapter by reference, so every change here must be followed by a
     * notify call; the sentinel rows live in it beside real matches.
     */
    public ArrayList<Match> matches = new ArrayList<>();
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout hintLayout;
    public View tintView;
    public LoadManager stateView;
    public OnCountListener countListener;
    public MatchAdapter adapter;
    public CompositeDisposable disposables;
    /**
     * Passed to the matches query; initView also calls equals on it for the Matches tab, so it
     * must be non-null there.
     */
    public String followId;
    /**
     * Read by setUserVisibleHint: when true, the next time the Subscribed tab becomes visible it
     * reloads once and the flag is cleared.
     */
    public boolean pendingRefresh;

    /**
     * 标记要load取代的item
     */
    public Match loadingItem;
    /**
     * End-of-data sentinel; it is one object for the fragment's life, so contains and remove
     * checks always look for the same instance, and its id is set only in loadData.
     */
    public Match noMoreItem = new Match();
    public static final int DEFAULT_INT = 0;
    /** The subscribed-match count, kept for the "Subscribed" tab's title (set by the subscription calls). */
    public int pageFlag;

    public interface OnCountListener {
        void onCountChanged(int count);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subscribes to MatchFlagPayload bus events, passed through IoSchedulerTransformer to a
        // UiEventHandler bound to this fragment.
        Disposable disposable = EventBus.Holder.INSTANCE.observe(MatchFlagPayload.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new UiEventHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE);
        // Created on first attach; a later attach reuses the same composite and adds another
        // subscription to it.
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(disposable);
        FragmentActivity activity = getActivity();
        // The host activity gets count updates only if it implements OnCountListener; onDetach
        // drops the reference.
        if (activity instanceof OnCountListener) {
            this.countListener = (OnCountListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getActivity();
        this.countListener = null;
        if (this.disposables != null) {
            this.disposables.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.title = bundle.getString("title");
            this.followId = bundle.getString("FOLLOW_ID");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the five-second hint dismissal posted in initView so run() does not fire after
        // the fragment is destroyed.
        ThreadUtils.removeMainCallbacks(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_matchbean_list, container, false);
        // "Subscribed" and "Matches" each get their own empty text, and any other title keeps 0.
        // title must be non-null here, since equals is called on it.
        int emptyId = 0;
        if (title.equals("Subscribed")) {
            emptyId = R.string.empty_subscribed;
        } else if (title.equals("Matches")) {
            emptyId = R.string.empty_matches;
        }
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.callbacks.add(new LoadingState());
        builder.callbacks.add(new RefreshEmptyState(0, emptyId, 0));
        builder.callbacks.add(new OopsEmptyState());
        builder.defaultCallback = LoadingState.class;
        // The wrapper layout, not the inflated view, is returned so the states can swap views
        // over it; a retry from a state view shows loading and reruns refresh.
        stateView = builder.build().register(view, new ReloadableView.ReloadListener() {
            @Override
            public void onReload(View v) {
                stateView.loadLayout.showCallback(LoadingState.class);
                MatchFragment.this.refresh();
            }
        });
        return stateView.loadLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the Subscribed tab starts loading as soon as its view exists; for any other title
        // no load starts here.
        if (this.title.equals("Subscribed")) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Clearing the flag after the reload stops later visibility changes from reloading again.
        if (isVisibleToUser && "Subscribed".equals(title) && pendingRefresh) {
            stateView.loadLayout.showCallback(LoadingState.class);
            refresh();
            pendingRefresh = false;
        }
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refresh);
        recyclerView = view.findViewById(R.id.list);
        hintLayout = view.findViewById(R.id.ll_hint);
        tintView = view.findViewById(R.id.v_tint);
        // The hint appears only on the Matches tab with followId "Recommend" while MATCH_FIRST is
        // still true, which is its value when never written.
        boolean matchFirst = PrefsCache.getNewsPrefs().getBoolean("MATCH_FIRST", true);
        if ("Matches".equals(title) && followId.equals("Recommend") && matchFirst) {
            hintLayout.setVisibility(View.VISIBLE);
            tintView.setVisibility(View.VISIBLE);
            // Posts this fragment as a Runnable; after 5000 ms run() hides the hint and stores
            // MATCH_FIRST false, unless a tap on the tint dismisses it first.
            ThreadUtils.postMainDelayed(this, 5000L);
            tintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hintLayout.setVisibility(View.GONE);
                    tintView.setVisibility(View.GONE);
                    tintView.setOnClickListener(null);
                    PrefsCache.getNewsPrefs().edit().putBoolean("MATCH_FIRST", false).apply();
                    // The tap has already done the dismissal work, so the delayed run() is
                    // cancelled.
                    ThreadUtils.removeMainCallbacks(MatchFragment.this);
                }
            });
        }
        refreshLayout.B = true;
        refreshLayout.setEnableOverScrollBounce(false);
        NewsHeader newsHeader = new NewsHeader(getContext(), null);
        if ("Matches".equals(title)) {
            newsHeader.setLoadingText(getResources().getString(R.string.loading_more));
        } else {
            newsHeader.setLoadingText(getResources().getString(R.string.refresh));
        }
        refreshLayout.setRefreshHeader(newsHeader);
        refreshLayout.j0 = new MatchRefreshListener(this);
        refreshLayout.z(new MatchLoadMoreListener(this));
        // Tag given to the adapter: "subscribed_page" for the Subscribed tab, "matches_page" for
        // every other title.
        String MATCH_TYPE = "subscribed_page";
        if (!"Subscribed".equals(title)) {
            MATCH_TYPE = "matches_page";
        }
        adapter = new MatchAdapter(this, MATCH_TYPE, matches, new CallbackDispatcher(this));
        /*
          确认分割组的方式
         */
        Context context = getContext();
        // Sticky group headers come from MatchHeaderProvider; the sizes below are converted from
        // dp: 24dp headers, 16dp side padding and 1dp dividers.
        PowerfulStickyDecoration decoration = new PowerfulStickyDecoration(new MatchHeaderProvider(this, context), null);
        // The same grey is stored as the group background and applied to the paint that draws it.
        int groupColor = decoration.groupBackground = ResourceUtils.getColor(BaseApp.getAppContext(), R.color.grey_divider);
        decoration.groupPaint.setColor(groupColor);
        decoration.headerHeight = DensityUtils.dp2px(context, 24);
        decoration.paddingLeft = DensityUtils.dp2px(context, 16);
        decoration.paddingRight = DensityUtils.dp2px(context, 16);
        decoration.dividerHeight = DensityUtils.dp2px(context, 1);
        decoration.viewCache.enabled = true;
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void loadData() {
        // A new loading sentinel is made on every call while noMoreItem stays the same object;
        // both get fixed ids before the first request goes out.
        loadingItem = new Match();
        noMoreItem.setMatchId("no_more_data");
        loadingItem.setMatchId("loading_type");
        refresh();
    }

    /**
     * 初始化调用和下拉刷新
     */
    public final void refresh() {
        //刷新时清除消息
        if (title.equals("Subscribed")) {
            // The Subscribed tab empties its list before requesting, so an empty or failed refresh
            // shows the empty or error view; other titles keep old rows until a non-empty "first"
            // page replaces them.
            matches.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Refresh always asks for the "first" page with firstPage 2, so the prepend branch in
        // onNext is not taken.
        loadMatches("refresh", "first", 2);
    }

    /**
     * 下拉刷新+加载更多
     */
    public final void loadMatches(String type, String pageFlag, int firstPage) {
        // type is "refresh" or "loadMore"; pageFlag is "first" or a match index; firstPage goes
        // only to the Matches endpoint and is checked against 1 in onNext. Both endpoints ask for
        // 10 items.
        Observable<List<Match>> observable;
        if (this.title.equals("Subscribed")) {
            // The Subscribed tab queries by page flag and runs ActionConsumer on each response
            // before mapping with SUBSCRIBE_MAPPER.
            observable = ApiFactory
                    .getService(FootballApiService.class)
                    .querySubscribe(pageFlag, 10)
                    //匹配数据流
                    .compose(ResponseTransformer.INSTANCE)
                    .doOnNext(new ActionConsumer(this))
                    .map(MatchMapper.SUBSCRIBE_MAPPER);
        } else {
            // Other tabs query by followId and firstPage and map with
            // ResponseMapper2.RESPONSE_LIST.
            observable = ApiFactory
                    .getService(FootballApiService.class)
                    .matches(this.followId, pageFlag, firstPage, 10)
                    .compose(ResponseTransformer.INSTANCE)
                    .doOnNext(RxErrorHandler.INSTANCE)
                    .map(ResponseMapper2.RESPONSE_LIST);
        }
        observable.subscribe(new Observer<List<Match>>() {

            @Override
            public void onSubscribe(Disposable d) {
                MatchFragment.this.disposables.add(d);
            }

            @Override
            public void onNext(List<Match> list) {
                // An empty page means no more data: with nothing loaded the empty view is shown,
                // and on a load-more the loading row is swapped for the end marker. An empty
                // refresh with rows already present leaves them as they are.
                if (list.isEmpty()) {
                    MatchFragment.this.refreshLayout.o(false);
                    if (MatchFragment.this.matches.isEmpty()) {
                        stateView.loadLayout.showCallback(RefreshEmptyState.class);
                    } else if ("loadMore".equals(type)) {
                        matches.remove(loadingItem);
                        matches.add(noMoreItem);
                        MatchFragment.this.adapter.notifyDataSetChanged();
                    }
                } else {
                    for (Match match : list) {
                        String tm = match.getStartTime();
                        // startTime must be a numeric epoch string; it is parsed twice, once for
                        // the group header text and once for the shown start time.
                        match.setGroupTime(FormatUtils.formatOrdinalDate(Long.parseLong(tm)));
                        match.setStartTimestr(FormatUtils.formatTimeOnly(Long.parseLong(tm)));
                    }
                    // A "first" page replaces everything, sentinel rows included.
                    if ("first".equals(pageFlag)) {
                        matches.clear();
                    }
                    // With firstPage 1 on the Matches tab the page is prepended and only the
                    // inserted range is notified; otherwise it is appended and the whole list is
                    // redrawn.
                    if (firstPage == 1 && MatchFragment.this.title.equals("Matches")) {
                        MatchFragment.this.matches.addAll(0, list);
                        // The loading row is added only when the list holds more than 6 rows and
                        // no end marker; remove-then-add moves it to the tail. Example: 7 new
                        // matches become 8 rows with the loading row last.
                        if (matches.size() > 6) {
                            if (!matches.contains(noMoreItem)) {
                                MatchFragment.this.matches.remove(loadingItem);
                                MatchFragment.this.matches.add(loadingItem);
                            }
                        }
                        MatchFragment.this.adapter.notifyItemRangeInserted(0, list.size());
                    } else {
                        MatchFragment.this.matches.addAll(list);
                        if (matches.size() > 6) {
                            if (!matches.contains(noMoreItem)) {
                                matches.remove(loadingItem);
                                matches.add(loadingItem);
                            }
                        }
                        MatchFragment.this.adapter.notifyDataSetChanged();
                    }
                    // Any non-empty page switches to the content view.
                    MatchFragment.this.stateView.showContent();
                    MatchFragment.this.refreshLayout.o(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the error view replaces the screen only when there is nothing to
                // show; otherwise the current rows stay visible.
                MatchFragment.this.refreshLayout.o(false);
                if (MatchFragment.this.matches.isEmpty()) {
                    stateView.loadLayout.showCallback(OopsEmptyState.class);
                } else {
                    MatchFragment.this.stateView.showContent();
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 刷新数据后加载对应消息
     */
    public final void loadMore() {
        String pageFlag;
        // An empty list starts again from "first". Otherwise the cursor is the last real match's
        // index, skipping a tail loading row: 7 matches plus the loading row (size 8) reads
        // get(6).
        if (matches.isEmpty()) {
            pageFlag = "first";
        } else {
            if (matches.contains(loadingItem))
                pageFlag = matches.get(matches.size() - 2).getMatchIndex();
            else
                pageFlag = matches.get(matches.size() - 1).getMatchIndex();
        }
        // firstPage 0, so the new page is always appended.
        loadMatches("loadMore", pageFlag, 0);
    }

    @Override
    public void run() {
        // hintLayout is null until initView has run, so an early callback does nothing; otherwise
        // the hint is hidden and MATCH_FIRST is stored false.
        if (hintLayout != null) {
            hintLayout.setVisibility(View.GONE);
            tintView.setVisibility(View.GONE);
            tintView.setOnClickListener(null);
            PrefsCache.getNewsPrefs().edit().putBoolean("MATCH_FIRST", false).apply();
        }
    }
}
