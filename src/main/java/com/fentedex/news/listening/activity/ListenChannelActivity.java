/*
 * Shows the article feed of one listening channel, named by intent extras, in a pull-to-refresh
 * list. It also shows an audio player bar when a player service is already connected. onCreate
 * checks the display name, builds a ListenChannelPresenter that backs the list adapter and reports
 * back through the HeadlineListView methods, and starts the first refresh. It also subscribes to
 * StringPair, CountHolder and MatchPostPayload events on the event bus and registers a local
 * feedback receiver. onDestroy releases the subscriptions and the receiver. The receiver deletes
 * items from the presenter by content id.
 */
package com.fentedex.news.listening.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.ArticleListView;
import app.callback3.HeadlineListView;
import app.callback3.ViewStateKt;
import app.click3.SwitchClickListener;
import app.dispatch4.ActionConsumer;
import app.listening.callback.ListenChannelConsumer;
import app.listening.callback.ListenChannelLayoutManager;
import app.listening2.CountHolder;
import app.listening2.PlayerControl;
import app.listening2.StringPair;
import app.loader.PlayerServiceConnector;
import app.payload.MatchPostPayload;
import app.startup2.IntentFilters;
import app.ui.CustomToast;
import app.util4.DrawableUtils;
import app.util4.FormatUtils;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;

import com.fentedex.common.BaseApp;
import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.news.adapter.ArticleListAdapter;
import com.fentedex.news.base.ImageAutoLoadScrollListener;
import com.fentedex.news.listening.presenter.ListenChannelPresenter;
import com.fentedex.news.listening.widget.AudioPlayerView;
import com.fentedex.news.widget.LoadingViewNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import io.reactivex.disposables.CompositeDisposable;
import or.c_2;

