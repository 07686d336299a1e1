/*
 * Shows one news channel's article feed in a RecyclerView inside a pull-to-refresh layout, picks a
 * list presenter from the channel id, and wraps the view in a load manager that switches between
 * loading, empty, error and network-error pages. onCreate reads the channel id, registers a local
 * broadcast receiver for feedback and view, like, comment and share updates, and subscribes to
 * event-bus payloads into one shared disposable container; onDestroy releases both. onCreateView
 * builds the view tree only once, and on later calls reuses it, rebuilds the state wrapper and
 * restores the page that was shown before. Resume and visibility changes go through
 * refreshOnResume, which does a full refresh the first time and a silent refresh once ten minutes
 * have passed, and visibility changes also report how long the feed stayed on screen. Presenters
 * are given this fragment and call back through the overridden view methods to show tips, state
 * pages and scroll positions.
 */
package com.fentedex.news.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payload.CommentPayload;
import app.payload.KeywordPayload;
import app.payload.MatchFlagPayload;
import app.payload.MatchPostPayload;
import app.payload.NoopPayloadC;
import app.payload.TextFlagPayload;
import app.payload.TextPairPayload;
import app.payload.TimedFlagPayload;
import app.payload.UrlPayload;
import app.payload.VotePayload;

import com.fentedex.common.BaseApp;
import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.activity.SelectCityOrStateActivity;
import com.fentedex.news.adapter.ArticleListAdapter;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.base.ImageAutoLoadScrollListener;
import com.fentedex.news.base.RefreshButtonShowScrollListener;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ChannelItem;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.fragment.MicroBlogListFragment;
import com.fentedex.news.football.widget.NewsHeader;
import com.fentedex.news.listening.presenter.ListenGatherPresenter;
import com.fentedex.news.listening.presenter.ListenHomePresenter;
import com.fentedex.news.video.data.CommentsGroupData;
import com.fentedex.news.widget.FeedDecoration;
import com.fentedex.news.widget.base.exposure.view.ExCardView;
import com.pelvitix.caipiao.dcsdk.event.Event;
import com.pelvitix.caipiao.dcsdk.event.EventCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.util4.DrawableUtils;
import app.util4.FormatUtils;
import app.util4.TimeUtils2;

import loading.AdapterBuilderHolder;
import loading.LoadManager;

import java.util.concurrent.ThreadPoolExecutor;

import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import app.util9.IoSchedulerTransformer;
import app.util9.EventBus;
import app.util9.ThreadPools;

import app.ui.CustomToast;

import app.home.listeners.ArticleEventConsumer;
import listeners.ArticleLayoutManager;
import app.home.listeners.ArticleListConsumer;
import app.home.listeners.ArticleRefreshListener;
import app.home.listeners.ArticleScrollListener;
import app.home.listeners.RefreshButtonTouchListener;

import exposure.ExposureHelper;
import exposure.ScrollListenerAdapter;

import app.callback3.ArticleListView;
import app.callback3.FixedHeadlineList;
import app.callback3.FollowHeaderAdapter;
import app.callback3.HeadlineListView;
import app.callback3.LocalNewsListPresenter;
import app.callback3.ViewStateKt;

