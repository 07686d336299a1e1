/*
 * Shows a strip of channel tabs with a child-fragment container below it, and a count of followed
 * topics. Tabs load first from a JSON cache in the news preferences, filtered by currentVersion.
 * On the first load of each instance, a common-config request is sent whose consumers receive
 * needRefresh and the config key. Selecting a tab hides every child tracked in tabFragments, then
 * shows or creates the one for that channel. Views are looked up through viewCache, cleared in
 * onDestroyView, and bus subscriptions live in disposables from onResume to onPause.
 */
package com.fentedex.news.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.CommonConsumer;
import com.fentedex.news.adapter.FollowTabAdapter;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.network.ApiService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.click3.SwitchClickListener;
import app.dispatch4.ActionConsumer;
import app.country.CountryManager;
import app.event.EnabledEvent;
import app.event.FollowLabelEvent;
import app.home.listeners.FollowRecommendConfigConsumer;
import app.home.listeners.FollowRecommendErrorConsumer;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.config3.FollowLabelCache;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.UiEventHandler;

import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import or.c_2;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public final class FollowRecommendFragment extends NewsBaseFragment {
    /**
     * Read by FollowExploreActivity and CommonConsumer only to load this class.
     */
    public static final int initialValue = 0;
    /**
     * Set before the config request is sent, so the request goes out at most once per instance.
     * loadTabs still runs on view creation, on every unhide and on each reload.
     */
    public boolean hasLoadedRemote;
    public LoadManager<?> stateLayout;
    /**
     * Holds the tab fragment created for the "popular_on_more" channel, so setUserVisibleHint can
     * ask it to refresh.
     */
    public RankingTopicsFragment rankingFragment;

    public final void showTabs(List<? extends ChannelData> results) {
        // showTabs can be reached from asynchronous callbacks after the fragment is detached; with
        // no context it does nothing.
        if (getContext() == null) {
            return;
        }
        if (stateLayout != null) {
            stateLayout.showContent();
        }
        // Replaces the contents of the existing tabs list rather than the list itself, then gives
        // it to a fresh FollowTabAdapter.
        tabs.clear();
        tabs.addAll(results);
        RecyclerView rv = (RecyclerView) findCachedViewById(R.id.tabLayout);
        if (rv != null) {
            rv.setAdapter(new FollowTabAdapter(tabs, tabClickListener));
        }
    }

    @SuppressLint("CheckResult")
    public final void loadTabs() {
        boolean needRefresh = false;
        try {
            String data = PrefsCache.getNewsPrefs().getString("FOLLOW_TABS_CAHCE", "");
            // The default of an empty string stands for no cache. That case, like a cache holding
            // an empty list, sets needRefresh for the config consumers.
            if (data.length() > 0) {
                // ChannelListToken carries the full type ArrayList<ChannelData>, which a plain
                // class literal would lose to type erasure.
                ArrayList<ChannelData> cacheData = new Gson().fromJson(data, new ChannelListToken().getType());
                if (!cacheData.isEmpty()) {

                    // Drop cached tabs that need a newer version than this one supports
                    Iterator<ChannelData> iterator = cacheData.iterator();
                    while (iterator.hasNext()) {
                        ChannelData channelData = iterator.next();
                        // For example, with currentVersion 1, a cached tab of version 2 is removed
                        // while versions 0 and 1 stay. If every tab is removed, an empty list is
                        // still shown and needRefresh stays false.
                        if (channelData.version > currentVersion) {
                            iterator.remove();
                        }
                    }

                    showTabs(cacheData);
                } else {
                    needRefresh = true;
                }
            } else {
                needRefresh = true;
            }
            if (!hasLoadedRemote) {
                hasLoadedRemote = true;
                JSONArray array = new JSONArray();
                // The key ends with the current language, so each language reads its own config
                // entry.
                String configKey = "topic_channels_version_" + CountryManager.getLanguage3();
                JSONObject configData = new JSONObject();
                configData.put("appId", "common");
                configData.put("namespace", "application");
                configData.put("operId", CountryManager.getCountryId());
                configData.put("configKey", configKey);
                array.put(configData);
                // Both the success and the error consumer get needRefresh, so they know whether
                // usable cached tabs were already shown.
                ApiFactory.getService(ApiService.class)
                        .getCommonConfigObsevable(array.toString())
                        .compose(ResponseTransformer.INSTANCE)
                        .subscribe(new FollowRecommendConfigConsumer(this, needRefresh, configKey), new FollowRecommendErrorConsumer(this, needRefresh));
            }
        } catch (Throwable e) {
            // Rethrow unchanged, including the checked JSONException
            throw sneakyThrow(e);
        }
    }

    /**
     * Counts only follow labels whose followType is SpCoverage or Tag. With none, the row is
     * hidden. With one, it shows "1" and the singular string. With, say, 3, it shows "3" and the
     * plural topics_following string.
     */
    public final void updateTopicsFollowing() {
        Iterable<?> followLabels = FollowLabelCache.followLabels;
        List<FollowLabelData> followTagsData = new ArrayList<>();
        for (Object item : followLabels) {
            FollowLabelData label = (FollowLabelData) item;
            if ("SpCoverage".equals(label.followType) || "Tag".equals(label.followType)) {
                followTagsData.add(label);
            }
        }
        if (followTagsData.size() == 0) {
            findCachedViewById(R.id.topics_following).setVisibility(View.GONE);
        } else if (followTagsData.size() == 1) {
            ((TextView) findCachedViewById(R.id.topics_num)).setText("1");
            ((TextView) findCachedViewById(R.id.topics_text)).setText(getString(R.string.topic_following));
            findCachedViewById(R.id.topics_following).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findCachedViewById(R.id.topics_num)).setText(String.valueOf(followTagsData.size()));
            ((TextView) findCachedViewById(R.id.topics_text)).setText(getString(R.string.topics_following));
            findCachedViewById(R.id.topics_following).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super receives an empty bundle instead of the saved state
        Bundle bundle = new Bundle();
        super.onCreate(bundle);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // The result of this comparison is not used
            "Explore".equals(arguments.getString("type"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_follow_recommend, container, false);
        AdapterBuilderHolder.AdapterBuilder adapterBuilder = new AdapterBuilderHolder.AdapterBuilder();
        adapterBuilder.states.add(new LoadingState());
        adapterBuilder.states.add(new RefreshEmptyState(0, R.string.no_related_try_again, 0));
        adapterBuilder.states.add(new OopsEmptyState());
        adapterBuilder.states.add(new NetworkErrorState());
        adapterBuilder.defaultState = LoadingState.class;
        // The reload callback calls loadTabs again. Because hasLoadedRemote is already true, a
        // retry only re-reads the cache and does not resend the config request.
        LoadManager<?> lm = adapterBuilder.build().bind(view, new app.ui.reload.ReloadableView.ReloadListener() {
            @Override
            public final void onReload(View view) {
                if (stateLayout != null) {
                    stateLayout.layout.c(LoadingState.class);
                }

                loadTabs();
            }
        });
        stateLayout = lm;
        return stateLayout.layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Clearing the cache makes later
        // lookups find views in the next one.
        viewCache.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the tab strip scrolls back to its first item and the
        // tabs are reloaded from the cache.
        if (!hidden) {
            ((RecyclerView) findCachedViewById(R.id.tabLayout)).scrollToPosition(0);
            loadTabs();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Subscriptions end on pause and are created again in onResume, so bus events are handled
        // only while the fragment is resumed.
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts followed topics on every resume, so the row reflects follows changed while the
        // fragment was paused.
        updateTopicsFollowing();
        c_2 d1 = EventBus.Holder.INSTANCE
                .observe(FollowLabelEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ActionConsumer(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE);
        c_2 d2 = EventBus.Holder.INSTANCE
                .observe(EnabledEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new UiEventHandler(this), CommonConsumer.followRecommendError, sr.a_2.c, RequestMax.INSTANCE);
        // A new container is created on each resume, because the previous one was disposed in
        // onPause.
        disposables = new CompositeDisposable();
        disposables.addAll(d1, d2);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findCachedViewById(R.id.topics_following).setOnClickListener(new SwitchClickListener(this));
        updateTopicsFollowing();
        // First load of the tabs once the view exists, since findCachedViewById needs getView to
        // be non-null.
        loadTabs();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rankingFragment != null) {
            rankingFragment.refreshIfStale();
        }
    }

    /**
     * Maps a view id to the view found for it in the current hierarchy, and is filled lazily by
     * findCachedViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    static final class ChannelListToken extends TypeToken<ArrayList<ChannelData>> {
        ChannelListToken() {
        }
    }

    /**
     * Returns null when the view is not created yet or the id is not in it. Misses are not cached,
     * so a later call looks again.
     */
    public View findCachedViewById(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(resId);
                if (view != null) {
                    viewCache.put(resId, view);
                }
            }
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Highest tab version this fragment accepts from the cache.
     */
    public int currentVersion = 1;

    public CompositeDisposable disposables;

    /**
     * Keyed by channelId. Weak references keep the map from holding fragments alive, and an entry
     * whose fragment was collected is treated like a missing one.
     */
    public final HashMap<String, WeakReference<Fragment>> tabFragments = new HashMap<>();

    public final ArrayList<ChannelData> tabs = new ArrayList<>();

    // Hides every tab fragment, then shows or creates the fragment of the selected channel
    public final FollowTabAdapter.OnTabSelectListener tabClickListener = new FollowTabAdapter.OnTabSelectListener() {
        @Override
        public void onTabSelected(int position, ChannelData channelData) {
            // Reports the click with the channel id before the fragment switch.
            AnalyticsReporter.report((new Report.Builder()).channelId(channelData.channelId).action("button_click").refer("channel_topic").build());
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();

            // Hides every tracked fragment in the same transaction, so only the selected one ends
            // up visible.
            for (Map.Entry<String, WeakReference<Fragment>> entry : tabFragments.entrySet()) {
                Fragment tabFragment = entry.getValue().get();
                if (tabFragment == null) {
                    continue;
                }
                ft.hide(tabFragment);
            }

            WeakReference<Fragment> reference = tabFragments.get(channelData.channelId);
            Fragment fragment;
            if (reference == null) {
                fragment = null;
            } else {
                fragment = reference.get();
            }

            // Null means the channel was never opened or its fragment was collected. The
            // "popular_on_more" channel (any case) gets a RankingTopicsFragment stored in
            // rankingFragment, and every other channel gets a FollowTopicsFragment. Both receive
            // the ChannelData under "CHANNELDATA" and are added into R.id.container.
            if (fragment == null) {
                if ("popular_on_more".equalsIgnoreCase(channelData.channelId)) {
                    RankingTopicsFragment ranking = new RankingTopicsFragment();
                    Bundle args = new Bundle();
                    args.putParcelable("CHANNELDATA", channelData);
                    ranking.setArguments(args);
                    rankingFragment = ranking;
                    WeakReference<Fragment> ref = new WeakReference<>(rankingFragment);
                    tabFragments.put(channelData.channelId, ref);
                    ft.add(R.id.container, rankingFragment);
                } else {
                    Fragment topicsFragment = new FollowTopicsFragment();
                    Bundle args = new Bundle();
                    args.putParcelable("CHANNELDATA", channelData);
                    topicsFragment.setArguments(args);
                    WeakReference<Fragment> ref = new WeakReference<>(topicsFragment);
                    tabFragments.put(channelData.channelId, ref);
                    ft.add(R.id.container, topicsFragment);
                }
            } else if (fragment.isAdded()) {
                ft.show(fragment);
            } else {
                ft.add(R.id.container, fragment);
            }

            // Allowing state loss keeps a tap after the state is saved from throwing, at the cost
            // of possibly losing this switch.
            ft.commitAllowingStateLoss();
        }
    };
}
