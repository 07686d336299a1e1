/*
 * Shows a list of follow labels for one channel, which arrives as a Parcelable argument, inside a
 * layout that switches between loading, empty and error states. loadData picks an endpoint by
 * channel id, passes the response through transformers, two filters and an ItemMapper, and hands
 * the collected list to a list consumer and an error consumer. The same consumer classes also
 * receive follow-label and enabled events from the event bus while the fragment lives. Lifecycle
 * and visibility callbacks call refreshIfStale, and views are fetched through a cache that is
 * emptied when the view is destroyed.
 */
package com.fentedex.news.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.football.model.ItemMapper;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.NewsFooterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.event.EnabledEvent;
import app.event.FollowLabelEvent;

import app.dispatch.ApiFactory;
import app.dispatch.CallbackDispatcher;

import loading.AdapterBuilderHolder;
import loading.LoadManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.more.state.TimeoutErrorHolder;

import app.config3.FollowLabelCache;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import app.home.listeners.RankingTopicsErrorConsumer;
import app.home.listeners.RankingTopicsListConsumer;

import pipeline.ChannelFollowFilter;
import com.fentedex.news.activity.ResponseConsumer;
import com.fentedex.news.activity.ResultMapper;

import errors.ErrorHandlers;

import app.ui.reload.ReloadableView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class RankingTopicsFragment extends Fragment implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public static final int DEFAULT_INDEX;
    public RankingTopicsAdapter adapter;
    public ChannelData channelData;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * loadData reads the last element of this list as its paging cursor (id and followType). While
     * the list is empty, the cursor is "first" with an empty type. The same list reference is
     * given to the adapter in onViewCreated.
     */
    public ArrayList<FollowLabelData> followLabels = new ArrayList<>();
    /**
     * Set when a load starts, not when it succeeds, so a failed load also holds off stale
     * refreshes for ten minutes. It starts at 0, so the first visible check always loads.
     */
    public long lastLoadTime;
    /**
     * Assigned in onCreateView and read by the reload listener to switch back to the loading
     * state.
     */
    public LoadManager<?> stateHolder;
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * The refresh layout is handed this fragment in onViewCreated, and this callback simply runs
     * loadData, which continues from the last label held.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData();
    }

    // Reloads when this fragment and its parent are visible and the last load is over ten minutes old.
    public final void refreshIfStale() {
        // A fragment with no parent never reloads from here, whatever its age.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            boolean parentVisible = parentFragment.getUserVisibleHint() && !parentFragment.isHidden();
            boolean visible = getUserVisibleHint() && !isHidden() && parentVisible;
            // Example: last load at time T, check at T plus 11 minutes gives 660000 > 600000 and
            // triggers a load if visible; at T plus 9 minutes nothing happens.
            if (System.currentTimeMillis() - this.lastLoadTime > 600000L && visible) {
                loadData();
            }
        }
    }

    /**
     * The request's subscription is added to disposables, so it ends when the fragment is
     * destroyed.
     */
    @SuppressLint("CheckResult")
    public final void loadData() {
        this.lastLoadTime = System.currentTimeMillis();
        ChannelData channelData = this.channelData;
        String channelId;
        if (channelData == null) {
            channelId = null;
        } else {
            channelId = channelData.channelId;
        }
        String id;
        String followType;
        // The cursor comes from the last label already held, so each call asks for the items after
        // it.
        if (!this.followLabels.isEmpty()) {
            followType = CollectionsKt.last(this.followLabels).followType;
            id = CollectionsKt.last(this.followLabels).id;
        } else {
            id = "first";
            followType = "";
        }
        Observable observable;
        // "recommended" and "popular_on_more" ignore the cursor and ask for 50 items. "video"
        // pages by id only. Any other id, including null when no channel data was given, goes to
        // channelFollows with type, id and a page size of 20.
        if (Intrinsics.areEqual("recommended", channelId)) {
            observable = ApiFactory.getService(ApiService.class).recommendFollows(50);
        } else if (Intrinsics.areEqual("popular_on_more", channelId)) {
            observable = ApiFactory.getService(ApiService.class).popularFollows("", "", 50);
        } else if (Intrinsics.areEqual("video", channelId)) {
            observable = ApiFactory.getService(ApiService.class).videoFollows(id, 20);
        } else {
            observable = ApiFactory.getService(ApiService.class).channelFollows(channelId, followType, id, 20, true);
        }
        List<FollowLabelData> cachedLabels = FollowLabelCache.followLabels;
        // Touches the shared executor before building the request.
        ThreadPoolExecutor threadPoolExecutor = ThreadPools.EXECUTOR;
        // Items are dropped first against the channel and the cached follow labels, then by
        // CallbackDispatcher with this fragment (labels already held). Survivors are mapped with the same cached labels
        // and collected into one list, so the consumer gets a single emission per load.
        Single single = observable.compose(ResponseTransformer.INSTANCE).doOnNext(ResponseConsumer.CHECK_FOLLOW_RESPONSE)
                .flatMap(ResultMapper.instance4).filter(new ChannelFollowFilter(channelId, cachedLabels))
                .filter(new CallbackDispatcher(this)).map(new ItemMapper(cachedLabels)).toList();
        // Index 0 selects the load-result role of these consumers; onCreate builds the same
        // classes with index 1 for bus events.
        RankingTopicsListConsumer listConsumer = new RankingTopicsListConsumer(this, 0);
        RankingTopicsErrorConsumer errorConsumer = new RankingTopicsErrorConsumer(this, 0);
        this.disposables.add(single.subscribe(listConsumer, errorConsumer));
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The arguments must carry CHANNELDATA, because onViewCreated fails its not-null check
            // without it.
            this.channelData = (ChannelData) arguments.getParcelable("CHANNELDATA");
        }
        EventBus eventBus = EventBus.Holder.INSTANCE;
        Flowable observe = eventBus.observe(FollowLabelEvent.class);
        ThreadPoolExecutor threadPoolExecutor = ThreadPools.EXECUTOR;
        IoSchedulerTransformer ioSchedulerTransformer = IoSchedulerTransformer.INSTANCE;
        // Both event streams are moved onto the IO scheduler before reaching the consumers.
        // Enabled-event errors go to a shared error consumer.
        Disposable followLabelDisposable = observe.compose(ioSchedulerTransformer)
                .subscribe(new RankingTopicsListConsumer(this, 1));
        Disposable enabledDisposable = eventBus.observe(EnabledEvent.class).compose(ioSchedulerTransformer)
                .subscribe(new RankingTopicsErrorConsumer(this, 1), ErrorHandlers.DEFAULT);
        // Kept together so onDestroy can end both subscriptions in one call.
        this.disposables.addAll(followLabelDisposable, enabledDisposable);
        // Reapplies the hidden flag written in onSaveInstanceState after the fragment is
        // recreated. Otherwise, a fragment hidden before the restart would reappear.
        if (bundle != null) {
            boolean hidden = bundle.getBoolean("STATE_SAVE_IS_HIDDEN");
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction;
            if (fragmentManager == null) {
                fragmentTransaction = null;
            } else {
                fragmentTransaction = fragmentManager.beginTransaction();
            }
            if (hidden) {
                if (fragmentTransaction != null) {
                    fragmentTransaction.hide(this);
                }
            } else if (fragmentTransaction != null) {
                fragmentTransaction.show(this);
            }
            if (fragmentTransaction != null) {
                // Commits even when the manager has already saved its state, which could happen
                // during restoration.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.more_fragment_ranking_topics_list, viewGroup, false);
        AdapterBuilderHolder.AdapterBuilder adapterBuilder = new AdapterBuilderHolder.AdapterBuilder();
        adapterBuilder.states.add(new LoadingState());
        adapterBuilder.states.add(new RefreshEmptyState(0, R.string.no_related_content, 0));
        adapterBuilder.states.add(new OopsEmptyState());
        adapterBuilder.states.add(new NetworkErrorState());
        adapterBuilder.states.add(new TimeoutErrorHolder());
        // The layout opens in LoadingState until a load result switches it.
        adapterBuilder.defaultState = LoadingState.class;
        // register wraps the inflated view, and its layout becomes the fragment's root, so
        // getView() and the view cache search inside it.
        return (this.stateHolder = adapterBuilder.build().register(inflate, new ReloadableView.ReloadListener() {
            @Override
            public final void onReload(View view) {
                LoadManager<?> loadManager = RankingTopicsFragment.this.stateHolder;
                if (loadManager != null) {
                    // Shows the spinner state before a retry so the error view is replaced
                    // immediately.
                    loadManager.layout.showState(LoadingState.class);
                }
                RankingTopicsFragment.this.loadData();
            }
        })).layout;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Stops the bus subscriptions added in onCreate and any running load.
        EventBus.disposeQuietly(this.disposables);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Old views belong to the destroyed hierarchy; without clearing, a recreated view would be
        // looked up in stale entries.
        this.cachedViews.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called on both hide and show. When hiding, isHidden() is true, so refreshIfStale finds
        // the fragment invisible and does nothing.
        refreshIfStale();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        refreshIfStale();
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Read back in onCreate to restore visibility.
        bundle.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ChannelData channelData = this.channelData;
        if (channelData != null) {
            ((TextView) _$_findCachedViewById(R.id.tv_title)).setText(channelData.channelName);
        }
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.B = false;
            smartRefreshLayout.setEnableOverScrollBounce(false);
            smartRefreshLayout.z(this);
            Context context = getContext();
            smartRefreshLayout.setRefreshFooter(new NewsFooterView(context));
            smartRefreshLayout.H = true;
        }
        ChannelData channelData2 = this.channelData;
        Intrinsics.checkNotNull(channelData2);
        String channelId = channelData2.channelId;
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        // The adapter receives the channel id and the followLabels list that loadData pages from.
        this.adapter = new RankingTopicsAdapter(channelId, activity, this.followLabels);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.list);
        recyclerView.setAdapter(this.adapter);
    }

    @Override // androidx.fragment.app.Fragment
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers the staleness check; becoming invisible does nothing
        // here.
        if (isVisibleToUser) {
            refreshIfStale();
        }
    }

    public View _$_findCachedViewById(int viewId) {
        Map<Integer, View> map = this.cachedViews;
        // Only non-null lookups are stored. An id absent from the view returns null and is
        // searched again on the next call, and so does any lookup before the view exists.
        View view = map.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(viewId);
                if (view != null) {
                    map.put(viewId, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
