/*
 * Shows the reposts of one article, read from the "listArticle" argument, as a list with loading,
 * empty and error states. onCreateView reads the article and wraps the inflated layout in
 * pageStatus, whose view becomes the fragment root. initView then wires the refresh layout and
 * pads the list. loadData runs on first load and again on each pull to refresh through onRefresh; it
 * requests the article's reposts and either installs a RepostAdapter or switches to an empty or
 * error state. onAttach subscribes to UrlPayload events, and onDetach disposes that subscription.
 */
package com.fentedex.news.microblog.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.payload.UrlPayload;

import app.dispatch.ApiFactory;
import checks.BizCheckers;
import app.device.CommonUtils;
import app.dispatch4.ActionConsumer;
import app.football.handlers.FragmentReloadListener;
import app.more.state.LoadingState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.util9.IoSchedulerTransformer;
import app.util9.DensityUtils;
import app.util9.EventBus;
import app.util9.ResponseTransformer;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.LazyBaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.widget.NewsHeader;
import com.fentedex.news.microblog.ui.view.RepostAdapter;
import com.fentedex.news.network.ApiService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;

import java.net.ConnectException;
import java.util.List;

import mr.v_2;

import io.reactivex.disposables.CompositeDisposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class RepostListFragment extends LazyBaseFragment implements OnRefreshListener {

    /**
     * Set by the first loadData call so the repost_list analytics event is sent once per fragment
     * instance, not again on each refresh.
     */
    public boolean loadStarted;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Null unless the arguments carry "listArticle". Its id and contentType key both the request
     * and the report, so loadData needs it set.
     */
    public ListArticle article;

    /**
     * Built in onCreateView over the inflated layout. loadData's callbacks pick its state, so they
     * rely on onCreateView having run first.
     */
    public LoadManager pageStatus;

    /**
     * Holds the UrlPayload subscription made in onAttach until onDetach disposes it.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void initView(View rootView) {
        refreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        refreshLayout.B = false;
        // refresh events are delivered to onRefresh()
        refreshLayout.j0 = this;

        NewsHeader newsHeader = rootView.findViewById(R.id.newsHeader);
        newsHeader.setLoadingText(getString(R.string.loading_more));

        recyclerView = rootView.findViewById(R.id.list);
        Context context = getContext();
        if (context != null) {
            // Leaves 48dp above and 96dp below the list; with clipping off, items still draw
            // inside those bands as they scroll. Skipped when no context is attached.
            recyclerView.setPadding(0, DensityUtils.dp2px(context, 48), 0, DensityUtils.dp2px(context, 96));
            recyclerView.setClipToPadding(false);
        }
    }

    @Override
    public void loadData() {
        if (!loadStarted) {
            loadStarted = true;
            AnalyticsReporter.report(new Report.Builder()
                    .itemId(article.id)
                    .action("button_click")
                    .refer("repost_list")
                    .sourceType("4")
                    .build());
        }
        // Each response passes ResponseTransformer and then REPOST_BIZ_CHECK before reaching
        // onNext.
        ApiFactory.getService(ApiService.class)
                .repostedList(article.id, article.contentType, null)
                .compose(ResponseTransformer.INSTANCE)
                .doOnNext(BizCheckers.REPOST_BIZ_CHECK)
                .subscribe(new v_2() {
                    @Override
                    public void onSubscribe(or.c_2 d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        // Results arriving once the fragment is no longer active are dropped,
                        // since recyclerView and pageStatus belong to its view.
                        if (!CommonUtils.isFragmentActive(RepostListFragment.this)) {
                            return;
                        }
                        List list = (List) response.data;
                        // A null or empty list shows RefreshEmptyState, which onCreateView set up
                        // with the no_related_content text.
                        if (list == null || list.isEmpty()) {
                            pageStatus.layout.c(RefreshEmptyState.class);
                            return;
                        }
                        pageStatus.showContent();
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            // A new adapter replaces any earlier one on every successful load;
                            // without an activity the previous list stays.
                            RepostAdapter adapter = new RepostAdapter(list, activity);
                            recyclerView.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!CommonUtils.isFragmentActive(RepostListFragment.this)) {
                            return;
                        }
                        Throwable throwable = e;
                        // Both branches lead to OopsEmptyState, so a connection failure looks the
                        // same as any other error.
                        if (throwable instanceof ConnectException) {
                            pageStatus.layout.c(OopsEmptyState.class);
                        } else {
                            pageStatus.layout.c(OopsEmptyState.class);
                        }
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        if (!CommonUtils.isFragmentActive(RepostListFragment.this)) {
                            return;
                        }
                        refreshLayout.finishRefresh(); //结束下拉刷新状态
                    }
                });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Events are observed on the main thread (IoSchedulerTransformer) and passed to an
        // ActionConsumer built with this fragment. The subscription is collected in subscriptions
        // so that onDetach can end it.
        subscriptions.add(EventBus.Holder.INSTANCE.observe(UrlPayload.class)
                .a(IoSchedulerTransformer.INSTANCE).f(new ActionConsumer(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.article = getArguments().getParcelable("listArticle");
        }
        View view = inflater.inflate(R.layout.more_fragment_repost_list_list, container, false);
        // Registers the three states that loadData's callbacks switch between; LoadingState.class
        // is the value given to builder.b.
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new RefreshEmptyState(R.string.no_related_content));
        builder.states.add(new OopsEmptyState());
        builder.defaultState = LoadingState.class;
        pageStatus = builder.build().bind(view, new FragmentReloadListener(this));
        // The fragment's root is pageStatus.a, not the inflated view itself.
        return pageStatus.layout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Ends the UrlPayload subscription made in onAttach, keeping attach and detach paired.
        EventBus.disposeDisposable(subscriptions);
    }
}
