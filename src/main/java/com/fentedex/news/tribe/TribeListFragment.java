/*
 * One channel tab of the tribes screen: the channel's tribes, with numbered places on the
 * "popular_on_more" tab, or on the "my_tribes" tab the tribes the signed-in user joined, with
 * their new posts. The channel comes in the KEY_CHANNEL_DATA argument. Channel lists load 20 at a
 * time and ask for the next ones when scrolled to the end. Joining or leaving a tribe reloads the
 * list, and a tab shown again reloads once its list is older than STALE_TIME.
 */
package com.fentedex.news.tribe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.tribe.adapter.TribeListAdapter;
import com.fentedex.news.tribe.data.TribeInfo;
import com.galviza.britenex.R;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import app.dispatch.ApiFactory;
import app.dispatch2.CallbackDispatcher;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ResponseTransformer;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;
import listener.ReloadAction;
import reactive.RxFunctions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import app.tribe.TribeJoinEvent;

public class TribeListFragment extends Fragment {
    public static final int initialValue = 0;
    public static final int PAGE_SIZE = 20;
    public static final long STALE_TIME = 30 * 60 * 1000L;

    public String channelId = "";
    public final List<TribeInfo> tribes = new ArrayList<>();
    public TribeListAdapter adapter;
    @Nullable
    public LoadManager<?> stateManager;
    public long lastLoadTime;
    public boolean loading;
    public boolean hasMore = true;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        ChannelData channelData = arguments == null ? null : arguments.getParcelable("KEY_CHANNEL_DATA");
        if (channelData != null && channelData.channelId != null) {
            channelId = channelData.channelId;
        }
        disposables.add(EventBus.Holder.INSTANCE.observe(TribeJoinEvent.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new CallbackDispatcher(this), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION,
                        RequestMax.INSTANCE));
    }

    public boolean isMyTribes() {
        return TextUtils.equals(channelId, "my_tribes");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_my_tribes, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TribeListAdapter(channelId, tribes, isMyTribes());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadTribes(true);
                }
            }
        });
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new RefreshEmptyState(0, R.string.no_related_content, 0));
        builder.states.add(new OopsEmptyState());
        builder.states.add(new NetworkErrorState());
        builder.defaultState = LoadingState.class;
        stateManager = builder.build().bind(view, new ReloadAction(this));
        return stateManager.layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadTribes(false);
    }

    /**
     * Loads the list from its start, or with loadMore the channel's next tribes after the last
     * one listed.
     */
    public void loadTribes(boolean loadMore) {
        if (loadMore && (loading || !hasMore || isMyTribes() || tribes.isEmpty())) {
            return;
        }
        loading = true;
        lastLoadTime = System.currentTimeMillis();
        ApiService service = ApiFactory.getService(ApiService.class);
        Observable<List<TribeInfo>> request;
        if (isMyTribes()) {
            request = service.userTribes(AccountHelper.getInstance().userId, 1)
                    .map(response -> {
                        checkSuccess(response);
                        return response.data == null || response.data.tribes == null
                                ? new ArrayList<TribeInfo>() : response.data.tribes;
                    });
        } else {
            String lastId = loadMore ? tribes.get(tribes.size() - 1).id : null;
            request = service.channelTribes(channelId, lastId, PAGE_SIZE)
                    .map(response -> {
                        checkSuccess(response);
                        return response.data == null ? new ArrayList<TribeInfo>() : response.data;
                    });
        }
        request.compose(ResponseTransformer.INSTANCE).subscribe(new Observer<List<TribeInfo>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull List<TribeInfo> list) {
                loading = false;
                if (!loadMore) {
                    tribes.clear();
                }
                hasMore = list.size() >= PAGE_SIZE;
                tribes.addAll(list);
                adapter.notifyDataSetChanged();
                if (stateManager != null) {
                    if (tribes.isEmpty()) {
                        stateManager.layout.c(RefreshEmptyState.class);
                    } else {
                        stateManager.showContent();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading = false;
                // A failed next page keeps what is listed; an empty list shows the error.
                if (stateManager != null && tribes.isEmpty()) {
                    stateManager.layout.c(e instanceof ConnectException ? NetworkErrorState.class : OopsEmptyState.class);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public static void checkSuccess(BaseResponse<?> response) {
        if (response.bizCode != 10000) {
            throw new IllegalStateException(response.message);
        }
    }

    /**
     * Called when the tab is shown again.
     */
    public void reloadIfStale() {
        if (isAdded() && System.currentTimeMillis() - lastLoadTime > STALE_TIME) {
            loadTribes(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * Hands the tribes that MyTribesFragment's list was brought up to date with (stored locally by
     * TribeListHelper, then read back) to that fragment.
     */
    public static class TribeListCallback {
        public final MyTribesFragment fragment;

        public TribeListCallback(MyTribesFragment fragment) {
            this.fragment = fragment;
        }

        public void onResult(List<TribeInfo> tribes) {
            fragment.tribes.clear();
            fragment.tribes.addAll(tribes);
            MyTribesFragment.refreshContent(fragment);
        }
    }
}
