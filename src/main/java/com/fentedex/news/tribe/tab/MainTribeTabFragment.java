/*
 * Shows the tribe tab as a refreshable list. onCreate subscribes to TribeJoinEvent and
 * EnabledEvent and creates the TribeTabAdapter presenter. onCreateView binds the RecyclerView and
 * SmartRefreshLayout and wraps the layout in a multi-state view, and onViewCreated starts the
 * first load. The presenter then drives the screen through the BaseDataSource callbacks, which
 * switch stateView between loading, empty, error and content states and show result banners.
 * Visibility changes are reported to EventCache together with how long the tab stayed visible.
 */
package com.fentedex.news.tribe.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentedex.common.BaseApp;
import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.common.widget.DecorationRecyclerView;
import com.fentedex.news.App;
import com.fentedex.news.data.ChannelItem;
import com.fentedex.news.football.widget.NewsHeader;
import com.fentedex.news.tribe.adapter.MainTribeTabAdapter;
import com.fentedex.news.widget.FeedDecoration;
import com.pelvitix.caipiao.dcsdk.event.Event;
import com.pelvitix.caipiao.dcsdk.event.EventCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.callback3.BaseDataSource;
import app.callback3.ViewStateKt;
import app.dispatch6.ConsumerDispatcher;
import app.event.EnabledEvent;
import app.dispatch2.CallbackDispatcher;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ThreadPools;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.tribe.TribeJoinEvent;
import app.tribe.tab.TribeRefreshListener;
import app.tribe.tab.TribeTabAdapter;
import app.ui.CustomToast;
import app.util4.DrawableUtils;
import app.util4.TimeUtils2;

import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;

