/*
 * Shows a paged list of a user's waiting updates inside a pull-to-refresh layout, switching
 * between loading, empty, error and content views. Arguments read in onCreate decide whose list is
 * fetched. onViewCreated builds the header, footer, adapter and page-state manager, then starts
 * the first request. loadData fetches a page using the stored lastId cursor, replaces
 * waitingUpdates with any non-empty result and stores the next cursor; onRefresh calls it with the
 * first page's cursor, and onLoadMore sends the same request to WaitingUpdateObserver. Failures go
 * through handleLoadError, which shows a full-page state when nothing is listed and a toast
 * otherwise.
 */
package com.fentedex.news.user;

import app.avatar.WaitingUpdateObserver;
import app.avatar.WaitingUpdateReloadListener;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch6.ConsumerDispatcher;
import app.event.FollowLabelEvent;
import app.history.handlers.HistoryClickHandler;
import loadstate.AdapterBuilderHolder;
import loadstate.LoadManager;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.tasks.ListUtils;
import app.ui.reload.SimpleReloadableView;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.data.WaitingUpdateBaseData;
import com.fentedex.news.data.WaitingUpdateData;
import com.fentedex.news.football.widget.NewsHeader;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.NewsFooterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import ads.filter.ToastUtils;

import collections.DisposableSet;

import io.reactivex.disposables.Disposable;

