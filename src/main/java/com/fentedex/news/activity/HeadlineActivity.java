/*
 * Full list of a channel's headlines, opened from a feed's headline card ("read more") with the
 * channel id and name in key_channel_id and key_channel_name. The list is driven by a
 * FixedHeadlineList presenter (headlineView) for which this screen is the HeadlineListView. Pull to
 * refresh goes through HeadlineRefreshListener, the retry button of the loading view through
 * RoutingClickListener, and the back button through SwitchClickListener. Audio played from the
 * list brings up the mini player (UiEventHandler), and player changes reach the list
 * (ActionConsumer).
 */
package com.fentedex.news.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.news.adapter.ArticleListAdapter;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.listening.widget.AudioPlayerView;
import com.fentedex.news.widget.FeedDecoration;
import com.fentedex.news.widget.LoadingViewNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.callback3.ArticleListView;
import app.callback3.FixedHeadlineList;
import app.callback3.HeadlineListView;
import app.click3.RoutingClickListener;
import app.click3.SwitchClickListener;
import app.dispatch4.ActionConsumer;
import app.listening2.CountHolder;
import app.listening2.StringPair;
import app.ui.CustomToast;
import app.util4.DrawableUtils;
import app.util4.FormatUtils;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.NetworkUtils;
import app.util9.UiEventHandler;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class HeadlineActivity extends NewsBaseActivity implements HeadlineListView {
    public static final int DEFAULT_VALUE = 0;

    public String channelId;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LoadingViewNew loadingView;
    public AudioPlayerView audioPlayerView;
    public ArticleListAdapter adapter;
    /**
     * The presenter of the list; it also takes the player changes (playerChangeListener).
     */
    public ArticleListView headlineView;
    public ArticleListView playerChangeListener;
    /**
     * Set by a pull or a retry, so the next load result is shown as a tip.
     */
    public boolean userRefresh;
    public boolean isManualRefresh;
    public boolean forceRefresh;
    public long lastRefreshTime;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_headline);
        channelId = getIntent().getStringExtra("key_channel_id");
        if (channelId == null) {
            channelId = "headline";
        }
        TextView title = findViewById(R.id.tv_title);
        String channelName = getIntent().getStringExtra("key_channel_name");
        title.setText(TextUtils.isEmpty(channelName) ? getString(R.string.headline) : channelName);
        findViewById(R.id.btn_back).setOnClickListener(new SwitchClickListener(this));

        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler);
        loadingView = findViewById(R.id.loading_view);
        loadingView.setOnClickListener(new RoutingClickListener(this));

        headlineView = new FixedHeadlineList(this, channelId);
        playerChangeListener = headlineView;
        adapter = new ArticleListAdapter(this, headlineView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new FeedDecoration(this));
        refreshLayout.setOnRefreshListener(new HeadlineRefreshListener(this));

        disposables.add(EventBus.Holder.INSTANCE.observe(StringPair.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ActionConsumer(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        disposables.add(EventBus.Holder.INSTANCE.observe(CountHolder.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new UiEventHandler(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        loadingView.showLoading();
        headlineView.preLoad();
        headlineView.refresh();
        lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public void finishRefreshing() {
        refreshLayout.finishRefresh();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void setRefreshEnabled(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void showRetry() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void showNoMore() {
    }

    @Override
    public void showEmptyRes(@StringRes int res) {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showError(getString(res));
    }

    @Override
    public void resetScroll() {
        refreshLayout.finishRefresh();
        showToastRes(R.string.no_network);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    @Override
    public void hideEmpty() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * After a pull, a successful load with new items shows the update tip in the refresh header.
     */
    @Override
    public void showLoadResult(boolean success, int count, boolean byNetwork) {
        boolean byUser = userRefresh || isManualRefresh;
        userRefresh = false;
        isManualRefresh = false;
        if (success && count > 0 && byUser) {
            String tip = byNetwork ? FormatUtils.formatResString(this, R.string.update_offline_posts, count)
                    : getString(R.string.update_articles);
            Drawable icon = DrawableUtils.tintDrawable(this, R.drawable.ic_check_white_24dp, Color.WHITE);
            refreshLayout.p(true, icon, tip, getResources().getDrawable(R.drawable.bg_new_article_warning));
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showListContent() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showToastRes(@StringRes int res) {
        CustomToast.showCustomToast(this, BaseApp.getAppContext2().getString(res), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifyDataLoaded(boolean isRefresh, int count) {
        showLoadResult(isRefresh, count, false);
    }

    @Override
    public boolean isNetworkAvailable() {
        return forceRefresh || NetworkUtils.isNetworkConnected(this);
    }

    @Override
    public void hideProgress() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showError(getString(R.string.no_network));
    }

    @Override
    public void showError() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showError(getString(R.string.wrong_connect_server));
    }

    @Override
    public void hideLoading() {
        refreshLayout.p(false, null, getString(R.string.wrong_connect_server),
                new ColorDrawable(getResources().getColor(R.color.blue_grey)));
    }

    @Override
    public void showCountBadge(int index) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(index, 6);
        }
    }

    @Override
    public void showSwipeHint() {
        refreshLayout.p(false, null, getString(R.string.no_new_article),
                new ColorDrawable(getResources().getColor(R.color.blue_grey)));
    }
}
