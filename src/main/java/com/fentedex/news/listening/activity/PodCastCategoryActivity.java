package com.fentedex.news.listening.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binders.FeedNoMoreBinder;
import loadstate.NoContentItemBinder;
import loadstate.PlaceholderItemBinder;
import app.listening.callback.PodCastCategoryReloadListener;
import app.core2.AppConfig;
import app.event.FollowLabelEvent;
import loading.AdapterBuilderHolder;
import loading.LoadManager;
import app.podcast.ui.FollowLabelProvider;
import app.podcast.ui.CategoryViewContract;
import app.more.state.LoadingState;
import app.dispatch4.ActionConsumer;
import app.ui.CustomToast;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ThreadPools;

import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.football.widget.NewsHeader;
import com.fentedex.news.listening.adapter.PodCastListAdapter;
import com.fentedex.news.listening.presenter.PodCastCategoryPresenter;
import com.fentedex.news.widget.NewsFooterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.concurrent.ThreadPoolExecutor;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class PodCastCategoryActivity extends NewsBaseActivity implements CategoryViewContract, View.OnClickListener ,OnRefreshLoadMoreListener {

    /**
     * Takes a string resource id and shows that text as a short toast.
     */
    public void showToast(int toast) {
        CustomToast.showNormalToast(this, getString(toast), Toast.LENGTH_SHORT).show();

    }

    public LoadManager loadService;
    public FollowLabelProvider presenter;
    public PodCastListAdapter adapter;
    /**
     * Defaults to true when the extra is missing; it decides the title, the refresh flags and
     * whether FollowLabelEvent is observed.
     */
    public boolean isPodCast;
    public String channelId;
    public String channelName;
    public SmartRefreshLayout refreshLayout;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only in subscribed mode and stays null otherwise.
     */
    public or.c_2 subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_podcast_category);

        isPodCast = getIntent().getBooleanExtra("is_pod_cast", true);
        channelId = getIntent().getStringExtra("channel_id");
        channelName = getIntent().getStringExtra("channel_name");
        // Channel mode needs an id: test builds throw, others finish and return so none of the
        // setup below runs.
        if (isPodCast && TextUtils.isEmpty(channelId)) {
            // 测试环境直接抛出异常
            if (AppConfig.IS_TEST) {
                throw new IllegalArgumentException("channelId cannot null");
            }
            finish();
            return;
        }

        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvTitle)).setText(isPodCast?channelName:getString(R.string.subscribed));

        refreshLayout = findViewById(R.id.smartRefreshLayout);
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        LoadingState loadingState = new LoadingState();
        builder.states.add(loadingState);
        NoContentItemBinder noContent = new NoContentItemBinder(R.string.no_related_content);
        builder.states.add(noContent);
        FeedNoMoreBinder feedNoMore = new FeedNoMoreBinder();
        builder.states.add(feedNoMore);
        PlaceholderItemBinder placeholder = new PlaceholderItemBinder();
        builder.states.add(placeholder);
        builder.defaultState = LoadingState.class;
        // Loading, no-content, no-more and placeholder states are registered with loading as the
        // initial state; PodCastCategoryReloadListener receives this activity.
        loadService = builder.build().bind(refreshLayout, new PodCastCategoryReloadListener(this));

        NewsHeader header = new NewsHeader(this, null);
        String refreshStr = getResources().getString(R.string.loading_more);
        header.setLoadingText(refreshStr);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new NewsFooterView(this));
        refreshLayout.A(this);
        // setEnableOverScrollBounce gets isPodCast and B its negation, so these two flags always differ between channel
        // and subscribed mode.
        refreshLayout.setEnableOverScrollBounce(isPodCast);
        refreshLayout.B = !isPodCast;
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.H = true;

        // refresh is started before the adapter is created; the adapter then takes the list
        // returned by getFollowLabelData.
        presenter = new PodCastCategoryPresenter(this, channelId, isPodCast);
        presenter.refresh();
        adapter = new PodCastListAdapter(this, isPodCast);
        adapter.dataList = presenter.getFollowLabelData();
        adapter.notifyDataSetChanged();
        RecyclerView pod_cast_rv = findViewById(R.id.ry_pod_cast);
        pod_cast_rv.setLayoutManager(new GridLayoutManager(this, 2));
        pod_cast_rv.setAdapter(adapter);

        if (!isPodCast) {
            mr.f_2 events = EventBus.Holder.INSTANCE.observe(FollowLabelEvent.class);
            // 确保线程池已初始化
            ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
            // Events pass through IoSchedulerTransformer and are delivered to an ActionConsumer
            // holding this activity.
            subscription = events
                    .a(IoSchedulerTransformer.INSTANCE)
                    .f(new ActionConsumer(this)
                            , sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            this.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // In channel mode subscription was never assigned and is null here.
        EventBus.disposeQuietly(subscription);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

}
