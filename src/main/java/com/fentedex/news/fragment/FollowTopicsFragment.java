package com.fentedex.news.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ApiFactory;
import app.dispatch.CallbackDispatcher;
import app.event.EnabledEvent;
import app.event.FollowLabelEvent;
import errors.ErrorHandlers;
import pipeline.ChannelFollowFilter;
import app.config3.FollowLabelCache;
import app.home.listeners.FollowTopicsErrorConsumer;
import app.home.listeners.FollowTopicsListConsumer;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.more.state.TimeoutErrorHolder;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.activity.FollowLabelMapper;
import com.fentedex.news.activity.ResponseConsumer;
import com.fentedex.news.activity.ResultMapper;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.NewsFooterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;

import io.reactivex.Observable;
import io.reactivex.Single;

import or.c_2;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public final class FollowTopicsFragment extends Fragment implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    /**
     * Stays null when no arguments are supplied; loadData tolerates that, but onViewCreated's
     * requireNonNull does not.
     */
    public ChannelData channelData;

    /**
     * Holds only the two event subscriptions made in onCreate, so they live until onDestroy and
     * outlast any view recreation.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Holds the page requests made while the current view exists; replaced in onDestroyView.
     */
    private io.reactivex.disposables.CompositeDisposable loadDisposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * The same list instance is handed to the adapter, and its last element is the paging cursor
     * for the next request.
     */
    public ArrayList<FollowLabelData> datas = new ArrayList<>();

    public LoadManager<?> stateHolder;

    public MyFollowTopicsRecyclerViewAdapter adapter;

    public static final int defaultPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            channelData = arguments.getParcelable("CHANNELDATA");
        }

        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        c_2 _disposable = EventBus.Holder.INSTANCE.observe(FollowLabelEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new FollowTopicsListConsumer(this, 1), sr.a_2.e,
                        sr.a_2.c, RequestMax.INSTANCE);
        c_2 _enableDisposable = EventBus.Holder.INSTANCE.observe(EnabledEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new FollowTopicsErrorConsumer(this, 1), ErrorHandlers.DEFAULT,
                        sr.a_2.c, RequestMax.INSTANCE);

        // Both subscriptions are registered together so that the single dispose call in onDestroy
        // ends them.
        disposables.addAll(_disposable, _enableDisposable);

        // restore the hidden state after the fragment is recreated
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
            FragmentManager fragmentManager = getFragmentManager();
            // When getFragmentManager returns null the fragment is not attached, and the whole
            // hide or show step is skipped.
            FragmentTransaction ft = fragmentManager == null ? null : fragmentManager.beginTransaction();
            if (isHidden) {
                if (ft != null) {
                    ft.hide(this);
                }
            } else {
                if (ft != null) {
                    ft.show(this);
                }
            }
            if (ft != null) {
                // commitAllowingStateLoss lets the commit go ahead even after state was saved
                // instead of throwing IllegalStateException.
                ft.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_followtopics_list, container, false);

        AdapterBuilderHolder.AdapterBuilder b = new AdapterBuilderHolder.AdapterBuilder();

        b.states.add(new LoadingState());
        // RefreshEmptyState is the only state given a message, the no_related_content string.
        b.states.add(new RefreshEmptyState(0, R.string.no_related_content, 0));
        b.states.add(new OopsEmptyState());
        b.states.add(new NetworkErrorState());
        b.states.add(new TimeoutErrorHolder());
        b.defaultState = LoadingState.class;

        // The reload callback first switches the holder back to LoadingState and only then
        // fetches; the null check covers a callback arriving before stateHolder is assigned.
        stateHolder = b.build().bind(view, new app.ui.reload.ReloadableView.ReloadListener() {
            @Override
            public void onReload(View view) {
                if (stateHolder != null) {
                    stateHolder.layout.c(LoadingState.class);
                }
                loadData();
            }
        });
        // The holder's view becomes the fragment root, so getView and _$_findCachedViewById search
        // beneath it.
        return stateHolder.layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeDisposable(disposables);

    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to reapply hide or show after recreation.
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

    @SuppressLint("CheckResult")
    public final void loadData() {
        String channel = channelData == null ? null : channelData.channelId;
        // paging cursor; "first" requests the first page
        String type = "";
        String  lastId = "first";

        // If datas ends with an item whose id is 42, lastId becomes 42 and type becomes that
        // item's followType; with an empty list both keep their initial values.
        if (!datas.isEmpty()) {
            type = datas.get(datas.size() - 1).followType;
            lastId = datas.get(datas.size() - 1).id;
        }
        Observable net;
        // The recommended and popular_on_more channels request a fixed 50 items without any
        // cursor; video pages by lastId only, and every other channel id, including null, pages by
        // channel, type and lastId, 20 at a time. These same two channels are the ones for which
        // onViewCreated passes false to w.
        if (Objects.equals("recommended", channel)) {
            net = ApiFactory.getService(ApiService.class)
                    .recommendFollows(50);
        } else if (Objects.equals("popular_on_more", channel)) {
            net = ApiFactory.getService(ApiService.class)
                    .popularFollows("", "", 50);
        } else if (Objects.equals("video", channel)) {
            net = ApiFactory.getService(ApiService.class)
                    .videoFollows(lastId, 20);
        } else {
            net = ApiFactory.getService(ApiService.class)
                    .channelFollows(channel, type, lastId, 20, true);
        }
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // The response is transformed, checked, flattened into single results, filtered by a
        // predicate bound to the channel and by CallbackDispatcher, mapped by FollowLabelMapper,
        // and then gathered into one list, so the consumers get a whole page at once.
        Single result = net.compose(ResponseTransformer.INSTANCE)
                .doOnNext(ResponseConsumer.CHECK_FOLLOW_RESPONSE)
                .flatMap(ResultMapper.instance4)
                .filter(new ChannelFollowFilter(channel, FollowLabelCache.followLabels))
                .filter(new CallbackDispatcher(this))
                .map(FollowLabelMapper.instance2)
                .toList();
        Objects.requireNonNull(result);
        // The list goes to FollowTopicsListConsumer and any failure to FollowTopicsErrorConsumer,
        // both built with this fragment and 0, whereas onCreate uses 1.
        io.reactivex.internal.observers.ConsumerSingleObserver<?> observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(new FollowTopicsListConsumer(this, 0), new FollowTopicsErrorConsumer(this, 0));
        result.subscribe(observer);
        loadDisposables.addAll(observer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (channelData != null) {
            ((TextView)_$_findCachedViewById(R.id.tv_title)).setText(channelData.channelName);
        }
        // channelData can still be null here; the requireNonNull below then throws
        // NullPointerException.
        String channel = channelData == null ? null : channelData.channelId;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.B = false;

            smartRefreshLayout.setEnableOverScrollBounce(!Objects.equals("recommended", channel)
                    && !Objects.equals("popular_on_more", channel));
            smartRefreshLayout.z(this);
            smartRefreshLayout.setRefreshFooter(new NewsFooterView(getContext()));
            smartRefreshLayout.H = true;
        }

        // requireNonNull throws if channelData or the activity is missing.
        adapter = new MyFollowTopicsRecyclerViewAdapter(Objects.requireNonNull(channelData).channelId, Objects.requireNonNull(getActivity()), datas);
        ((RecyclerView) _$_findCachedViewById(R.id.list)).setAdapter(adapter);
        // The first load runs only after the adapter is attached to the list.
        loadData();
    }

    /**
     * Keyed by view id; it is cleared in onDestroyView so that views from a destroyed hierarchy
     * are never returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.disposeDisposable(loadDisposables);
        loadDisposables = new io.reactivex.disposables.CompositeDisposable();
        viewCache.clear();
    }
    /**
     * A cache hit returns at once; otherwise the id is searched under getView. It returns null
     * when there is no view or the id is absent, and misses are not cached, so later calls retry.
     */
    public View _$_findCachedViewById(int i) {
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 =  getView();
            if (view2 == null)
                return null;

            view = view2.findViewById(i);
            if (view == null)
                return view;

            viewCache.put(i, view);
            return view;
        }
        return view;
    }
}