import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class MainTribeTabFragment extends SmartBaseFragment implements BaseDataSource {
    public static final int DEFAULT_POSITION = 0;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Holds both event-bus subscriptions made in onCreate; they stay active until onDestroy
     * disposes them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Written only by setRefreshEnabled and returned by isNetworkAvailable, so that method
     * reports the last value passed to the setter.
     */
    public boolean userVisible;
    /**
     * Null until onCreateView builds it, so callbacks that use it without a null check assume the
     * view already exists.
     */
    public LoadManager<?> stateView;
    public TribeTabAdapter presenter;
    /**
     * Start time in milliseconds of the current visible period; 0 means no period is being timed.
     */
    public long visibleSince = 0;
    /**
     * Kept when the view is recreated: onCreateView builds it only when null and attaches the same
     * instance to each new RecyclerView.
     */
    public MainTribeTabAdapter adapter;

    /**
     * Ignores a double click and does nothing before the views are bound. When the presenter and
     * state view also exist, it scrolls to the top and then asks the presenter to reload. The
     * tribe_tab refresh time is recorded even when they do not exist.
     */
    public void refreshTab() {
        if (TimeUtils2.isDoubleClick()) {
            return;
        }
        if (recyclerView != null && refreshLayout != null) {
            if (presenter != null && stateView != null) {
                finishRefreshing();
                presenter.refresh();
            }
            ChannelItem.setTime("tribe_tab",
                    System.currentTimeMillis());
        }
    }

    /**
     * Skipped while detached; the text is resolved from the application context, but the toast is
     * shown with the fragment's context.
     */
    @Override
    public void showToastRes(@StringRes int resId) {
        if (getContext() != null) {
            Context context = getContext();
            int appState = App.state;
            CustomToast.showCustomToast(context, BaseApp.getAppContext().getString(resId),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        return this.userVisible;
    }


    @Override
    public void showCountBadge(int nRecommend) {
        recyclerView.smoothScrollToPosition(nRecommend);
    }

    /**
     * Shows a failure banner with no icon, the no-network text and a blue-grey background. It
     * returns early while the fragment is detached because getResources would throw.
     */
    @Override
    public void resetScroll() {
        if (getContext() == null) {
            return;
        }
        int appState = App.state;
        refreshLayout.p(false, null,
                BaseApp.getAppContext().getString(R.string.no_network),
                new ColorDrawable(getResources().getColor(R.color.blue_grey)));
    }

    /**
     * Leaves stateView alone when its current state is i6.ContentState and otherwise calls showContent() on it, then
     * reports the result as a refresh rather than a load-more. stateView is not null-checked, so
     * onCreateView must have run.
     */
    @Override
    public void notifyDataLoaded(boolean success, int nRecommend) {
        if (stateView.getViewClass() != i6.ContentState.class) {
            stateView.showContent();
        }
        showLoadResult(success, nRecommend, false);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void showLoadResult(boolean success, int nRecommend, boolean isLoadMore) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A banner appears only for a successful load with at least one new item: (true, 3) shows
        // the latest-spaces banner, while (true, 0) or (false, 3) both call finishRefresh().
        if (nRecommend > 0 && success) {

            String msg = context.getString(R.string.latest_spaces);
            Drawable iconSrc = DrawableUtils.tintDrawable(context, R.drawable.ic_check_white_24dp,
                    Color.WHITE);
            Drawable bg = getResources().getDrawable(R.drawable.bg_new_article_warning);
            refreshLayout.p(true, iconSrc, msg, bg);
        } else {
            refreshLayout.finishRefresh();
        }

    }

    /**
     * refreshTab calls this before presenter.refresh, so a reload always starts from the top of
     * the list.
     */
    @Override
    public void finishRefreshing() {
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        disposables.add(EventBus.Holder.INSTANCE.observe(TribeJoinEvent.class).a(
                IoSchedulerTransformer.INSTANCE).f(new ConsumerDispatcher(this),
                sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        disposables.add(EventBus.Holder.INSTANCE.observe(EnabledEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new CallbackDispatcher(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        this.presenter = new TribeTabAdapter(this, "tribe_tab");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_main_tribe_tab, container, false);
        // missingId always holds the child being looked up next, so when one of the three required
        // children is absent, the exception below names that id. For example, a missing
        // refresh_article_list puts its resource name in the message.
        int missingId = R.id.article_recycler;
        RecyclerView articleRecycler =
                (DecorationRecyclerView) ViewBindings.findChildViewById(view, R.id.article_recycler);
        if (articleRecycler != null) {
            missingId = R.id.refresh_article_list;
            SmartRefreshLayout refreshArticleList =
                    (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_article_list);
            if (refreshArticleList != null) {
                missingId = R.id.view_header;
                if ((NewsHeader) ViewBindings.findChildViewById(view, R.id.view_header) != null) {
                    FrameLayout root = (FrameLayout) view;
                    this.refreshLayout = refreshArticleList;
                    final AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
                    builder.states.add(new LoadingState());
                    builder.states.add(new RefreshEmptyState(R.string.no_related_try_again));
                    builder.states.add(new OopsEmptyState());
                    builder.states.add(new NetworkErrorState());
                    builder.defaultState = LoadingState.class;
                    // Wraps refreshLayout with the four registered states. The reload handler
                    // switches back to LoadingState and asks the presenter to refresh, and does
                    // nothing if either field is null.
                    stateView = builder.build()
                            .bind(refreshLayout, new app.ui.reload.ReloadableView.ReloadListener() {
                        @Override
                        public void onReload(View v) {
                            if (stateView != null && presenter != null) {
                                stateView.layout.c(LoadingState.class);
                                presenter.refresh();
                            }
                        }
                    });
                    this.recyclerView = articleRecycler;
                    if (adapter == null) {
                        adapter = new MainTribeTabAdapter(this, getActivity(), presenter);
                    }
                    recyclerView.setAdapter(adapter);
                    recyclerView.addItemDecoration(new FeedDecoration(getContext()));
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having assigned refreshLayout; the TribeRefreshListener is
        // installed through field j0 before the first load starts.
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.j0 = new TribeRefreshListener(this);
        if (presenter != null && stateView != null) {
            stateView.layout.c(LoadingState.class);
            presenter.refresh();
        }
    }

    @Override
    public void setRefreshEnabled(boolean userVisible) {
        this.userVisible = userVisible;
    }


    /**
     * Measures how long the tab stays visible. If it becomes visible at 1000 ms and is hidden at
     * 4500 ms, an unvisible event with duration 3500 is recorded and visibleSince is reset to 0. A
     * hide with no earlier show leaves visibleSince at 0 and records nothing.
     */
    @Override
    public void onVisibleToUserChanged(boolean visibleToUser) {
        if (visibleToUser) {
            visibleSince = System.currentTimeMillis();
            EventCache.getInstance().add(Event.fromFragmentVisible(this));
        } else if (visibleSince > 0) {
            long now = System.currentTimeMillis();
            long duration = now - visibleSince;
            EventCache.getInstance().add(
                    Event.fromFragmentUnVisible(MainTribeTabFragment.this, duration));
            visibleSince = 0;
        }
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError() {
        ViewStateKt.showError(this);
    }

    @Override
    public void showEmptyRes(int msgId) {
        ViewStateKt.showEmpty(this, msgId);
    }

    @Override
    public void showSwipeHint() {
    }

    @Override
    public void showListContent() {
        stateView.showContent();
    }

    @Override
    public void hideProgress() {
        stateView.layout.c(NetworkErrorState.class);
    }

    @Override
    public void showLoading() {
        ViewStateKt.showLoading(this);
    }

    @Override
    public void hideLoading() {
        ViewStateKt.hideLoading(this);
    }

    @Override
    public void showRetry() {
    }

    /**
     * Delegates to ViewStateKt.showContent, so reaching the end of the list is shown as ordinary
     * content.
     */
    @Override
    public void showNoMore() {
        ViewStateKt.showContent(this);
    }

    @Override
    public void hideEmpty() {
    }

}
