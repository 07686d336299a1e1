/*
 * Shows the tribe channel tabs. When the view is created, it fills the tab list from a channel
 * list cached in the news preferences. It then requests the per-language channel version config
 * once per fragment instance and passes the result to a ChannelsObserver, together with whether
 * the cache already produced tabs. A multi-state layout built in onCreateView wraps the content,
 * and showChannels switches it to content and rebuilds the tab adapter. An EnabledEvent
 * subscription lives from onAttach to onDetach in the shared disposables container, and visibility
 * changes log timed show and hide events.
 */
package com.fentedex.news.tribe;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.news.adapter.FollowTabAdapter;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.network.ApiService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvitix.caipiao.dcsdk.event.Event;
import com.pelvitix.caipiao.dcsdk.event.EventCache;
import com.galviza.britenex.R;

import callbacks.ChannelsObserver;
import app.callbacks2.TribeTabSelectListener;
import app.country.CountryManager;
import app.dispatch.ApiFactory;
import app.event.EnabledEvent;
import app.football.handlers.FragmentReloadListener;
import app.tasks.ListUtils;
import app.dispatch2.CallbackDispatcher;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;

import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class TribesFragment extends SmartBaseFragment {
    public RecyclerView tabList;
    public LoadManager stateLayout;
    public FollowTabAdapter tabAdapter;
    public ArrayList<ChannelData> channels = new ArrayList<>();
    /**
     * Set before the config request is sent, so later calls to loadChannels still reuse the cache
     * but never send a second request from this instance.
     */
    public boolean channelsRequested;
    /**
     * Keyed by channel id and only read here through weak references, so a lookup can yield null
     * even when the key exists.
     */
    public HashMap<String, WeakReference<Fragment>> cachedFragments = new HashMap<>();
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Zero means no visible period is being timed; otherwise it holds the clock time at which the
     * fragment became visible.
     */
    public long visibleStartTime = 0L;

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the EnabledEvent subscription added in onAttach, so events stop reaching this
        // fragment once it is detached.
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Events pass through the IO scheduler transformer to a CallbackDispatcher holding this
        // fragment; the subscription is kept in disposables until onDetach.
        disposables.add(
                EventBus.Holder.INSTANCE.observe(EnabledEvent.class)
                        .a(IoSchedulerTransformer.INSTANCE)
                        .f(new CallbackDispatcher(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE)
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.topics_following).setVisibility(View.GONE);
        tabList = view.findViewById(R.id.tabLayout);
        // Runs after tabList is bound, because showChannels can set its adapter synchronously from
        // the cached list.
        loadChannels();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_follow_recommend, container, false);
        // The builder collects the loading, refresh-empty and error states; the error state comes
        // from ListUtils wrapping an OopsEmptyState, and the reload listener holds this fragment.
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new RefreshEmptyState(R.string.no_related_try_again));
        NetworkErrorState errorState = ListUtils.addItem(builder.states, new OopsEmptyState());
        builder.states.add(errorState);
        builder.defaultState = LoadingState.class;
        stateLayout = builder.build().bind(view, new FragmentReloadListener(this));
        return stateLayout.layout;

    }

    public final void loadChannels() {
        SharedPreferences prefs = PrefsCache.getNewsPrefs();
        String cacheJson = prefs.getString("TRIBE_TABS_CACHE", "");
        boolean needRefresh = true;
        // A missing or empty cache goes straight to the network request with needRefresh left
        // true.
        if (!TextUtils.isEmpty(cacheJson)) {
            ArrayList<ChannelData> data = new Gson().fromJson(cacheJson, new TypeToken<ArrayList<ChannelData>>() {
            }.getType());
            if (data != null && !data.isEmpty()) {
                Iterator<ChannelData> iterator = data.iterator();
                while (iterator.hasNext()) {
                    ChannelData item = iterator.next();
                    // Entries with a positive version are dropped before display; for example,
                    // cached versions [0, 2, 0] leave two tabs.
                    if (item.version > 0) {
                        iterator.remove();
                    }
                }
                // Runs even if every entry was removed above, because emptiness was checked before
                // filtering; needRefresh becomes false either way.
                showChannels(data);
                needRefresh = false;
            }
        }

        if (!channelsRequested) {
            channelsRequested = true;
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            // The key includes the three-letter language, so each language has its own version
            // entry; the same key is passed to ChannelsObserver.
            String versionKey = "tribe_channels_version_" + CountryManager.getLanguage3();
            try {
                jsonObject.put("appId", "common");
                jsonObject.put("namespace", "application");
                jsonObject.put("operId", CountryManager.getCountryId());
                jsonObject.put("configKey", versionKey);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // needRefresh tells the observer whether cached tabs were already shown (false) or
            // none are on screen yet (true).
            ApiFactory.getService(ApiService.class)
                    .getCommonConfigObsevable(jsonArray.toString())
                    .compose(ResponseTransformer.INSTANCE)
                    .subscribe(new ChannelsObserver(this, versionKey, needRefresh));
        }
    }

    public final void showChannels(ArrayList<ChannelData> channelsList) {
        // A null context means the fragment is not attached, so the list and adapter are left
        // unchanged.
        if (getContext() == null) {
            return;
        }
        // switch the state layout to its content state
        stateLayout.layout.c(i6.ContentState.class);
        // Clearing first makes repeated calls replace the tabs rather than append to them.
        channels.clear();
        channels.addAll(channelsList);
        // For a signed-in user, a my_tribes tab is inserted right after popular_on_more; for
        // example, [news, popular_on_more, video] becomes [news, popular_on_more, my_tribes,
        // video]. The inserted entry does not match, so the loop steps past it without inserting
        // again.
        if (AccountHelper.getInstance().userId != null) {
            for (int i = 0; i < channels.size(); i++) {
                if (TextUtils.equals(channels.get(i).channelId, "popular_on_more")) {
                    channels.add(i + 1, new ChannelData("my_tribes", BaseApp.getAppContext().getString(R.string.my_tribes)));
                }
            }
        }
        // A fresh adapter over the shared channels list is created and set on every call, wired to
        // tabClickListener.
        tabAdapter = new FollowTabAdapter(channels, tabClickListener);
        tabList.setAdapter(tabAdapter);
    }

    /**
     * Initialized with the other field declarations, before any lifecycle callback, so it is ready
     * when showChannels hands it to the adapter.
     */
    public FollowTabAdapter.OnTabSelectListener tabClickListener = new TribeTabSelectListener(this);

    public static final int UNSET = 0;

    @Override
    public void onVisibleToUserChanged(boolean visible) {
        super.onVisibleToUserChanged(visible);
        if (visible) {
            visibleStartTime = System.currentTimeMillis();
            EventCache.getInstance().add(Event.fromFragmentVisible(this));
        } else {
            // Only a timed period produces a hide event, and the reset to zero stops a second hide
            // from logging again; for example, shown at 10000 ms and hidden at 13500 ms logs 3500
            // ms.
            if (visibleStartTime > 0L) {
                EventCache.getInstance().add(Event.fromFragmentUnVisible(this, System.currentTimeMillis() - visibleStartTime));
                visibleStartTime = 0L;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // The reference may be absent or cleared; the instanceof test also rejects null, so
            // nothing is reloaded then.
            WeakReference<Fragment> recommendReference = cachedFragments.get("popular_on_more");
            Fragment fragment = null;
            if (recommendReference != null) {
                fragment = recommendReference.get();
            }
            if (fragment instanceof TribeListFragment) {
                ((TribeListFragment) fragment).reloadIfStale();
            }
        }
    }
}
