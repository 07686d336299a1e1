package com.fentedex.news.explore;

import android.view.View;

import androidx.annotation.NonNull;

import account.PageReferUtil;
import account.PageReferable;
import app.callback3.ArticleListView;
import app.event.EnabledEvent;
import app.event.FollowLabelEvent;
import app.explore.ExploreRefreshListener;
import app.explore3.ExplorePresenter;
import app.tribe.TribeJoinEvent;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.PrefsCache;
import app.util9.ThreadPools;
import app.util9.UiEventHandler;

import com.fentedex.news.adapter.ArticleListAdapter;
import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.widget.NewsFooterView;
import com.pelvitix.caipiao.dcsdk.event.Event;
import com.pelvitix.caipiao.dcsdk.event.EventCache;
import com.galviza.britenex.R;

import mr.f_2;

import or.c_2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.concurrent.ThreadPoolExecutor;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class ExploreFragment extends ArticleListFragment implements PageReferable, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public ExplorePresenter presenter;
    public NewsFooterView noMoreFooterView;
    /**
     * Wall-clock start of the current visible span in milliseconds, or 0 when no span is open; the
     * 0 keeps a hide without a preceding show from being reported.
     */
    public long visibleStartTime = 0L;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadRecommendPosts(false);
    }

    @Override
    public ArticleListView createListView() {
        // A missing key reads as false, so a fresh install passes false to the presenter.
        boolean isFirstShowExploreFirst = PrefsCache.getNewsPrefs().getBoolean("home_first_show_explore", false);
        // The "explore" tag is the same value getPageRefer returns.
        presenter = new ExplorePresenter(this, "explore", isFirstShowExploreFirst);
        return presenter;
    }

    @NonNull
    @Override
    public ArticleListAdapter createAdapter() {
        // getActivity() returns null when the fragment is not attached, and that null would be
        // handed to the adapter.
        return new ExploreAdapter(this, getActivity(), listView);
    }

    @Override
    public void subscribeEvents() {
        // The parent's subscriptions are set up first; the three below are added on top of them.
        super.subscribeEvents();
        EventBus eventBus = EventBus.Holder.INSTANCE;
        f_2 enabledEvents = eventBus.observe(EnabledEvent.class);
        ThreadPoolExecutor executor = ThreadPools.executor;
        IoSchedulerTransformer transformer = IoSchedulerTransformer.INSTANCE;
        // Each of the three streams passes through the same IoSchedulerTransformer before its
        // handler is attached.
        f_2 observedEnabledEvents = enabledEvents.a(transformer);
        // The same listener class is built with 0 here and with 1 for TribeJoinEvent below.
        ExploreRefreshListener enabledListener = new ExploreRefreshListener(this, 0);
        io.reactivex.functions.Consumer<Throwable> onError = sr.a_2.e;
        io.reactivex.functions.Action onComplete = sr.a_2.c;
        RequestMax onSubscribe = RequestMax.INSTANCE;
        c_2 enabledDisposable = observedEnabledEvents.f(enabledListener, onError, onComplete, onSubscribe);
        disposables.add(enabledDisposable);
        c_2 followDisposable = eventBus.observe(FollowLabelEvent.class).a(transformer).f(new UiEventHandler(this), onError, onComplete, onSubscribe);
        disposables.add(followDisposable);
        c_2 tribeDisposable = eventBus.observe(TribeJoinEvent.class).a(transformer).f(new ExploreRefreshListener(this, 1), onError, onComplete, onSubscribe);
        disposables.add(tribeDisposable);
    }

    @Override
    public void showContent() {
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void hideEmpty() {
        // initView creates the footer, so before initView runs this method does nothing.
        if (noMoreFooterView == null) {
            return;
        }
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void initView(View view) {
        noMoreFooterView = new NewsFooterView(getContext());
        noMoreFooterView.setNoMoreDataText(getString(R.string.no_more_info));
        refreshLayout.setRefreshFooter(noMoreFooterView);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.z(this);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Stamped on every show, so a second show without a hide restarts the span.
            visibleStartTime = System.currentTimeMillis();
            EventCache.getInstance().add(Event.fromFragmentVisible(this));
        } else if (visibleStartTime > 0) {
            // Example: shown at 1,000 ms and hidden at 4,500 ms reports a 3,500 ms span; resetting
            // to 0 then keeps a repeated hide from reporting again.
            EventCache.getInstance().add(Event.fromFragmentUnVisible(this, System.currentTimeMillis() - visibleStartTime));
            visibleStartTime = 0;
        }
    }

    @Override
    public String getPageId() {
        // Derived by PageReferUtil from this fragment, unlike getPageRefer, which is fixed.
        return PageReferUtil.resolveRefer(this);
    }

    @NonNull
    @Override
    public String getPageRefer() {
        return "explore";
    }
}