import sr.a_2;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class ListenChannelActivity extends BaseAccountAuthenticatorActivity implements HeadlineListView {

    public LoadingViewNew loadingView;
    public ArticleListView presenter;
    public RecyclerView articleList;
    public SmartRefreshLayout refreshLayout;

    public AudioPlayerView audioPlayerView;

    public String channelName;
    public FeedbackReceiver feedbackReceiver;
    /**
     * Bound to the main looper; onDestroy clears every callback and message pending on it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Collects the event bus subscriptions made in onCreate so onDestroy can dispose them
     * together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public void showSwipeHint() {

    }

    @Override
    public void showToastRes(int textRes) {
        CustomToast.showCustomToast(this, getString(textRes), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyRes(int textRes) {
        loadingView.showError(getString(textRes));
    }

    @Override
    public void finishRefreshing() {
        articleList.scrollToPosition(0);
    }

    @Override
    public void showRetry() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_listen_channel);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_svg);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // All channel, list and player setup runs only inside this check on the toolbar's action
        // bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);

            Intent intent = getIntent();
            channelName = intent.getStringExtra("EXTRA_KEY_LISTEN_CHANNEL_NAME");
            String channelDisplayName = intent.getStringExtra("EXTRA_KEY_LISTEN_CHANNEL_DISPLAY_NAME");
            // A missing or empty display name finishes the activity at once, and the return skips
            // the refresh, subscriptions and receiver below. onDestroy then finds feedbackReceiver
            // null and does not unregister it.
            if (TextUtils.isEmpty(channelDisplayName)) {
                actionBar.setTitle(null);
                finish();
                return;
            } else {
                // The display name is the format argument of listen_channel_title; channelName is
                // not checked and may be null when passed to the presenter.
                actionBar.setTitle(getString(R.string.listen_channel_title, channelDisplayName));
                ListenChannelPresenter channelPresenter = new ListenChannelPresenter(this, "listening", channelName);
                presenter = channelPresenter;
                ArticleListAdapter adapter = new ArticleListAdapter(this, channelPresenter);

                articleList = findViewById(R.id.article_recycler);
                refreshLayout = findViewById(R.id.refresh_article_list_layout);
                refreshLayout.B = false;
                refreshLayout.M = true;
                articleList.setAdapter(adapter);
                // Without an item animator, item changes and removals redraw at once instead of
                // animating.
                articleList.setItemAnimator(null);
                RecyclerView.LayoutManager manager = new ListenChannelLayoutManager(this, this);
                articleList.setLayoutManager(manager);
                articleList.addOnScrollListener(new ImageAutoLoadScrollListener());

                loadingView = findViewById(R.id.loading_view_list);
                // Taps on the loading view go to SwitchClickListener, which receives this
                // activity.
                loadingView.setOnClickListener(new SwitchClickListener(this));

                // The player bar is set up only if the connector already holds a service;
                // otherwise the stub stays uninflated and audioPlayerView stays null.
                PlayerControl control = PlayerServiceConnector.getInstance().service;
                if (control != null) {
                    // A ViewStub can be inflated only once, so this null check keeps it from being
                    // inflated a second time.
                    if (audioPlayerView == null) {
                        audioPlayerView = (AudioPlayerView) ((ViewStub) findViewById(R.id.listening_audio_player_view)).inflate();
                    }
                    audioPlayerView.setPlayer(control);
                    audioPlayerView.setPlayState(control.getRepeatMode());
                    audioPlayerView.updateProgress(control.getProgressPercentage());
                    audioPlayerView.show();

                    if (control.isPlaying()) {
                        audioPlayerView.getCurrentPosition();
                    }
                }

            }
        }
        // Runs after the setup block and depends on loadingView and presenter having been assigned
        // there.
        loadingView.showLoading();
        presenter.refresh();

        EventBus bus = EventBus.Holder.INSTANCE;
        // The second constructor argument selects which event the consumer handles.
        c_2 stringPairDisposable = bus
                .observe(StringPair.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ListenChannelConsumer(this, 0), a_2.e,
                        a_2.c,
                        RequestMax.INSTANCE);
        // CountHolder events go to ActionConsumer, while the other two event types go to
        // ListenChannelConsumer with different selectors.
        c_2 countDisposable = bus.observe(CountHolder.class).a(IoSchedulerTransformer.INSTANCE).f(
                new ActionConsumer(this), a_2.e,
                a_2.c,
                RequestMax.INSTANCE
        );
        // Both subscriptions are added to the shared container so that one disposal in onDestroy
        // ends them.
        disposables.addAll(stringPairDisposable, countDisposable);

        disposables.add(bus.observe(MatchPostPayload.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ListenChannelConsumer(this, 1),
                        a_2.e,
                        a_2.c,
                        RequestMax.INSTANCE)
        );

        // Registered through LocalBroadcastManager, so only in-process broadcasts with the
        // feedback action reach it.
        feedbackReceiver = new FeedbackReceiver();
        IntentFilter filter = IntentFilters.createFilter("action_more_feed_back");
        LocalBroadcastManager.getInstance(this).registerReceiver(feedbackReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so none of them run against the
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Null when onCreate returned early, in which case the receiver was never registered.
        if (feedbackReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(feedbackReceiver);
        }
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen the same way as back.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showListContent() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void resetScroll() {
        refreshLayout.p(false,
                null,
                BaseApp.getInstance().getString(R.string.no_network),
                new ColorDrawable(getResources().getColor(R.color.blue_grey)));
    }

    @Override
    public void notifyDataLoaded(boolean has, int count) {
        // Only a positive count with has true shows the update banner. For example, has true and
        // count 5 shows update_articles formatted with 5, next to a tinted check icon on the
        // warning background. A count of 0, or has false, takes the else branch instead.
        if (count > 0 && has) {
            String content = FormatUtils.formatResString(this, R.string.update_articles, count);
            Drawable drawable = DrawableUtils.tintDrawable(this,
                    R.drawable.ic_check_white_24dp, -1);
            refreshLayout.p(true, drawable, content,
                    getResources().getDrawable(R.drawable.bg_new_article_warning));
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showCountBadge(int count) {}

    @Override
    public void showContent() {
        ViewStateKt.showLoading(this);
    }

    @Override
    public void showError() {
        ViewStateKt.showNoNetwork(this);
    }

    @Override
    public void hideProgress() {
        ViewStateKt.showRetry(this);
    }

    @Override
    public void setRefreshEnabled(boolean isLoadMoreEnable) {}

    @Override
    public void showNoMore() {
        ViewStateKt.showContent(this);
    }

    @Override
    public void showLoading() {
        ViewStateKt.showError(this);
    }

    @Override
    public void hideLoading() {
        ViewStateKt.hideRetry(this);
    }

    @Override
    public void showLoadResult(boolean loadMore, int count, boolean hasMore) {

    }

    @Override
    public void hideEmpty() {
        ViewStateKt.hideLoading(this);
    }

    /**
     * Inner class, so it reaches the outer activity's presenter. Its lifetime follows registration
     * in onCreate and unregistration in onDestroy.
     */
    public class FeedbackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again instead of relying only on the filter, so any other intent
            // delivered here is ignored.
            if ("action_more_feed_back".equals(intent.getAction())) {
                String contentId = intent.getStringExtra("contentId");
                // A missing or empty contentId is ignored, so the presenter is never asked to
                // delete an item without an id.
                if (!TextUtils.isEmpty(contentId)) {
                    presenter.deleteItem(contentId);
                }
            }
        }
    }
}