import app.event.FollowLabelEvent;
import article.ArticleRefreshEvent;
import app.tribe.TribeJoinEvent;
import app.listening2.StringPair;
import app.country.CountryManager;
import app.services.LayoutUtils;
import app.ui.reload.ReloadableView;
import listener.ReloadAction;
import account.PageTracker;
import app.report.view.ViewReportable;
import app.DispatchTask;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class ArticleListFragment extends SmartBaseFragment implements HeadlineListView, RefreshButtonShowScrollListener.ScrollCallback {

    public static final int DEFAULT_INDEX = 0;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NewsHeader newsHeader;
    /**
     * Registered in onCreate and unregistered in onDestroy, in both cases only while an activity
     * is attached.
     */
    public ArticleActionReceiver receiver;

    public ArticleListAdapter adapter;
    /**
     * Chosen once per inflated root view in onCreateView, from createListView or from the channel
     * id. The receiver, onResume and the event consumers all use it without a null check, so it
     * must be set before any of them run.
     */
    public ArticleListView listView;
    public ExposureHelper exposureHelper;
    public View rootView;
    public View headerShadow;
    /**
     * Rebuilt on every onCreateView call. The old instance is read first so that the page it was
     * showing can be shown again.
     */
    public LoadManager loadManager;

    /**
     * Read from the "channel_id" argument. When createListView returns null, onCreateView switches
     * on this string, and a switch on a null string throws, so the argument is required in that
     * case.
     */
    public String channelId;
    public int index;
    public long lastTime;
    /**
     * Set to true by refreshOnResume for a silent refresh, or by presenters through
     * setRefreshEnabled. isNetworkAvailable returns it.
     */
    public boolean forceRefresh;
    public boolean userVisible;
    /**
     * Set to true each time the root view is inflated, and cleared after the first refreshData
     * call in refreshOnResume, so only one full refresh follows each inflation.
     */
    public boolean needsInitialRefresh = false;
    public Runnable pendingRunnable;
    /**
     * First visible adapter position of the feed, stored by ArticleScrollListener on each scroll.
     */
    public int firstVisiblePosition;
    /**
     * Replaced with a fresh container in onCreate just before subscribeEvents fills it, and
     * disposed as a whole in onDestroy.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public Handler handler = new Handler();

    /**
     * Shows the "no new article" tip on a blue-grey background with no icon. It returns early when
     * detached, because getResources needs an attached context.
     */
    @Override
    public void showSwipeHint() {
        if (getContext() == null) {
            return;
        }
        int loadingFlags = App.defaultFlag;
        refreshLayout.p(false, null, BaseApp.getAppContext2().getString(R.string.no_new_article), new ColorDrawable(getResources().getColor(R.color.blue_grey)));
    }

    /**
     * Same tip style as showSwipeHint, but the text is the no-network string.
     */
    @Override
    public void resetScroll() {
        if (getContext() == null) {
            return;
        }
        int loadingFlags = App.defaultFlag;
        refreshLayout.p(false, null, BaseApp.getAppContext2().getString(R.string.no_network), new ColorDrawable(getResources().getColor(R.color.blue_grey)));
    }

    /**
     * Shows a short custom toast for the string resource, and does nothing while detached.
     */
    @Override
    public void showToastRes(@StringRes int contentId) {
        if (getContext() != null) {
            int defaultFlag = App.defaultFlag;
            CustomToast.showCustomToast(getContext(), BaseApp.getAppContext2().getString(contentId), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With success and num 5 from the network, the tip is update_offline_posts formatted with 5.
     * With success and num 5 not from the network, it is the plain update_articles text. Both get
     * a white check icon on the warning background. A failure, or num 0, goes to refreshLayout.finishRefresh()
     * and shows no tip.
     */
    @Override
    public void showLoadResult(boolean isSuccess, int num, boolean byNetWork) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (num > 0 && isSuccess) {
            String loadTips;
            if (byNetWork) {
                loadTips = FormatUtils.formatResString(context, R.string.update_offline_posts, num);
            } else {
                loadTips = context.getString(R.string.update_articles);
            }
            Drawable drawableLeft = DrawableUtils.tintDrawable(context, R.drawable.ic_check_white_24dp, Color.WHITE);
            refreshLayout.p(true, drawableLeft, loadTips, getResources().getDrawable(R.drawable.bg_new_article_warning));
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showEmptyRes(int contentId) {
        ViewStateKt.showEmpty(this, contentId);
    }

    /**
     * Jumps to the top, then posts DispatchTask to the RecyclerView so that it runs on a later
     * main-loop turn, after the scroll request has been handled.
     */
    @Override
    public void finishRefreshing() {
        if (getActivity() == null) {
            return;
        }

        recyclerView.scrollToPosition(0);
        recyclerView.post(new DispatchTask(this));
    }

    @Override
    public void setRefreshEnabled(boolean isForceRefresh) {
        this.forceRefresh = isForceRefresh;
    }

    @Override
    public void showListContent() {
        loadManager.showContent();
    }

    @Override
    public void hideEmpty() {
        ViewStateKt.hideEmpty(this);
    }

    @Override
    public void showContent() {
        ViewStateKt.showContent(this);
    }

    /**
     * Shows the RefreshEmptyState page, the one built in onCreateView with the
     * no_related_try_again text.
     */
    @Override
    public void showLoading() {
        loadManager.stateHolder.show(RefreshEmptyState.class);
    }

    /**
     * Shows the wrong_connect_server tip in the same blue-grey style as the other failure tips.
     */
    @Override
    public void hideLoading() {
        if (getContext() == null) {
            return;
        }
        int loadingFlags = App.defaultFlag;
        refreshLayout.p(false, null, BaseApp.getAppContext2().getString(R.string.wrong_connect_server), new ColorDrawable(getResources().getColor(R.color.blue_grey)));
    }

    @Override
    public void showError() {
        loadManager.stateHolder.show(OopsEmptyState.class);
    }

    /**
     * Switches the load manager to the network-error page.
     */
    @Override
    public void hideProgress() {
        loadManager.stateHolder.show(NetworkErrorState.class);
    }

    @Override
    public void showRetry() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Always passes byNetWork as false, so a successful count shows the update_articles text, not
     * the offline-posts text.
     */
    @Override
    public void notifyDataLoaded(boolean isSuccess, int num) {
        showLoadResult(isSuccess, num, false);
    }

    /**
     * Resets exposure tracking for the list, passing false to ExposureHelper.
     */
    @Override
    public void showNoMore() {
        exposureHelper.resetExposure(recyclerView, false);
    }

    /**
     * Subclass hook, called once per inflation after listView has been chosen, because the adapter
     * is built with it.
     */
    public @NonNull ArticleListAdapter createAdapter() {
        return new ArticleListAdapter(this, getActivity(), listView);
    }

    /**
     * Returning true keeps the exposure scroll listener from ever being attached in onCreateView.
     */
    public boolean shouldSkipExposure() {
        return false;
    }

    /**
     * 刷新数据
     * */
    @MainThread
    public void refreshData(boolean fromUser) {
        // The loading page goes up before either branch, so the refresh-layout path and the direct
        // path both start from it.
        loadManager.stateHolder.show(LoadingState.class);
        listView.preLoad();

        // A nested fragment is judged by its parent's visibility, because the parent is the one
        // actually shown in the container.
        Fragment parent = getParentFragment();
        // 处于可见的Fragment才执行刷新
        if ((parent != null ? parent.isVisible() : isVisible()) && fromUser) {
            // 如果自动刷新失效，手动去拉去数据
            if (!refreshLayout.autoRefresh()) {
                listView.refresh();
            }
        } else {
            // 不可见或非用户触发时，直接执行刷新
            listView.refresh();
        }

    }

    /**
     * Called from both onResume and setUserVisibleHint, and either visibility flag lets it run. It
     * returns before the view exists, because recyclerView is still null then.
     */
    @MainThread
    public void refreshOnResume() {
        if (!userVisible && !getUserVisibleHint()) {
            return;
        }

        if (recyclerView == null) {
            return;
        }

        if (needsInitialRefresh) {
            // 第一次初始化刷新
            refreshData(true);
            ChannelItem.setTime(channelId, System.currentTimeMillis());
            needsInitialRefresh = false;
        } else {
            // 本地局部刷新: 10分钟时间间隔
            if (System.currentTimeMillis() - ChannelItem.getTime(channelId) >= 600000L) {
                forceRefresh = true;                 //  静默刷新
                scrollToTopAndRefresh();
            }
        }
    }

    /**
     * 移动到顶部并刷新
     */
    public void scrollToTopAndRefresh() {
        // When TimeUtils2 reports a double click, nothing happens, and the channel's time stamp is
        // not updated either.
        if (TimeUtils2.isDoubleClick()) {
            return;
        }

        if (recyclerView == null || refreshLayout == null) {
            return;
        }
        recyclerView.scrollToPosition(0);
        // 触发刷新动画
        refreshLayout.autoRefresh();
        // Restarts the ten-minute window that refreshOnResume checks.
        ChannelItem.setTime(channelId, System.currentTimeMillis());
    }

    public void checkMainActivity(){
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
        }
    }

    /**
     * Scrolls so that the item at index sits 6 pixels below the top. Nothing happens unless the
     * layout manager is a LinearLayoutManager.
     */
    @Override
    public void showCountBadge(int index) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(index, 6);
            }
        }
    }

    /**
     * Subclass hook, called last during the first inflation, with the new root view.
     */
    public void initView(View view) {
    }

    public int getLayoutRes() {
        return R.layout.more_fragment_article_list;
    }

    /**
     * Returning null lets onCreateView pick the presenter from the channel id.
     */
    public ArticleListView createListView() {
        return null;
    }

    public boolean enableReload() {
        return true;
    }

    public void onRefresh() {
    }

    /**
     * Called by ArticleScrollListener after it stores firstVisiblePosition; feeds that depend on
     * the first visible row override it.
     */
    public void onFirstVisibleChanged() {
    }

    @Override
    public void onPageShown() {
    }

    /**
     * Pagers may call this before the view exists. refreshOnResume then returns early, and
     * onResume checks again later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        refreshOnResume();
    }

    /**
     * Opens the city picker for the local feed; its choice comes back as request 1001 in
     * onActivityResult. With slideIn the picker opens with the bottom push transition, as from
     * the feed's other location entries.
     */
    public void showLocationSelector(boolean slideIn) {
        startActivityForResult(new Intent(getContext(), SelectCityOrStateActivity.class), 1001);
        if (slideIn && getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 123 passes the returned "article" parcelable to the presenter whatever the
        // result code was, and nothing is done without data.
        if (123 == requestCode) {
            if (data != null) {
                ListArticle listArticle = data.getParcelableExtra("article");
                listView.onOpenNewsDetails(listArticle);
            }
            return;
        }

        // Request 1001 needs RESULT_OK and an ArticleListPresenter. The presenter always gets the
        // area-changed flag, but the list reloads only when that flag is true.
        if (1001 == requestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // 处理选择城市事件
                if (listView instanceof ArticleListPresenter) {
                    boolean isSuccess = data.getBooleanExtra("is_area_changed", false);
                    ((ArticleListPresenter) listView).setLocalCityChange(isSuccess);
                    if (isSuccess) {
                        listView.refresh();
                    }
                }
            }
        }

    }

    /**
     * Subclass hook, called before the four default states are added, so any states it adds come
     * first in builder.states.
     */
    public void configureStates(AdapterBuilderHolder.AdapterBuilder builder) {

    }

    /**
     * The channel id is read before subscribeEvents, because one of the subscriptions depends on
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            channelId =  getArguments().getString("channel_id");
        }
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // 初始化 BroadcastReceiver 收集 ArticleListFragment 的广播事件
        receiver = new ArticleActionReceiver();
        IntentFilter filter = new IntentFilter();
        // 反馈不喜欢
        filter.addAction("action_more_feed_back");

        //文章View更新
        filter.addAction("ACTION_LANNETRO_STATUS_VIEW");

        //文章like、comment和share更新
        filter.addAction("ACTION_LANNETRO_STATUS_LIKE");
        filter.addAction("ACTION_LANNETRO_STATUS_COMMENT");
        filter.addAction("ACTION_LANNETRO_STATUS_SHARE");

        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        }

        //订阅事件
        subscribeEvents();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root view can still be attached to the container of the earlier view, and
        // Android refuses to add a view that already has a parent, so it is detached first.
        if (rootView != null) {
            ViewGroup rootViewParent = (ViewGroup) rootView.getParent();
            if (rootViewParent != null) {
                rootViewParent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutRes(), container, false);
            listView = createListView();
            if (listView == null) {
                // Example: "listening" with stored country "ke" and language "en" gets
                // ListenHomePresenter, and any other country or language gets
                // ListenGatherPresenter. "sports" gets FollowHeaderAdapter on tablets, and an
                // unknown id gets an ArticleListPresenter backed by an ArticleRepository for that
                // channel.
                switch (channelId) {
                    case "headline":
                        listView = new FixedHeadlineList(this, channelId);
                        break;
                    case "sports":
                        if (LayoutUtils.isTabletLayout()) {
                            listView = new FollowHeaderAdapter(this, channelId);
                        } else {
                            listView = new ArticleListPresenter<>(this, new ArticleRepository(channelId), channelId);
                        }
                        break;
                    case "football":
                        listView = new FollowHeaderAdapter(this, channelId);
                        break;
                    case "local":
                        listView = new LocalNewsListPresenter(this, channelId);
                        break;
                    case "listening":
                        String country = CountryManager.getStoredCountry();
                        switch (country) {
                            case "gh":
                            case "ke":
                            case "ng":
                                if (TextUtils.equals("en", CountryManager.getLanguage3())) {
                                    listView = new ListenHomePresenter(this, channelId);
                                } else {
                                    listView = new ListenGatherPresenter(this, channelId, "listen_gather");
                                }
                                break;
                            default:
                                listView = new ListenGatherPresenter(this, channelId, "listen_gather");
                                break;
                        }
                        break;
                    default:
                        listView = new ArticleListPresenter<>(this, new ArticleRepository(channelId), channelId);
                        break;
                }

            }
            recyclerView = rootView.findViewById(R.id.article_recycler);
            headerShadow = rootView.findViewById(R.id.header_shadow);
            refreshLayout = rootView.findViewById(R.id.refresh_article_list);
            newsHeader = rootView.findViewById(R.id.view_header);
            adapter = createAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(null);     // 禁用item动画
            recyclerView.setLayoutManager(new ArticleLayoutManager(this, getContext()));
            // 曝光帮助类
            exposureHelper = new ExposureHelper();
            // This runs only when the root view is first inflated, so a list that is not visible
            // at that moment never gets the exposure listener.
            if (!shouldSkipExposure()) {
                // 仅在列表可见时挂载曝光监听
                if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.addOnScrollListener(new ScrollListenerAdapter(exposureHelper));
                }
            }
            recyclerView.addOnScrollListener(new ImageAutoLoadScrollListener());
            recyclerView.addOnScrollListener(new ArticleScrollListener(this));

            recyclerView.addItemDecoration(new FeedDecoration(getContext()));

            // The touch listener shares the same scroll-listener instance, so touches and scrolls
            // drive one refresh-button state. The headline channel and MicroBlogListFragment get
            // neither.
            if (shouldShowRefreshButton() && !"headline".equals(channelId)) {
                RefreshButtonShowScrollListener refreshButtonShowScrollListener = new RefreshButtonShowScrollListener(this);
                recyclerView.addOnScrollListener(refreshButtonShowScrollListener);
                recyclerView.setOnTouchListener(new RefreshButtonTouchListener(refreshButtonShowScrollListener));
            }
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.j0 = new ArticleRefreshListener(this);
            needsInitialRefresh = true;
            initView(rootView);
        }
        // The state builder and its four default states are rebuilt on every call, including when
        // the root view is reused.
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        configureStates(builder);

        LoadingState loadingState = new LoadingState();
        builder.states.add(loadingState);

        RefreshEmptyState refreshEmptyState = new RefreshEmptyState(R.string.no_related_try_again);
        builder.states.add(refreshEmptyState);

        OopsEmptyState oopsEmptyState = new OopsEmptyState();
        builder.states.add(oopsEmptyState);

        NetworkErrorState networkErrorState = new NetworkErrorState();
        builder.states.add(networkErrorState);

        AdapterBuilderHolder holder = builder.build();

        // The page class is captured before loadManager is replaced. If the old manager was
        // showing a ReloadableView page, the new one shows that same page again; otherwise the new
        // manager keeps its own initial page.
        Class viewClass = null;
        if (loadManager != null) {
            viewClass = loadManager.getViewClass();
        }

        loadManager = holder.register(rootView, new ReloadAction(this));

        // 重建视图后恢复之前显示的状态
        if (viewClass != null && ReloadableView.class.isAssignableFrom(viewClass)) {
            loadManager.stateHolder.show(viewClass);
        }

        // Returns the state holder created around rootView, not rootView itself, so the state
        // pages can cover the list.
        return loadManager.stateHolder;
    }


    public boolean shouldShowRefreshButton() {
        // The check uses the runtime class, so every subclass of MicroBlogListFragment is excluded
        // as well.
        return !(ArticleListFragment.this instanceof MicroBlogListFragment);
    }

    @Override
    public void onPageHidden() {

    }

    /**
     * Unregistering the receiver and disposing every event subscription keeps later broadcasts and
     * events from reaching this fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        EventBus.disposeDisposable(disposables);
    }

    /**
     * listView is already set at this point, because onCreateView runs before onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshOnResume();
        listView.setRelatedUnableDelete();
    }

    /**
     * 当前fragment对用户是否可见
     */
    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        // With no channel id, this returns before any timing or reporting, and also before the
        // item views' report flags are updated.
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        if (isVisibleToUser) {
            visibleStartTime = System.currentTimeMillis();
            EventCache.getInstance().add(Event.fromFragmentVisible(getClass().getSimpleName() + "_" + channelId));
        } else {
            // visibleStartTime is reset to 0 after a report, so a second hide without a new show
            // reports nothing. Example: shown and then hidden 45000 ms later reports intervalTime
            // 45000.
            if (visibleStartTime > 0) {
                long stayTime = System.currentTimeMillis() - visibleStartTime;
                if (stayTime > 0) {
                    String followTopics = null;

                    // Only the for_you channel tags the entry path. "push" matches first, and
                    // "keep_alive_push" is checked separately because it does not start with
                    // "push".
                    if ("for_you".equals(channelId)) {
                        String pushRef = PageTracker.getInstance().getPathString();
                        if (pushRef != null) {
                            if (pushRef.startsWith("push")) {
                                followTopics = "push";
                            } else if (pushRef.startsWith("keep_alive_push")) {
                                followTopics = "ongoing";
                            } else if (pushRef.startsWith("BlockUpNotification")) {
                                followTopics = "popup";
                            } else {
                                followTopics = null;
                            }
                        }
                    }


                    AnalyticsReporter.report(new Report.Builder()
                            .channelId(channelId)
                            .action("feed_time")
                            .refer(listView != null ? listView.getRefer() : null)
                            .intervalTime(stayTime)
                            .followTopics(followTopics)
                            .build());

                    EventCache.getInstance().add(Event.fromFragmentUnVisible(getClass().getSimpleName() + "_" + channelId, stayTime));
                }
                visibleStartTime = 0;
            }
        }
        if (rootView == null) {
            return;
        }

        // Turns reporting on or off for each visible row. For rows that are themselves
        // RecyclerViews, only the ExCardView children inside them are updated.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View itemView = recyclerView.getChildAt(i);
            if (itemView instanceof ViewReportable) {
                ((ViewReportable) itemView).setReportActive(isVisibleToUser);
            } else if (itemView instanceof RecyclerView) {
                RecyclerView container = (RecyclerView) itemView;
                for (int j = 0; j < container.getChildCount(); j++) {
                    View nestedView = container.getChildAt(j);
                    if (nestedView instanceof ExCardView) {
                        ((ExCardView) nestedView).setReportActive(isVisibleToUser);
                    }
                }
            }
        }
    }

    /**
     * Holds the time at which the current visible period started, or 0 when no visible period is
     * open.
     */
    public long visibleStartTime = 0;

    /**
     * Each subscription observes one payload type, delivers it on the main thread, and hands it to
     * ArticleEventConsumer or ArticleListConsumer, with the integer choosing which handler in that
     * consumer runs. Every subscription goes into disposables.
     */
    public void subscribeEvents() {
        EventBus bus = EventBus.Holder.INSTANCE;
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        IoSchedulerTransformer scheduler = IoSchedulerTransformer.INSTANCE;

        disposables.add(bus.observe(StringPair.class)
                .a(scheduler)
                .f(new ArticleEventConsumer(this, 0), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(bus.observe(FollowLabelEvent.class)
                .a(scheduler)
                .f(new ArticleListConsumer(this, 2), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        // && binds tighter than ||, so this subscribes for sports only on tablets, and for
        // football and for_you on every layout.
        if (LayoutUtils.isTabletLayout() && "sports".equals(channelId) || "football".equals(channelId) || "for_you".equals(channelId)) {
            disposables.add(bus.observe(MatchFlagPayload.class)
                    .a(scheduler)
                    .f(new ArticleEventConsumer(this, 3), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        }

        disposables.add(bus.observe(VotePayload.class)
                .a(scheduler)
                .f(new ArticleListConsumer(this, 3), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(bus.observe(TimedFlagPayload.class)
                .a(scheduler)
                .f(new ArticleEventConsumer(this, 4), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(bus.observe(TextPairPayload.class)
                .a(scheduler)
                .f(new ArticleListConsumer(this, 4), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(bus.observe(MatchPostPayload.class)
                .a(scheduler)
                .f(new ArticleEventConsumer(this, 5), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(bus.observe(TextFlagPayload.class)
                .a(scheduler)
                .f(new ArticleListConsumer(this, 5), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(bus.observe(KeywordPayload.class)
                .a(scheduler)
                .f(new ArticleEventConsumer(this, 6), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(bus.observe(UrlPayload.class)
                .a(scheduler)
                .f(new ArticleListConsumer(this, 6), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(bus.observe(TribeJoinEvent.class)
                .a(scheduler)
                .f(new ArticleListConsumer(this, 0), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(bus.observe(ArticleRefreshEvent.class)
                .a(scheduler)
                .f(new ArticleEventConsumer(this, 1), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(bus.observe(CommentPayload.class)
                .a(scheduler)
                .f(new ArticleListConsumer(this, 1), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(bus.observe(NoopPayloadC.class)
                .a(scheduler)
                .f(new ArticleEventConsumer(this, 2), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    /**
     * event.followLabelData must be non-null. The follow state is pushed both to the recommend
     * list and to the author's follow status.
     */
    public void onRefreshArticleNoData(FollowLabelEvent event) {
        listView.notifyFollowRecommendList(event.followLabelData);
        listView.notifyAuthorFollow(event.followLabelData.getId(), event.followLabelData.isFollowed());
    }

    /**
     * Returns the force-refresh flag set by refreshOnResume or setRefreshEnabled; no connectivity
     * check is made here.
     */
    @Override
    public boolean isNetworkAvailable() {
        return forceRefresh;
    }

    /**
     * Inner class, so it acts directly on the fragment's adapter and listView.
     */
    public class ArticleActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            switch (action) {
                case "action_more_feed_back":
                    // A row is deleted only when the adapter exists and the broadcast carries a
                    // non-empty contentId.
                    if (adapter != null) {
                        // 动态删除item
                        String contentId = intent.getStringExtra("contentId");
                        if (!TextUtils.isEmpty(contentId)) {
                            listView.deleteItem(contentId);
                        }
                    }
                    break;
                case "ACTION_LANNETRO_STATUS_VIEW": {
                    // Unlike the like case, the view-count update passes the article id to the
                    // presenter even when it is absent.
                    String articleId = intent.getStringExtra("key_article_id");
                    listView.lannetroUpdateViewNum(articleId);
                    break;
                }
                case "ACTION_LANNETRO_STATUS_LIKE": {
                    String articleId = intent.getStringExtra("key_article_id");
                    // The like status defaults to false when the broadcast does not carry it.
                    if (articleId != null) {
                        boolean like = intent.getBooleanExtra("key_like_status", false);
                        listView.lannetroUpdateLike(articleId, like);
                    }
                    break;
                }
                case "ACTION_LANNETRO_STATUS_COMMENT": {
                    int commentCount = intent.getIntExtra("Lannetro_comment_count", 0);
                    String articleId = intent.getStringExtra("key_article_id");
                    // Counts of zero or less are ignored, so only a positive count reaches the
                    // presenter.
                    if (commentCount > 0) {
                        listView.lannetroUpdateCommnet(articleId, commentCount);
                    }
                    break;
                }
                case "ACTION_LANNETRO_STATUS_SHARE": {
                    int shareCount = intent.getIntExtra("Lannetro_comment_count", 0);
                    String articleId = intent.getStringExtra("key_article_id");
                    // Only a positive count is passed on. The count is read from the key named
                    // "Lannetro_comment_count".
                    if (shareCount > 0) {
                        listView.lannetroUpdateShare(articleId, shareCount);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    // 同步评论（或其回复）的点赞状态并刷新对应条目
    public final void updateCommentLike(Comment comment, boolean children) {
        // Scans rows in order. Only CommentsGroupData rows are searched, and the first match
        // updates like and likeCount, notifies that single row, and returns. Example: with
        // children false, a top-level comment with a matching id in row 4 makes row 4 redraw.
        for (int i = 0; i < listView.getItemCount(); i++) {
            BaseData data = listView.getData(i);
            if (data instanceof CommentsGroupData) {
                for (Comment item : ((CommentsGroupData) data).getCommentsList()) {
                    // With children true, only replies are compared, and the continue skips the
                    // top-level comparison, so a top-level comment with the same id is never
                    // updated in this mode.
                    if (children && item != null && item.replies != null) {
                        for (Comment c : item.replies) {
                            if (c != null && TextUtils.equals(comment.commentId, c.commentId)) {
                                c.like = comment.like;
                                c.likeCount = comment.likeCount;
                                adapter.notifyItemChanged(i);
                                return;
                            }
                        }
                        continue;
                    }
                    if (item != null && TextUtils.equals(comment.commentId, item.commentId)) {
                        item.like = comment.like;
                        item.likeCount = comment.likeCount;
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }
}