import functional.RxFunctions;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import reactive.Observer2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.jetbrains.annotations.NotNull;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class UserWaitingUpdateFragment extends NewsBaseFragment implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

    /**
     * Bound in onViewCreated and null before that, so showState and handleLoadError skip the
     * page-state change if called earlier.
     */
    public LoadManager<?> statusHelper;

    public SmartRefreshLayout refreshLayout;

    public NewsFooterView loadMoreFooter;

    public RecyclerView recyclerView;

    public RelativeLayout postLayout;

    /**
     * Emptied in onDestroyView, since its entries belong to the view hierarchy being destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public UserWaitingUpdateAdapter adapter;

    /**
     * Boxed Boolean compared against true; when it is true the post layout is shown and the
     * request omits userId.
     */
    public Boolean isMe = false;

    /**
     * List handed to the adapter; loadData changes it in place with clear then addAll, and whether
     * it is empty decides between the empty state, the error states and toasts.
     */
    public List<WaitingUpdateData> waitingUpdates = new ArrayList<>();

    /**
     * Holds ApiServiceProvider.INSTANCE as the source of the ApiService that loadData and
     * onLoadMore obtain through getValue.
     */
    public final Lazy apiServiceLazy = LazyKt.lazy(ApiServiceProvider.INSTANCE);

    /**
     * Paging cursor sent with every request: it starts as an empty string, onRefresh asks with
     * that, and each successful loadData page overwrites it with the response's lastId, so a page
     * reporting lastId 42 makes the next call send "42".
     */
    public String lastId = "";

    /**
     * Read from the param_user_id argument and sent only when isMe is not true.
     */
    public String userId;

    private Disposable followLabelDisposable;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, userId stays null and isMe stays false.
        if (getArguments() != null) {
            userId = getArguments() == null ? null :
                    getArguments().getString("param_user_id");
            isMe = getArguments() != null ?
                    getArguments().getBoolean("param_user_me", false) : null;
        }
        // add event
        Flowable flowable = EventBus.Holder.INSTANCE.observe(FollowLabelEvent.class);
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // Subscribes to FollowLabelEvent on the event bus through the IO scheduler transformer;
        // each event goes to a ConsumerDispatcher wrapping this fragment, and errors go to the
        // shared error consumer.
        Disposable disposable = flowable.compose(IoSchedulerTransformer.INSTANCE).subscribe(new ConsumerDispatcher(this), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
        // Throws NullPointerException with this message if subscribe returned null.
        Objects.requireNonNull(disposable, "disposable is null");
        followLabelDisposable = disposable;
        try {
            new DisposableSet<>(16, 0.75F).add(disposable);
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, as a fragment's onCreateView requires.
        return inflater.inflate(R.layout.more_fragment_user_waiting_update, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onDestroy() {
        if (followLabelDisposable != null) {
            followLabelDisposable.dispose();
            followLabelDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViewById returns null when an id is absent, so later code null-checks both views
        // before using them.
        this.refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        RelativeLayout findViewById = view.findViewById(R.id.rl_post);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rl_post)");
        this.postLayout = findViewById;
        // Taps on the post layout go to a HistoryClickHandler bound to this fragment.
        findViewById.setOnClickListener(new HistoryClickHandler(this));
        RelativeLayout relativeLayout = this.postLayout;
        boolean hasActivity = false;
        if (relativeLayout != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so only the user's own page shows the post
            // layout.
            relativeLayout.setVisibility(Intrinsics.areEqual(this.isMe, true) ? 0 : 8);
            NewsHeader newsHeader = new NewsHeader(this.getContext(), null);
            newsHeader.setLoadingText(this.getString(R.string.refresh));
            SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.setRefreshHeader(newsHeader);
            }
            NewsFooterView newsFooterView = new NewsFooterView(this.getContext());
            this.loadMoreFooter = newsFooterView;
            newsFooterView.setNoMoreDataText(this.getString(R.string.no_more_info));
            SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
            if (smartRefreshLayout2 != null) {
                NewsFooterView newsFooterView2 = this.loadMoreFooter;
                if (newsFooterView2 != null) {
                    smartRefreshLayout2.setRefreshFooter(newsFooterView2);
                    smartRefreshLayout2.B = true;
                    smartRefreshLayout2.setEnableOverScrollBounce(true);
                    smartRefreshLayout2.H = true;
                    smartRefreshLayout2.setEnableAutoLoadMore(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("footer");
                    throw null;
                }
            }
            SmartRefreshLayout smartRefreshLayout3 = this.refreshLayout;
            if (smartRefreshLayout3 != null) {
                smartRefreshLayout3.A(this);
            }
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                hasActivity = true;
            }
            // With no activity the adapter stays null and the RecyclerView gets no adapter.
            // Otherwise the adapter receives isMe and the waitingUpdates list that loadData fills
            // in place.
            this.adapter = hasActivity ? new UserWaitingUpdateAdapter(activity, this.isMe, this.waitingUpdates) : null;
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(this.adapter);
            }
            // page states: loading, empty and the two error states
            AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
            LoadingState loadingState = new LoadingState();
            builder.states.add(loadingState);
            // The empty state uses the no_messages text and a retry label.
            RefreshEmptyState refreshEmptyState = new RefreshEmptyState(0, R.string.no_messages, R.string.retry);
            builder.states.add(refreshEmptyState);

            OopsEmptyState oopsEmptyState = new OopsEmptyState();
            NetworkErrorState networkErrorState = ListUtils.addItem(builder.states, oopsEmptyState);
            builder.states.add(networkErrorState);
            // LoadingState is set as the default state class.
            builder.defaultState = LoadingState.class;
            // Binds the built state manager to the refresh layout, with a
            // WaitingUpdateReloadListener wrapping this fragment.
            LoadManager bind = builder.build().bind(this.refreshLayout, new WaitingUpdateReloadListener(this));
            this.statusHelper = bind;

            // Runs after statusHelper and the adapter exist, so the response can switch page
            // states and refresh the list.
            this.loadData();

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPostLayout");
            throw null;
        }
    }

    /**
     * Fetches one page with the current lastId and applies it to the list and page state; used for
     * the first load, and with the first page's cursor for refresh. A non-empty page replaces
     * waitingUpdates wholesale rather than appending, and an empty page leaves the existing items
     * in place.
     */
    public final void loadData() {
        loadData(lastId);
    }

    public final void loadData(String cursor) {

        // the own list is requested without a user id
        Observable userWaitingUpdate = ((ApiService) this.apiServiceLazy.getValue()).userWaitingUpdate(Intrinsics.areEqual(this.isMe, true) ? "" : userId, cursor);
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;

        userWaitingUpdate.compose(ResponseTransformer.INSTANCE).subscribe(new Observer2() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // Results that arrive after the fragment is detached are dropped, so no view or
                // state is touched.
                if (UserWaitingUpdateFragment.this.isDetached()) {
                    return;
                }
                // Transport failures pass the throwable, so a ConnectException can be told apart
                // from other errors.
                handleLoadError(UserWaitingUpdateFragment.this, e, true);
            }

            @Override
            public void onNext(Object o) {
                BaseResponse<WaitingUpdateBaseData> t = (BaseResponse<WaitingUpdateBaseData>) o;

                if (UserWaitingUpdateFragment.this.isDetached()) return;

                // Any bizCode other than 10000, or a missing data body, counts as a failure with
                // no throwable. That leads to the Oops state, or to the time_out toast when items
                // are already shown.
                if (t.bizCode != 10000 || t.data == null) {
                    UserWaitingUpdateFragment.handleLoadError(UserWaitingUpdateFragment.this, null, false);
                } else {
                    List<WaitingUpdateData> response = t.data.getList();
                    Intrinsics.checkNotNullExpressionValue(response, "t.data!!.list");
                    // The cursor advances even when the returned list is empty.
                    lastId = String.valueOf(t.data.getLastId());

                    // If a refresh returns an empty list while five earlier items are shown, those
                    // five stay, and the content state is shown instead of the empty state.
                    if (!response.isEmpty()) {
                        waitingUpdates.clear();
                        waitingUpdates.addAll(response);
                        UserWaitingUpdateAdapter userWaitingUpdateAdapter = adapter;
                        if (userWaitingUpdateAdapter != null) {
                            userWaitingUpdateAdapter.notifyDataSetChanged();
                        }
                    }
                    // The list is still empty after applying the page only if nothing has loaded
                    // so far, so the empty state is shown.
                    if (waitingUpdates.isEmpty()) {
                        UserWaitingUpdateFragment.showState(UserWaitingUpdateFragment.this, RefreshEmptyState.class);
                        SmartRefreshLayout smartRefreshLayout = refreshLayout;
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    } else {
                        UserWaitingUpdateFragment.showState(UserWaitingUpdateFragment.this, SimpleReloadableView.class);
                        SmartRefreshLayout smartRefreshLayout = refreshLayout;
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        return;
                    }
                }
            }
        });

    }

    /**
     * Shows the given state class through statusHelper, and does nothing while statusHelper is
     * still null.
     */
    public static final void showState(UserWaitingUpdateFragment userWaitingUpdateFragment, Class<?> cls) {
        LoadManager<?> loadManager = userWaitingUpdateFragment.statusHelper;
        if (loadManager != null) {
            loadManager.layout.showState(cls);
        }
    }

    /**
     * With no items listed, the error replaces the page: NetworkErrorState for a ConnectException,
     * and OopsEmptyState for anything else, including a null throwable. With items already shown,
     * the list stays and a toast reports the failure instead. The z flag only chooses between the
     * layout's finishLoadMore(true) and finishRefresh() calls; onError passes true and a rejected response passes false.
     */
    public static final void handleLoadError(UserWaitingUpdateFragment userWaitingUpdateFragment, Throwable th, boolean z) {
        if (userWaitingUpdateFragment.waitingUpdates.isEmpty()) {
            if (th instanceof ConnectException) {
                LoadManager loadManager = userWaitingUpdateFragment.statusHelper;
                if (loadManager != null) {
                    loadManager.layout.showState(NetworkErrorState.class);
                }
            } else {
                LoadManager loadManager2 = userWaitingUpdateFragment.statusHelper;
                if (loadManager2 != null) {
                    loadManager2.layout.showState(OopsEmptyState.class);
                }
            }
        } else if (th instanceof ConnectException) {
            int defaultValue = App.DEFAULT_VALUE;
            ToastUtils.showToast(BaseApp.getAppContext2().getString(R.string.no_connect));
        } else {
            int defaultValue = App.DEFAULT_VALUE;
            ToastUtils.showToast(BaseApp.getAppContext2().getString(R.string.time_out));
        }
        if (z) {
            SmartRefreshLayout smartRefreshLayout = userWaitingUpdateFragment.refreshLayout;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore(true);
            }
        } else {
            SmartRefreshLayout smartRefreshLayout2 = userWaitingUpdateFragment.refreshLayout;
            if (smartRefreshLayout2 != null) {
                smartRefreshLayout2.finishRefresh();
            }
        }
    }

    /**
     * Load-more callback from OnRefreshLoadMoreListener: it requests the page after lastId and hands the
     * response to WaitingUpdateObserver rather than to the loadData logic.
     */
    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        Observable userWaitingUpdate = ((ApiService) this.apiServiceLazy.getValue()).userWaitingUpdate(Intrinsics.areEqual(this.isMe, true) ? "" : userId, lastId);
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;

        userWaitingUpdate.compose(ResponseTransformer.INSTANCE).subscribe(new WaitingUpdateObserver(this));
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // loadData requests the first page again and the reply sets the cursor, so a failed
        // refresh leaves load-more where it was; a non-empty result replaces the whole list.
        this.loadData("");
    }
}
