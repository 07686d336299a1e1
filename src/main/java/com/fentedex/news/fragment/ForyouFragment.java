/*
 * Runs the "for you" article list screen on top of ArticleListFragment. It shows a tip after each
 * load and counts refreshes in shared preferences, and it routes event-bus events to consumer
 * objects that receive this fragment. It also keeps an offline bar in step with connectivity
 * broadcasts, and it shows a floating activity icon that slides aside while the list scrolls and
 * returns after an idle delay. Order matters: onCreateView registers the receiver and loads prefs
 * before the base view exists, onViewCreated binds the views and asks the model for the icon
 * config, and onDestroy unregisters the receiver.
 */
package com.fentedex.news.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.payload.ChannelIdPayload;
import app.payload.DefaultPayload;
import app.payload.NoopPayloadA;
import app.payload.TitleAutoPlayPayload;

import app.reward.RewardTimer;

import app.event.EnabledEvent;
import app.event.PostEvent;

import app.tribe.TribeJoinEvent;

import app.post.PostDataStore;

import app.util4.DrawableUtils;
import app.util4.FormatUtils;

import app.util9.AppUtilHolder;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;
import app.util9.PreferenceStoreImpl;
import app.util9.ResponseTransformer;

import app.dispatch.ApiFactory;

import app.core2.RestrictedChannels;

import app.config.FeatureFlags;
import app.config3.ExposureTracker;

import app.callback3.ActionConsumer;
import app.callback3.AdsImageCallback;
import app.callback3.ArticleListView;
import app.callback3.ListView;
import app.callback3.ForyouPresenter;

import app.task.ReportActions;

import app.home.listeners.ForyouAnimationEndListener;
import app.home.listeners.ForyouAnimationStartListener;
import app.home.listeners.ForyouEventConsumer;
import app.home.listeners.ForyouUiConsumer;
import app.home.listeners.LiveDataObserver;

import app.review.prompt.ReviewPromptManager;

import app.click3.ActivePopupObserver;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.data.AdsImage;
import com.fentedex.news.data.ListOfflineRepository;
import com.fentedex.news.download.floating.view.CircularProgressView;
import com.fentedex.news.network.ApiService;
import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelvitix.plugin.webcontainer.BundleContextFactory;
import com.netease.tech.uibus.UIBusService;
import com.galviza.britenex.R;

import java.util.Objects;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * Fields are public and the fragment passes itself to listener and consumer objects
 * (ForyouUiConsumer, ForyouEventConsumer, LiveDataObserver, the animation listeners), so those
 * objects can read and write this state.
 */
public class ForyouFragment extends ArticleListFragment {
    public static final int DEFAULT_INDEX = 0;
    public int index = 0;
    public ConnectivityReceiver connectivityReceiver;
    public View offlineBar;
    public TextView offlineCountView;
    /**
     * Offline cache capacity shown after the cached count in offlineCountView; LiveDataObserver
     * refreshes it from the offline cache config when it is 0 or below the count.
     */
    public int maxCount;
    public SharedPreferences prefs;
    public LinearLayoutCompat actionIconView;
    /**
     * The scroll listener starts the slide-away animation only while this is false, so a running
     * animation is not restarted on every scroll-state change.
     */
    public boolean iconAnimating = false;
    public View rewardLayout;
    public CircularProgressView progressView;
    public TextView rewardText;
    public View rewardBackground;

    /**
     * Stamped each time scrolling goes idle; hideIconRunnable compares the clock against it to
     * tell whether a newer scroll happened after it was posted.
     */
    public long lastScrollTime = 0;
    /**
     * Read once per instance from preferences, with a default of 3000 ms. It is both the delay
     * before hideIconRunnable runs and the minimum idle gap that runnable requires.
     */
    public final int iconShowDelay = ((PreferenceStoreImpl) BaseApp.getPreferences()).getInt2("for_you_activity_icon_show_pre_time", 3000);

    /**
     * foryou页面创建时间
     */
    public long createTime;

