/*
 * Shows a refreshable list of tribes for the user id passed in as an argument, with load states
 * for loading, empty, generic error and network error. onViewCreated builds the adapter over the
 * shared tribes list, registers the load service and then calls loadData; pull-to-refresh calls
 * loadData again. Each successful response replaces the tribes list contents in place, and
 * refreshContent notifies the adapter and picks the state to show. When the id matches the
 * signed-in account, the fragment also subscribes to TribeJoinEvent, and that subscription is held
 * in disposables until onDestroy.
 */
package com.fentedex.news.tribe;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ApiFactory;
import app.dispatch2.CallbackDispatcher;
import app.more.state.LoadingState;
import app.more.state.MyTribesEmptyState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.util9.ResponseTransformer;
import app.util9.IoSchedulerTransformer;
import app.util9.EventBus;
import listener.ReloadAction;
import loading.AdapterBuilderHolder;
import loading.LoadManager;
import app.ui.CustomToast;
import app.tribe.TribeJoinEvent;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.football.widget.NewsHeader;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.tribe.adapter.TribeListAdapter;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.data.UserTribeList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galviza.britenex.R;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

public class MyTribesFragment extends NewsBaseFragment implements OnRefreshListener {

    /**
     * Handed to TribeListAdapter when the adapter is created. In this class it is only ever
     * cleared and refilled, never reassigned, so the adapter keeps the same instance.
     */
    public List<TribeInfo> tribes = new ArrayList<>();

    public TribeListAdapter adapter;

    public String userId;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public LoadManager<?> loadManager;

    /**
     * True when the viewed user id equals the signed-in account's id. It enables the join-event
     * subscription, routes results through TribeListHelper and is passed to the adapter.
     */
    public boolean isSelf;

    public CompositeDisposable disposables = new CompositeDisposable();
    public ApiService apiService = ApiFactory.getService(ApiService.class);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("ARG_USER_ID");
        }
        // TextUtils.equals treats two nulls as equal, so a missing argument combined with no
        // signed-in user id also counts as self.
        isSelf = TextUtils.equals(AccountHelper.getInstance().userId, userId);
        if (isSelf) {
            disposables.add(EventBus.Holder.INSTANCE.observe(TribeJoinEvent.class)
                    .compose(IoSchedulerTransformer.INSTANCE)
                    .subscribe(new CallbackDispatcher(this)));
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_my_tribes, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeQuietly(disposables);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);

        NewsHeader newsHeader = new NewsHeader(getContext(), null);
        newsHeader.setLoadingText(getString(R.string.refresh));
        refreshLayout.setRefreshHeader(newsHeader);
        refreshLayout.B = true;
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.H = true;
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.j0 = this;

        // Must run before loadData so that refreshContent has an adapter to notify.
        adapter = new TribeListAdapter("my_tribes", tribes, isSelf);
        recyclerView.setAdapter(adapter);

        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new MyTribesEmptyState(userId));
        builder.states.add(new OopsEmptyState());
        builder.states.add(new NetworkErrorState());
        // LoadingState shows first, until a response or error selects another state.
        builder.defaultState = LoadingState.class;
        // The load service wraps the refresh layout, so the state screens take the place of the
        // list area. It must exist before loadData, whose callbacks check it for null.
        loadManager = builder.build().register(refreshLayout, new ReloadAction(this));

        loadData();
    }

    /**
     * Always requests page 1, so a refresh reloads the first page rather than appending to the
     * list.
     */
    public final void loadData() {
        apiService.userTribes(userId, 1)
            .compose(ResponseTransformer.INSTANCE)
            .subscribe(new Observer<BaseResponse<UserTribeList>>() {

                @Override
                public void onNext(BaseResponse<UserTribeList> data) {
                    if (isDetached()) {
                        return;
                    }

                    // Any bizCode other than 10000 goes to onError with a null error. Because null
                    // is not a ConnectException, that yields the Oops state or the time-out toast.
                    // A success with null data changes nothing.
                    if (data.bizCode == 10000) {
                        if (data.data != null) {
                            if (isSelf) {
                                // For the signed-in user's own list, the raw tribes pass through
                                // TribeListHelper.processTribes, and the list is replaced with
                                // whatever its callback delivers.
                                TribeListHelper.processTribes(data.data.tribes, new app.dispatch.CallbackDispatcher(
                                        new TribeListFragment.TribeListCallback(MyTribesFragment.this)));
                            } else {
                                tribes.clear();
                                tribes.addAll(data.data.tribes);
                                refreshContent(MyTribesFragment.this);
                            }
                        }
                    } else {
                        onError(null);
                    }

                }

                @Override
                public void onError(Throwable error) {
                    if (isDetached()) {
                        return;
                    }

                    // With nothing listed yet, the error state takes over the whole area. With
                    // tribes already shown, the list stays and a toast reports the failure
                    // instead. For example, a ConnectException on first load shows
                    // NetworkErrorState, but during a refresh of three listed tribes it only
                    // toasts the no_connect text.
                    if (tribes.isEmpty()) {
                        if (error instanceof ConnectException) {
                            if (loadManager != null) {
                                loadManager.layout.showCallback(NetworkErrorState.class);
                            }
                        } else {
                            if (loadManager != null) {
                                loadManager.layout.showCallback(OopsEmptyState.class);
                            }
                        }
                    } else {
                        if (error instanceof ConnectException) {
                            String text = BaseApp.getAppContext2().getString(R.string.no_connect);
                            Context context = getContext();
                            if (context != null) {
                                CustomToast.makeText(context, text, 1).show();
                            }

                        } else {
                            String text = BaseApp.getAppContext2().getString(R.string.time_out);
                            Context context = getContext();
                            if (context != null) {
                                CustomToast.makeText(context, text, 1).show();
                            }
                        }

                        if (loadManager != null) {
                            // Switches back to the content view so the earlier list stays visible
                            // after the failed reload.
                            loadManager.showContent();
                        }
                        refreshLayout.finishRefresh();
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

            });


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * Notifies the adapter first, then picks the state from the list contents. An empty list
     * selects MyTribesEmptyState; a non-empty list shows the content and calls finishRefresh on the
     * refresh layout.
     */
    public static void refreshContent(MyTribesFragment fragment) {
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        if (fragment.tribes.isEmpty()) {
            if (fragment.loadManager != null) {
                fragment.loadManager.layout.showCallback(MyTribesEmptyState.class);
            }
        } else {
            if (fragment.loadManager != null) {
                fragment.loadManager.showContent();
            }
            fragment.refreshLayout.finishRefresh();
        }
    }

}