    /**
     * 展示结果
     */
    @Override
    public void showLoadResult(boolean append, int cnt, boolean fromOffline) {
        // Returns before anything else if the fragment is detached, so neither prefs nor the tip
        // view is touched.
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (!RestrictedChannels.isRestricted()){
            long lastShowTime = prefs.getLong("floating_window_pop_last_show_time", 0);
            // Elapsed whole hours since the popup was last shown, cut off by integer division: 5h
            // 59m gives 5.
            long currentTimeMillis = (System.currentTimeMillis() - lastShowTime) / (3600 * 1000);
            long showInterval = FirebaseRemoteConfig.getInstance().getLong("floating_window_pop_show_interval");
            int refreshTimesNum = prefs.getInt("foryou_fragment_refresh_times", 0);
            // If the popup was never shown (stored 0), every load adds one. Otherwise a load adds
            // one only when the hours exceed the remote interval: with an interval of 4, 5 hours
            // counts and 4h 59m (4) does not. Empty and appended loads count alike.
            if (lastShowTime == 0) {
                prefs.edit().putInt("foryou_fragment_refresh_times", refreshTimesNum + 1).apply();
            } else {
                if (currentTimeMillis > showInterval) {
                    prefs.edit().putInt("foryou_fragment_refresh_times", refreshTimesNum + 1).apply();
                }
            }
        }
        // The tip appears only for an append with a positive count; any other result, including an
        // offline load of zero, hides it.
        if (cnt > 0 && append) {
            String title;
            if (fromOffline) {
                title = FormatUtils.formatResString(context, R.string.update_offline_posts, cnt);
            } else {
                title = context.getString(R.string.update_articles_for_yout);
            }
            Drawable checkIcon = DrawableUtils.tintDrawable(context, R.drawable.ic_check_white_24dp,
                    Color.WHITE);
            Drawable background = getResources().getDrawable(R.drawable.bg_new_article_warning);
            refreshLayout.p(true, checkIcon, title, background);
        } else {
            refreshLayout.finishRefresh();
        }

        // Assumes the host is MainActivity; with any other host the cast throws
        // ClassCastException.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null && !mainActivity.isFinishing()) {
            mainActivity.showOngoingNotificationDialog();
        }
    }

    /**
     * 创建列表Presenter
     */
    @Override
    public ArticleListView createListView() {
        // Other methods here check presenter with instanceof ForyouPresenter before using its
        // model or notifyDataChange.
        return new ForyouPresenter(this, "for_you");
    }

    /**
     * 订阅接事件
     */
    @Override
    public void subscribeEvents() {
        RequestMax emptyConsumer = RequestMax.INSTANCE;
        // Base subscriptions are bound first; everything after adds to them.
        super.subscribeEvents();
        // PostDataStore holds a static flag and disposables, so this subscription is made once for
        // all fragment instances and is not cleared with this fragment's disposables.
        if (!PostDataStore.subscribed) {
            PostDataStore.disposables.add(EventBus.Holder.INSTANCE
                    .observe(PostEvent.class)
                    .a(IoSchedulerTransformer.INSTANCE)
                    .f(ActionConsumer.UPDATE_POST_DATA, sr.a_2.e, sr.a_2.c, emptyConsumer));
            PostDataStore.subscribed = true;
        }

        // Per-fragment subscriptions, disposed with disposables. Each event class goes to
        // a UI or event consumer built with a selector index (0–3) that picks its handling.
        disposables.add(EventBus.Holder.INSTANCE.observe(PostEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ForyouUiConsumer(this,0), sr.a_2.e, sr.a_2.c, emptyConsumer));
        disposables.add(EventBus.Holder.INSTANCE.observe(ChannelIdPayload.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ForyouEventConsumer(this,0), sr.a_2.e, sr.a_2.c, emptyConsumer));
        disposables.add(EventBus.Holder.INSTANCE.observe(EnabledEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ForyouUiConsumer(this,1), sr.a_2.e, sr.a_2.c, emptyConsumer));

        disposables.add(EventBus.Holder.INSTANCE.observe(TribeJoinEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ForyouEventConsumer(this,1), sr.a_2.e, sr.a_2.c, emptyConsumer));

        disposables.add(EventBus.Holder.INSTANCE.observe(NoopPayloadA.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ForyouUiConsumer(this,2), sr.a_2.e, sr.a_2.c, emptyConsumer));

        disposables.add(EventBus.Holder.INSTANCE.observe(DefaultPayload.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ForyouEventConsumer(this,2), sr.a_2.e, sr.a_2.c, emptyConsumer));
        disposables.add(EventBus.Holder.INSTANCE.observe(TitleAutoPlayPayload.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ForyouUiConsumer(this,3), sr.a_2.e, sr.a_2.c, emptyConsumer));
        // EnabledEvent is observed a second time, so each one reaches both ForyouUiConsumer index
        // 1 and ForyouEventConsumer index 3.
        disposables.add(EventBus.Holder.INSTANCE.observe(EnabledEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ForyouEventConsumer(this,3), sr.a_2.e, sr.a_2.c, emptyConsumer));

    }

    public void showActiveIcon(AdsImage image) {
        if (getContext() == null) {
            return;
        }
        if (actionIconView == null) {
            return;
        }
        // The closed flag lives on the FeatureFlags holder rather than the fragment, so once the
        // user closes the icon it stays hidden for later fragment instances too.
        if (FeatureFlags.Holder.instance.enabled) {
            actionIconView.setVisibility(View.GONE);
            return;
        }
        if (image == null || !image.isValid()) {
            actionIconView.setVisibility(View.GONE);
            return;
        }
        // Fetched once when the icon is shown and captured by the click handler, which checks it
        // for null at click time.
        UIBusService uiBusService = BundleContextFactory.getInstance().getUIBusService();
        ImageView imageView = (AppCompatImageView) actionIconView.findViewById(R.id.action_icon_image);
        Glide.with(getContext()).load(image.imageUrl).into(imageView);
        actionIconView.findViewById(R.id.action_icon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reports the banner, sets the global flag, hides the icon and detaches
                // scrollListener, so scrolling no longer animates it.
                androidx.core.view.b_2.a(ReportActions.newActionBuilder("active_icon_close"), image.bannerId);
                FeatureFlags.Holder.instance.enabled = true;
                actionIconView.setVisibility(View.GONE);
                recyclerView.removeOnScrollListener(scrollListener);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                androidx.core.view.b_2.a(ReportActions.newActionBuilder("active_icon_click"), image.bannerId);
                if (uiBusService != null) {
                    uiBusService.openUri(image.imageHref, null);
                }
            }
        });
        actionIconView.setVisibility(View.VISIBLE);
        // An exposure report is sent each time the icon is made visible. The icon animates only
        // while scrollListener is attached.
        androidx.core.view.b_2.a(new Report.Builder().action("active_icon_exp"), image.bannerId);
        recyclerView.addOnScrollListener(scrollListener);
    }


    /**
     * Requires the reward views bound in onViewCreated. It completes the reward timer state, shows the
     * "receive rewards" text over its background and fills the ring to 100.
     */
    public final void showReward() {
        RewardTimer.getInstance().state.complete();
        rewardText.setVisibility(View.VISIBLE);
        rewardText.setText(R.string.receive_rewards);
        rewardBackground.setVisibility(View.VISIBLE);
        progressView.setProgress(100);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.more_fragment_for_you;
    }

    /**
     * Only onFinish acts: it hides the text and background that showReward made visible.
     */
    public CircularProgressView.ProgressListener progressListener = new CircularProgressView.ProgressListener() {
        @Override
        public void onStart(int second) {
        }

        @Override
        public void onProgress(int second) {
        }

        @Override
        public void onFinish(int minute) {
            rewardText.setVisibility(View.INVISIBLE);
            rewardBackground.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Set true in onPause; onResume clears it only when the parent fragment is visible.
     */
    public boolean isPaused = false;

    /**
     * 刷新离线栏
     */
    public final void refreshOfflineBar() {
        // The bar is visible exactly when NetworkUtils reports no connection. offlineBar is null
        // before onViewCreated, and any exception is swallowed.
        try {
            if (getContext() != null) {
                boolean isOffline = !NetworkUtils.isNetworkConnected(getContext());
                int visibility = isOffline ? View.VISIBLE : View.GONE;
                if (offlineBar != null) {
                    offlineBar.setVisibility(visibility);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 创建视图
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on every view creation, which restarts the 3000 ms window in which the receiver
        // ignores reconnects.
        createTime = System.currentTimeMillis();
        if (getContext() != null && connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
            getContext().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // Loaded before the base view is created because showLoadResult reads it.
        prefs = PrefsCache.getKeyValuePrefs();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver registered in onCreateView is removed here. Exposure data is keyed by this
        // instance's hashCode under "for_you".
        if (connectivityReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(connectivityReceiver);
        }
        ExposureTracker.Holder.INSTANCE.reportAndClear(hashCode(), "for_you");
    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        // Only checks that the timer singleton exists; it throws NullPointerException if
        // getInstance returns null.
        Objects.requireNonNull(RewardTimer.getInstance());
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Overrides the base refresh handling; here a refresh only re-checks the offline bar.
        refreshOfflineBar();
    }

    /**
     * 恢复
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getParentFragment() != null) {
            // A hidden parent returns early, so isPaused stays true and the offline bar is not
            // refreshed.
            if (getParentFragment().isHidden()) return;
        }
        isPaused = false;
        Objects.requireNonNull(RewardTimer.getInstance());
        refreshOfflineBar();
    }

    /**
     * 视图已经创建
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offlineBar = view.findViewById(R.id.offline_bar);
        offlineCountView = view.findViewById(R.id.tv_offline_data_cnt);
        actionIconView = view.findViewById(R.id.action_icon);

        if (getActivity() != null) {
            // The cached-count LiveData is observed with the fragment view as lifecycle owner, so it
            // lives as long as the fragment view.
            ListOfflineRepository.get(BaseApp.getAppContext()).getCachedCountLive()
                    .observe(getViewLifecycleOwner(), new LiveDataObserver(this));
            Activity activity = getActivity();
            // The active-alert request for "foryou" is made only while the activity is not
            // finishing; ActivePopupObserver handles the response.
            if (!activity.isFinishing()) {
                ApiFactory
                        .getService(ApiService.class)
                        .activeAlert( "foryou")
                        .compose(ResponseTransformer.INSTANCE)
                        .subscribe(new ActivePopupObserver("foryou", "for_you", activity, "channel_list"));
            }
        }

        rewardLayout = view.findViewById(R.id.reward_ly);
        progressView = view.findViewById(R.id.pb_progress);
        rewardText = view.findViewById(R.id.reward_tv);
        rewardBackground = view.findViewById(R.id.iv_bg_reward);
        Objects.requireNonNull(RewardTimer.getInstance());
        // The reward area starts hidden whatever state the timer is in.
        rewardLayout.setVisibility(View.GONE);
        // The icon config is requested under "forYouActivityIcon" through the presenter's model,
        // with an AdsImageCallback bound to that presenter.
        if (listView instanceof ForyouPresenter) {
            ForyouPresenter foryouPresenter = (ForyouPresenter) listView;
            ((ListView) foryouPresenter.model).loadAds("forYouActivityIcon", new AdsImageCallback(foryouPresenter));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This may run before attach, so the activity block is skipped when getActivity is null.
        // When attached, the host must be MainActivity for the cast.
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() != null) {
            MainActivity ma = (MainActivity) getActivity();
            ma.firstResume = isVisibleToUser;
            ma.updateNoNetworkView();
        }
        int detailOpenCount = PrefsCache.getNewsPrefs().getInt("sp_key_news_detail_activity_open_count", 0);
        int postCount = PrefsCache.getNewsPrefs().getInt("sp_key_post_count", 0);
        // Either counter at 3 or more is enough: 3 detail opens with 0 posts still asks for a
        // review prompt.
        if (isVisibleToUser && getActivity() != null && (detailOpenCount >= 3 || postCount >= 3)) {
            ReviewPromptManager.getInstance(getContext()).showReviewPrompt(getActivity(),"for_you_large_expo");
        }
    }

    /**
     * for you滚动监听
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                lastScrollTime = System.currentTimeMillis();
                // Earlier posted runnables are not removed; the time check in hideIconRunnable
                // turns stale ones into no-ops. Idle at 0 and again at 2000 with a 3000 ms delay:
                // the first run at 3000 sees a 1000 ms gap and does nothing, the second at 5000
                // restores.
                AppUtilHolder.postMainDelayed(hideIconRunnable, iconShowDelay);
                return;
            }
            if (!iconAnimating) {
                // Rotates −15° about the centre, fades to half alpha and moves right by 0.6 of its
                // own width over 1000 ms. Fill-after keeps the icon there until the reverse
                // animation runs.
                AnimationSet animationSet = new AnimationSet(false);
                //旋转动画效果
                RotateAnimation rotateAnimation = new RotateAnimation(0, -15,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(1000);
                // 透明度动画效果
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
                alphaAnimation.setDuration(1000);
                alphaAnimation.setFillAfter(true);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0.6f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f
                );
                translateAnimation.setFillAfter(true);
                animationSet.addAnimation(rotateAnimation);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(translateAnimation);
                animationSet.setFillAfter(true);
                // The translation has no duration of its own; the set's 1000 ms covers it.
                animationSet.setDuration(1000);
                animationSet.setAnimationListener(new ForyouAnimationStartListener(ForyouFragment.this));
                actionIconView.startAnimation(animationSet);
            }
        }
    };

    /**
     * for you图标复位动画
     */
    public final Runnable hideIconRunnable = new Runnable() {
        @Override
        public void run() {
            if (actionIconView == null) {
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Runs only if no scroll went idle within the last iconShowDelay ms, so a newer scroll
            // defers the return.
            if (currentTimeMillis - lastScrollTime >= iconShowDelay) {
                AnimationSet animationSet = new AnimationSet(false);
                //旋转动画效果
                RotateAnimation rotateAnimation = new RotateAnimation(-15, 0,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(1000);
                // 透明度动画效果
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
                alphaAnimation.setDuration(1000);
                alphaAnimation.setFillAfter(true);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.6f,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f
                );
                animationSet.addAnimation(rotateAnimation);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(translateAnimation);
                animationSet.setFillAfter(true);
                animationSet.setDuration(1000);
                animationSet.setAnimationListener(new ForyouAnimationEndListener(ForyouFragment.this));
                actionIconView.startAnimation(animationSet);
            }
        }
    };

    /**
     * Registered for connectivity changes in onCreateView and removed in onDestroy. All its work
     * is inside a catch that ignores exceptions.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                //区分Action
                String action = intent.getAction();

                // The presenter is notified on every broadcast, before the action is checked.
                if (listView instanceof ForyouPresenter) {
                    ((ForyouPresenter) listView).notifyDataChange();
                }

                if (action == null || !action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    return;
                }

                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = null;
                if (connectivityManager != null) {
                    networkInfo = connectivityManager.getActiveNetworkInfo();
                }
                // The offline bar is re-checked for any connectivity broadcast, whether the
                // network came up or went down.
                refreshOfflineBar();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    //判断当前网络是否已连接
                    if (System.currentTimeMillis() - createTime < 3000) {//当for you 也就是mainActivity创建，不执行refresh
                        return;
                    }

                    // The preference defaults to true, so reload-on-reconnect is on unless the key
                    // is set false.
                    if (((PreferenceStoreImpl) BaseApp.getPreferences()).getBoolean2("network_change_update_enabled", true)) {
                        // The reload waits 1000 ms. The Handler binds to the looper of the thread
                        // running onReceive.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment may be detached during the delay, so the reload
                                // runs only while it is still added.
                                if (isAdded()) {
                                    scrollToTopAndRefresh();
                                }
                            }
                        }, 1000);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Written only by the listener created in the constructor: set to the time dragging starts and
     * reset to 0 when scrolling goes idle.
     */
    public long lastScrollStopTime;

    public ForyouFragment() {
        new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (System.currentTimeMillis() - lastScrollStopTime > 300) {
                            if (AccountHelper.getInstance().getAccount() != null && !AccountHelper.getInstance().isTourist) {
                                Objects.requireNonNull(RewardTimer.getInstance());
                            }
                        }
                        lastScrollStopTime = 0;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        lastScrollStopTime = System.currentTimeMillis();
                        break;
                }
            }
        };
    }

}
