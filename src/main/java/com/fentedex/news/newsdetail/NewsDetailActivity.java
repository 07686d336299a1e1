/*
 * Shows one news article in one of two modes. In the native mode, isWebMode is true: a
 * RecyclerView holds header, source, body, recommendation and comment items, and the body is
 * rendered by NewsWebView from a template. In the page mode, isWebMode is false: the article's
 * origin URL is loaded into a separate WebView. onCreate reads intent extras, wires views,
 * event-bus subscriptions, the ad and the audio player, then calls loadInitialContent; that leads
 * to refreshContentMode, which either loads the origin URL or calls loadArticle. Every loading
 * route in loadArticle ends in bindArticleView, which picks the final mode, appends list items and
 * starts the recommendation and comment requests. The item lists, isWebMode and pendingRequests
 * are public state that the static helpers and the callback objects built with this activity read
 * and change.
 */
package com.fentedex.news.newsdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.base.BaseWebView;
import com.fentedex.news.base.ImageAutoLoadScrollListener;
import com.fentedex.news.base.NoSnapItemAnimator;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.fcm.GetLocationActivity;
import com.fentedex.news.listening.widget.AudioPlayerView;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.newsdetail.original.OriginalCommentPageActivity;
import com.fentedex.news.newsdetail.original.OriginalRelatedNewsAdapter;
import com.fentedex.news.newsdetail.view.HeaderViewPager;
import com.fentedex.news.newsdetail.view.NewsWebView;
import com.fentedex.news.newsdetail.view.TitleAuthorPanel;
import com.fentedex.news.swipeback.BaseSwipeActivity;
import com.fentedex.news.widget.CommentBottomView;
import com.fentedex.news.widget.DotIndicatorView;
import com.fentedex.news.widget.LoadingView;
import com.fentedex.news.widget.base.exposure.view.ExConstraintLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.netease.plugin.webcontainer.service.WebViewWrapperService;
import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

import app.country.CountryManager;
import app.util4.FormatUtils;
import app.util4.LocationDialogPolicy;
import app.util4.MonkeyUtils;
import app.util4.TimeUtils2;
import app.dispatch.ApiFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.util9.ResponseTransformer;
import core.BackgroundTransformer;
import app.util9.SchedulerTransformer;
import app.util9.StatusBarUtils;
import app.util9.ThreadUtils;
import app.util9.NetworkUtils;
import app.util9.ServiceLocator;
import app.util9.PrefsCache;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.callback3.DataCallback;

import app.newsdetail.ArticleHolder;
import app.newsdetail.MatchPostComment;
import app.newsdetail.ArticleSettings;
import app.newsdetail.ValueHolder;
import app.newsdetail.NewsDetailScrollTask;
import app.newsdetail.NewsDetailComparators;
import app.newsdetail.ArticleHistorySaver;
import app.newsdetail.OfflineArticleLoader;
import app.newsdetail.OfflineArticleUpdater;
import app.newsdetail.DetailEventConsumer;
import app.newsdetail.MatchPostInfoCallback;
import app.newsdetail.ArticleObserver;
import app.newsdetail.ArticleClickListener;
import detail.AudioListCallback;
import app.newsdetail.CommentBottomListener;
import app.newsdetail.RecommendLoadCallback;
import app.newsdetail.HeaderPagerListener;
import app.newsdetail.NewsDetailViewListener;
import app.newsdetail.ContainerViewListener;
import app.newsdetail.CloseClickListener;
import app.newsdetail.NewsDetailWebListener;
import app.newsdetail.NewsDetailChromeClient;
import app.newsdetail.AutoScrollController;
import app.newsdetail.RecyclerScrollTarget;
import app.newsdetail.AutoScrollTarget;
import app.newsdetail.CommentListCallback;
import app.newsdetail.AdRequestHelper;
import app.newsdetail.comments.CommentListBase;

import app.loader.ArticleCache;
import app.loader.CompositeLoader;
import app.loader.PlayerServiceConnector;
import app.listening2.PlayerControl;
import app.listening2.ProgressHolder;
import app.listening2.StringPair;
import app.listening2.CountHolder;
import app.payload.TimedFlagPayload;
import app.payload.CommentPayload;
import app.util6.ArticleNavigator;
import media.AudioFormatUtils;
import app.config.ReaderModeConfig;
import app.config3.FeedManager;
import app.core2.RestrictedChannels;
import checks.StateChecks;
import app.history.handlers.HistoryClickHandler;
import jsbridge.AppModule;
import jsbridge.DefaultJsModule;

import retrofit2.Call;

import ads2.NineTwoNineAdLayout;

import display.DensityUtils;

/**
 * Hosts both WebViews and the comment bar. It answers its own button clicks, the font-size panel's
 * change notice and the NewsWebView host calls (render done, custom fullscreen view, exit
 * fullscreen).
 */
public class NewsDetailActivity extends BaseSwipeActivity
        implements View.OnClickListener, FontSizePanel.FontSizeListener, NewsWebView.NewsWebViewHost {
    public static final int NO_FLAG = 0;
    /**
     * Upper bound for the stored open counter in onCreate; once the counter has reached this value
     * it is no longer written.
     */
    private static final int REMOTE_CONFIG_MAX_OPEN_ACTIVITY_COUNT = 3;
    public static final String SP_KEY_NEWS_DETAIL_ACTIVITY_OPEN_COUNT = "sp_key_news_detail_activity_open_count";
    public static final String EXTRA_PLAY_LIST_NAME = "play_list_name";

    /**
     * The same list object is handed to NewsDetailAdapter, so it must be changed in place and
     * followed by a notify or diff dispatch. Each ValueHolder's position field tags the item kind
     * and is what the comparator and scrollToCommentSection look at.
     */
    public List<ValueHolder> detailItems = new ArrayList<>();
    public ValueHolder<String> sourceItem;
    public ValueHolder headerItem;
    public ValueHolder<ArticleHolder> bottomHolder;
    public ValueHolder<ListArticle> specialCoverageItem;
    static final String EVENT_NAME = "news_detail";

    public RecyclerView detailRecyclerView;
    public LoadingView loadingView;
    public NewsWebView newsWebView;
    public BaseWebView webModeWebView;

    public NewsDetailAdapter detailAdapter;
    public View webModeView;
    public ProgressBar webProgressBar;
    public FrameLayout webModeContainer, videoContainer;
    public View contentContainer;

    public ListArticle article;
    public ArticleSettings webViewData;
    public View originalRelatedContainer;
    public RecyclerView originalRelatedRecycler;
    public DotIndicatorView dotIndicator;
    public CommentBottomView commentBottomView;
    public ImageView fontButton, moreButton;
    public String newsId;
    public String topicId;
    public String sid;
    public String channelId;
    public String playListName;
    public String originUrl;
    public boolean isFromBigPictureComment;
    public PopupWindow fontSizePopup;
    /**
     * Set to 3 by loadRecommendations, once for each request it starts; updateDetailList only runs
     * its scroll-to-comments step when this is back at 0.
     */
    public int pendingRequests;
    /**
     * True means the native list with the template WebView; false means the origin page in
     * webModeWebView. readIntentExtras seeds it, and loadInitialContent and bindArticleView may
     * override it.
     */
    public boolean isWebMode;
    public boolean isOfflineMode;
    public HeaderViewPager headerViewPager;
    public CompositeDisposable disposables;
    public Call<BaseResponse<List<ListArticle>>> feedCall;
    public NineTwoNineAdLayout adLayout;
    public boolean isFullScreen;
    public boolean mIsLocalArticle;
    public String activityFrom;
    public boolean isAudioArticle;

    public ApiService apiService = ApiFactory.getService(ApiService.class);

    public List<ValueHolder<ListArticle>> recommendItems = new ArrayList<>();
    public List<ValueHolder<Comment>> commentItems = new ArrayList<>();
    public List<ValueHolder<Comment>> hotCommentItems = new ArrayList<>();

    public OriginalRelatedNewsAdapter relatedNewsAdapter;

    public ListArticle intentArticle;
    public View listenPlayView;
    public ImageView listenPlayButton;
    public View listenDownloadContainer;
    public TextView listenSizeView, listenDurationView, listenCountView;
    public View listenLoadingContainer, listenCountIcon;

    /**
     * Snapshot of the playlist stored in ArticleCache under playListName, copied on each
     * loadArticle call.
     */
    public List<ListArticle> cachedArticles = new ArrayList<>();
    public List<ListArticle> relatedArticles = new ArrayList<>();
    public boolean isPendingLoad;
    public boolean isFromPushMessage;
    public boolean mIsNewPushMode;
    /**
     * Stays -1 until the first onResume, so onPause reports no reading time before a resume has
     * happened.
     */
    public long mLastResumeTime = -1;
    /**
     * Layout manager for the horizontal related-news carousel, not for detailRecyclerView, which
     * gets its own manager in onCreate.
     */
    public LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    /**
     * Together with mReportTime, this throttles reportVisibleRecommends; it counts how many
     * recommendation views have been reported.
     */
    public int reportedRecommendCount = 0;
    public long mReportTime = 0;
    public TitleAuthorPanel titleAuthorPanel;
    /**
     * Decor-view UI flags saved by showFullScreenView and restored by exitFullScreen.
     */
    public int savedSystemUiVisibility = 0;
    public ViewStub listenPlayStub;
    public AudioPlayerView audioPlayerView;
    public RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
    public RelativeLayout adContainer;
    /**
     * Recreated by each loadFeedAudioList call and counted down once, after relatedArticles has been
     * refilled on the audio executor.
     */
    public CountDownLatch audioListLatch;
    /**
     * Read by updateDetailList to choose between the scroll task plus comment dialog (0) and a
     * plain scroll to the comments (any other value).
     */
    public int pageMode;

    public Disposable loadDisposable;

    /**
     * Static so that code holding only the activity can open the comment page. It prefers the
     * loaded article, falls back to the intent article, and does nothing if both are null.
     */
    public static void openComments(NewsDetailActivity activity, boolean writeComment) {
        if (activity.article != null) {
            OriginalCommentPageActivity.start(activity, activity.article, writeComment);
        } else if (activity.intentArticle != null) {
            OriginalCommentPageActivity.start(activity, activity.intentArticle, writeComment);
        }
    }

    /**
     * Postfix decrement: it returns the count before the decrement, so a caller that receives 1
     * has just brought pendingRequests to 0.
     */
    public static int decrementPendingRequests(NewsDetailActivity activity) {
        return activity.pendingRequests--;
    }

    /**
     * Rebuilds detailItems from the item fields and the three comment lists, sorts it and
     * dispatches only the differences to the adapter.
     */
    public static void updateDetailList(NewsDetailActivity activity) {
        // Copy the old list
        ArrayList<ValueHolder> oldList = new ArrayList<>(activity.detailItems);

        // Clear the current list
        activity.detailItems.clear();

        // The order of these adds does not matter, because the whole list is sorted by position
        // further down.
        if (activity.headerItem != null) {
            activity.detailItems.add(activity.headerItem);
        }
        if (activity.sourceItem != null) {
            activity.detailItems.add(activity.sourceItem);
        }
        if (activity.bottomHolder != null) {
            activity.detailItems.add(activity.bottomHolder);
        }
        if (activity.specialCoverageItem != null) {
            activity.detailItems.add(activity.specialCoverageItem);
        }
        activity.detailItems.addAll(activity.recommendItems);
        activity.detailItems.addAll(activity.commentItems);
        activity.detailItems.addAll(activity.hotCommentItems);

        final int commentItemsCount = activity.commentItems.size();
        // Example: with 0 regular and 0 hot comments, one empty holder tagged 9 is added. With 0
        // regular and 25 hot comments, a load-more item tagged 10 is added, marked loading and
        // carrying the commentId of the 25th hot comment. With 5 hot comments, neither extra item
        // is added.
        if ((commentItemsCount + activity.hotCommentItems.size()) == 0) {
            ValueHolder<ListArticle> holder = new ValueHolder<>();
            holder.position = 9;
            activity.detailItems.add(holder);
        } else if (activity.hotCommentItems.size() >= 20) {
            // "More comments" item, continuing after the last loaded comment
            MatchPostComment mpc = new MatchPostComment();
            ValueHolder<MatchPostComment> moreItem = new ValueHolder<>();
            Comment comment = activity.hotCommentItems.get(activity.hotCommentItems.size() - 1).value;
            mpc.loading = true;
            mpc.content = comment.commentId;
            moreItem.value = mpc;
            moreItem.position = 10;
            activity.detailItems.add(moreItem);
        }

        // Sort the list using the comparator
        Collections.sort(activity.detailItems, NewsDetailComparators.kindZero);

        // Calculate the difference between the old list and the new list and dispatch it to the adapter
        DiffUtil.calculateDiff(new DiffCallback(oldList, activity.detailItems)).dispatchUpdatesTo(activity.detailAdapter);

        // Runs only after all three recommendation and comment requests have finished, for
        // articles opened from a big-picture comment and shown in native mode. Both scroll actions
        // are posted 500 ms after the diff has been dispatched.
        if (activity.pendingRequests == 0) {
            final int mode = activity.pageMode;
            if (activity.isFromBigPictureComment && activity.isWebMode) {
                if (mode == 0) {
                    RecyclerView recyclerView = activity.detailRecyclerView;
                    if (recyclerView != null) {
                        recyclerView.postDelayed(new NewsDetailScrollTask(activity, 1), 500L);
                    }
                    CommentBottomView bottomView = activity.commentBottomView;
                    if (bottomView != null) {
                        bottomView.showCommentDialog();
                    }
                } else {
                    RecyclerView recyclerView = activity.detailRecyclerView;
                    if (recyclerView != null) {
                        recyclerView.postDelayed(activity::scrollToCommentSection, 500L);
                    }
                }
            }
        }
    }

    /**
     * Logs one request outcome. The elapsed time is measured from startTime, type 1 is labelled
     * "Static" and any other type "Dynamic", and "push" is attached only when fromPush is true.
     */
    public static void reportRequestResult(String itemId, int type, @Nullable Throwable error, long startTime,
                                         boolean success, boolean fromPush) {
        AnalyticsReporter.report(new Report.Builder().action(success ? "request_news_success" : "request_news_fail")
                .actionParam(NetworkUtils.getExceptionName(error)).intervalTime(System.currentTimeMillis() - startTime)
                .channelId(NetworkUtils.getNetworkTypeName()).itemId(itemId)
                .refer(type == 1 ? "Static" : "Dynamic").followTopics(fromPush ? "push" : null).build());
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Any exception from locking the activity to portrait is printed and ignored, so
            // creation goes on.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must run before the views are wired, because isFromPushMessage, isFromBigPictureComment
        // and intentArticle decide the icons, listeners and padding below.
        readIntentExtras();

        // Push-specific scroll listeners and the close button are installed only when this remote
        // flag and isFromPushMessage are both true.
        mIsNewPushMode = FirebaseRemoteConfig.getInstance().getBoolean("new_push_mode");
        setContentView(R.layout.more_activity_news_detail);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0);
            StatusBarUtils.setStatusBarLightMode(this);
        }

        // The caller always gets RESULT_OK with the starting intent returned unchanged.
        setResult(Activity.RESULT_OK, getIntent());

        AppCompatImageView img_back = findViewById(R.id.img_back);
        img_back.setImageResource(isFromPushMessage ? R.drawable.ic_icons_close
                : R.drawable.ic_back_svg);
        img_back.setOnClickListener(this);
        fontButton = findViewById(R.id.text_font);
        fontButton.setOnClickListener(this);
        moreButton = findViewById(R.id.img_more);
        moreButton.setOnClickListener(this);

        headerViewPager = findViewById(R.id.nestedScrollContainer);
        if (isFromPushMessage && mIsNewPushMode) {
            headerViewPager.setOnScrollListener(new HeaderPagerListener(this));
        }

        detailRecyclerView = findViewById(R.id.detail_recycler_view);
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Change animations are turned off, so items changed by a diff are rebound in place
        // instead of cross-faded.
        SimpleItemAnimator itemAnimator = new NoSnapItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        detailRecyclerView.setItemAnimator(itemAnimator);
        detailRecyclerView.addOnScrollListener(new ImageAutoLoadScrollListener());

        reportedRecommendCount = 0;

        headerViewPager.setScrollStatusListener(new OfflineArticleLoader(this, 1));
        headerViewPager.setCurrentScrollableContainer(new NewsDetailViewListener(this));
        videoContainer = findViewById(R.id.videoContainer);

        contentContainer = findViewById(R.id.content_container);
        if (!isFromPushMessage) {
            contentContainer.setBackgroundColor(ResourceUtils.getColor(this, R.color.windowBackground));
        }

        loadingView = findViewById(R.id.loading_view);
        loadingView.setOnClickListener(new HistoryClickHandler(this));

        commentBottomView = findViewById(R.id.bottom_comment_view);
        commentBottomView.setBackground(null);
        commentBottomView.setActivity(this);
        // The comment bar is bound from the intent article before any loading starts. On a fresh
        // create article is still null, so a big-picture-comment launch with originalMode 1 opens
        // the comment page with the intent article.
        if (intentArticle != null) {
            commentBottomView.bindData(intentArticle, "refer_article_detail", new CommentBottomListener(this));

            if (isFromBigPictureComment) {
                if (intentArticle.originalMode == 1) {
                    if (article != null) {
                        OriginalCommentPageActivity.start(this, article, false);
                    } else {
                        OriginalCommentPageActivity.start(this, intentArticle, false);
                    }
                }
            }
        }

        newsWebView = findViewById(R.id.news_details_web_view);
        newsWebView.installBridge(this);

        ViewStub vs_web_mode_web_view_stub = findViewById(R.id.web_mode_web_view_stub);
        // webModeWebView is null on a fresh create, so the stub is inflated exactly once here. The
        // lookups below rely on webModeView having been set.
        if (webModeWebView == null) {
            webModeView = vs_web_mode_web_view_stub.inflate();
        }
        webProgressBar = webModeView.findViewById(R.id.progressBar);
        webModeContainer = webModeView.findViewById(R.id.fl_web_view_container);
        webModeWebView = webModeView.findViewById(R.id.web_mode_web_view);

        if (isFromPushMessage && mIsNewPushMode) {
            findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
            webModeWebView.setOnScrollListener(new NewsDetailWebListener(this));
        }


        // Push launches get 12 dp bottom padding and a transparent page WebView background;
        // refreshContentMode reapplies the padding in native mode.
        if (isFromPushMessage) {
            webModeContainer.setPadding(0, 0, 0, DensityUtils.dp2px(this, 12));
            webModeWebView.setBackgroundColor(Color.TRANSPARENT);
        }

        webModeWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        originalRelatedContainer = webModeView.findViewById(R.id.original_related_news);
        originalRelatedRecycler = webModeView.findViewById(R.id.recyclerView);
        dotIndicator = webModeView.findViewById(R.id.dot_indicator_view);

        // The JS bridge is installed only when a WebViewWrapperService is registered; onDestroy
        // removes it from both WebViews.
        final WebViewWrapperService service = ServiceLocator.getService(WebViewWrapperService.class);
        if (service != null) {
            final AppModule config = new AppModule(false);
            config.modules.add(new DefaultJsModule());
            service.installJsBridge(this, webModeWebView, config, new NewsDetailChromeClient(this));
        }
        // Both views stay hidden until refreshContentMode decides which mode to show.
        commentBottomView.setVisibility(View.GONE);
        detailRecyclerView.setVisibility(View.GONE);

        adContainer = findViewById(R.id.ad_container_rl);
        adLayout = AdRequestHelper.loadAd(this, "newsDetailTop", new ContainerViewListener(this));

        listenPlayStub = findViewById(R.id.listen_play_item_view);
        // If a player service is already running, the player view is inflated once and synced with
        // the player's state. Otherwise an existing player view is told to stop; on a fresh create
        // it is still null, so nothing happens.
        PlayerControl player = PlayerServiceConnector.getInstance().service;
        if (player != null) {
            if (audioPlayerView == null) {
                ViewStub playerView = findViewById(R.id.listening_audio_player_view);
                audioPlayerView = (AudioPlayerView) playerView.inflate();
            }
            audioPlayerView.setPlayer(player);
            audioPlayerView.setPlayState(player.getRepeatMode());
            audioPlayerView.updateProgress(player.getProgressPercentage());
            audioPlayerView.show();
            if (player.isPlaying()) {
                audioPlayerView.getCurrentPosition();
            }
        } else {
            if (audioPlayerView != null) {
                audioPlayerView.stopPlayback();
            }
        }
        updateAudioPlayerState();

        // Six event-bus subscriptions route payloads to DetailEventConsumer or
        // OfflineArticleUpdater, and the mode number picks the handler. Three of them are composed
        // with IoSchedulerTransformer. All six go into disposables, which onDestroy disposes.
        EventBus eventBus = EventBus.Holder.INSTANCE;
        Disposable disposable1 = eventBus.observe(TimedFlagPayload.class).subscribe(new DetailEventConsumer(this, 0));
        Disposable disposable2 = eventBus.observe(CommentPayload.class).subscribe(new OfflineArticleUpdater(this, 0));
        Disposable disposable3 = eventBus.observe(ProgressHolder.class).compose(IoSchedulerTransformer.INSTANCE).subscribe(
                new DetailEventConsumer(this, 1));
        Disposable disposable4 = eventBus.observe(StringPair.class).compose(IoSchedulerTransformer.INSTANCE).subscribe(
                new OfflineArticleUpdater(this, 1));
        Disposable disposable5 = eventBus.observe(CountHolder.class).compose(IoSchedulerTransformer.INSTANCE).subscribe(
                new DetailEventConsumer(this, 2));
        // Several methods create disposables lazily, so whichever runs first creates it.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        Disposable disposable6 = eventBus.observe(CommentListBase.class).subscribe(new OfflineArticleUpdater(this, 2));
        disposables.addAll(disposable1, disposable2, disposable3, disposable4, disposable5, disposable6);

        // Runs last, because refreshContentMode and loadArticle may touch any of the views wired
        // above.
        loadInitialContent();

        SharedPreferences newsPrefs = PrefsCache.getNewsPrefs();
        // Example: a stored 2 becomes 3 and is saved; a stored 3 becomes 4, fails the check and
        // stays 3 in preferences.
        int openCount = newsPrefs.getInt(SP_KEY_NEWS_DETAIL_ACTIVITY_OPEN_COUNT, 0);
        openCount++;
        if (openCount <= REMOTE_CONFIG_MAX_OPEN_ACTIVITY_COUNT) {
            newsPrefs.edit().putInt(SP_KEY_NEWS_DETAIL_ACTIVITY_OPEN_COUNT, openCount).apply();
        }
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // Reapplies the window background colour after a skin change. Push launches are skipped
        // because their content container never gets this background.
        if (!isFromPushMessage) {
            View view = contentContainer;
            if (view != null) {
                view.setBackgroundColor(ResourceUtils.getColor(this, R.color.windowBackground));
            }
        }
    }

    /**
     * In native mode, stops the audio player view when the player's current playlist id equals
     * this article's id. In page mode it does nothing, and so it does when no service is
     * connected.
     */
    public final void updateAudioPlayerState() {
        if (!isWebMode && audioPlayerView != null) {
            PlayerControl player = PlayerServiceConnector.getInstance().service;
            if (player != null && TextUtils.equals(player.getCurrentPlaylistId(), newsId)) {
                audioPlayerView.stopPlayback();
            }
        }
    }

    /**
     * isWebMode is reset from ReaderModeConfig on every call, even when there is no intent.
     * Missing extras fall back to false or null.
     */
    public final void readIntentExtras() {
        isWebMode = ReaderModeConfig.readerMode;
        Intent intent = getIntent();
        if (intent != null) {
            isFromPushMessage = intent.getBooleanExtra("start_push_from_message", false);
            activityFrom = intent.getStringExtra("ACTIVITY_FROM");
            newsId = intent.getStringExtra("key_news_id");
            sid = intent.getStringExtra("sid");
            channelId = intent.getStringExtra("channel_id");
            playListName = getIntent().getStringExtra(EXTRA_PLAY_LIST_NAME);
            isFromBigPictureComment = intent.getBooleanExtra("is_from_big_picture_comment", false);
            intentArticle = intent.getParcelableExtra("article");
            // An offline article in the intent forces offline mode; otherwise the
            // "key_offline_mode" extra decides.
            if (intentArticle != null && intentArticle.isOffline) {
                isOfflineMode = true;
            } else {
                isOfflineMode = intent.getBooleanExtra("key_offline_mode", false);
            }
            mIsLocalArticle = intent.getBooleanExtra("is_local", false);
        }
    }

    public final void setActionButtonsEnabled(boolean enabled) {
        fontButton.setEnabled(enabled);
        moreButton.setEnabled(enabled);
    }

    /**
     * Applies the current isWebMode. In page mode it loads originUrl into webModeWebView and hides
     * the native views. In native mode it shows the list and loads the article if none is bound
     * yet. The comment bar is set last, for both branches.
     */
    public void refreshContentMode() {
        if (!isWebMode) {
            // Under a monkey test on a restricted channel, page mode closes the activity unless
            // remote config allows it.
            if (MonkeyUtils.isMonkeyTest() && RestrictedChannels.isRestricted()
                    && !FirebaseRemoteConfig.getInstance().getBoolean("allow_monkey_web_view")) {
                finish();
                return;
            }

            //验证来源地址
            if (originUrl == null && article == null) {
                // With no origin URL and no article yet, page mode hands off to loadArticle;
                // bindArticleView later sets originUrl and calls back into this method.
                loadArticle();
                return;
            }
            // Page mode hides the font button, since font sizing only applies to the template
            // rendering.
            fontButton.setVisibility(View.GONE);
            setActionButtonsEnabled(true);
            updateAudioPlayerState();

            if (originUrl == null) {
                if (intentArticle != null && !TextUtils.isEmpty(intentArticle.originUrl)) {
                    originUrl = intentArticle.originUrl;
                    saveArticleToCache(intentArticle);
                }
            }
            webModeWebView.loadUrl(originUrl);

            detailRecyclerView.setVisibility(View.GONE);

            View view_full = findViewById(R.id.view_full);
            view_full.setVisibility(View.GONE);

            newsWebView.setVisibility(View.GONE);

            webModeContainer.setVisibility(View.VISIBLE);

        } else {
            // Switching to native mode resets the header pager to the top before the page
            // container is hidden.
            headerViewPager.scrollTo(0, 0);

            webModeContainer.setVisibility(View.GONE);

            if (isFromPushMessage) {
                webModeContainer.setPadding(0, 0, 0, DensityUtils.dp2px(this, 12));
            }

            detailRecyclerView.setVisibility(View.VISIBLE);
            originalRelatedContainer.setVisibility(View.GONE);
            webProgressBar.setVisibility(View.GONE);

            // Loads only when no article is bound, so switching back from page mode does not fetch
            // again.
            if (article == null) {
                loadArticle();
            }
            fontButton.setVisibility(View.VISIBLE);
        }
        // The comment bar is shown only in native mode and only when not offline.
        commentBottomView.setVisibility(!isOfflineMode && isWebMode ? View.VISIBLE : View.GONE);
    }


    /**
     * Picks the article source. Non-local articles that are not preloaded come either from the
     * offline route or from the network. Local or preloaded ones come from FeedManager or
     * ArticleNavigator's cache, falling back to the network when the id or body is missing. Each
     * route ends in bindArticleView.
     */
    public final void loadArticle() {
        // An empty newsId is a hard precondition and throws instead of loading.
        if (TextUtils.isEmpty(newsId)) {
            throw new IllegalArgumentException("article id cannot null!");
        }
        // The font and more buttons stay disabled until an article has been bound.
        setActionButtonsEnabled(false);
        ArticleCache cache = ArticleCache.getInstance();
        String sListId = playListName;
        // Asserts the main thread; ArticleCache's map is read and written right after without
        // other guarding.
        StateChecks.checkState(Looper.myLooper() == Looper.getMainLooper());
        List<ListArticle> currentList = cache.articleLists.get(sListId);
        // An empty list is stored for an unknown playlist key, so later lookups under the same key
        // find it.
        if (currentList == null) {
            currentList = new ArrayList<>();
            cache.articleLists.put(sListId, currentList);
        }
        cachedArticles.clear();
        if (!currentList.isEmpty()) {
            cachedArticles.addAll(currentList);
        }
        if (!mIsLocalArticle && (intentArticle == null || !intentArticle.isPreLoad)) {
            if (isOfflineMode) {
                // An offline article in the intent is bound right away; otherwise
                // OfflineArticleLoader (mode 0) produces it and OfflineArticleUpdater (mode 3)
                // receives the result.
                if (intentArticle != null && intentArticle.isOffline) {
                    article = intentArticle;
                    commentBottomView.setVisibility(View.GONE);
                    moreButton.setVisibility(View.GONE);
                    setActionButtonsEnabled(true);
                    bindArticleView(false);
                    saveArticleToCache(article);
                } else {
                    loadingView.showLoading("");
                    Observable observable = Observable.create(new OfflineArticleLoader(this, 0));
                    final Disposable subscribe = observable.compose(ResponseTransformer.INSTANCE).subscribe(new OfflineArticleUpdater(this, 3));
                    if (disposables == null) {
                        disposables = new CompositeDisposable();
                    }
                    disposables.add(subscribe);
                }
                // The comment bar and more button are hidden on both offline routes, including
                // while the async load is still running.
                commentBottomView.setVisibility(View.GONE);
                moreButton.setVisibility(View.GONE);
                return;
            } else {
                moreButton.setVisibility(View.VISIBLE);
                loadArticleFromNetwork();
                return;
            }
        }
        loadingView.showLoading("");
        article = FeedManager.findArticleById(newsId);
        if (article == null) {
            article = ArticleNavigator.loadArticleFromCache(newsId);
        }
        // A cached article counts only if it has both an id and a body; otherwise it is fetched
        // from the network.
        if (article != null && !TextUtils.isEmpty(article.id) && !TextUtils.isEmpty(article.body)) {
            saveArticleToCache(article);
            bindArticleView(false);
            setActionButtonsEnabled(true);
        } else {
            loadArticleFromNetwork();
        }
    }

    /**
     * Shows the loading view and fetches the article by newsId. ArticleObserver receives this
     * activity and the time at subscription.
     */
    public final void loadArticleFromNetwork() {
        loadingView.showLoading("");
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        apiService.getContentStatic(newsId)
                .compose(ResponseTransformer.INSTANCE)
                .compose(SchedulerTransformer.INSTANCE)
                .subscribe(new ArticleObserver(this, System.currentTimeMillis()));
    }

    /**
     * Linear search by id. Example: for ids [a, b, c] and "b" it returns 1. It returns -1 for a
     * null or empty list, a null id or no match.
     */
    public final int findArticleIndex(List<ListArticle> articleList, String articleId) {
        if (articleList == null || articleList.isEmpty() || articleId == null) {
            return -1;
        }
        for (int i = 0; i < articleList.size(); i++) {
            ListArticle feedArticle = articleList.get(i);
            if (TextUtils.equals(articleId, feedArticle.id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The latch is created before the request, so anything awaiting it blocks until the result has
     * been copied. A non-null list replaces relatedArticles on the audio executor thread; a null
     * list leaves it unchanged but still releases the latch.
     */
    public final void loadFeedAudioList(ListArticle article) {
        audioListLatch = new CountDownLatch(1);
        String id = article.id;
        DataCallback callback = new PlaylistCallback();
        ApiFactory.getService(ApiService.class).getFeedAudioList(id).enqueue(new AudioListCallback(this, callback));
    }

    /**
     * Receives the article's audio list: it is copied into relatedArticles and the latch released
     * on the audio executor, and then, once the latch is down and the player service connected,
     * handed to the player as this screen's playlist (a_2 case 14).
     */
    public class PlaylistCallback implements DataCallback {
        public final NewsDetailActivity outer = NewsDetailActivity.this;

        @Override
        public void onGetData(Object data) {
            List list = (List) data;
            ThreadPoolExecutor executor = (ThreadPoolExecutor) CompositeLoader.getInstance().loaders;
            executor.execute(() -> {
                if (list != null) {
                    synchronized (relatedArticles) {
                        relatedArticles.clear();
                        relatedArticles.addAll(list);
                    }
                }
                audioListLatch.countDown();
            });
            if (list != null) {
                executor.execute(new androidx.constraintlayout.motion.widget.a_2(this, list));
            }
        }

        @Override
        public void onFailure(Throwable e) {
        }
    }

    /**
     * Only for originalMode 0. Starts three requests (recommendations, hot comments, all comments)
     * and sets pendingRequests to match. isListenArticle picks the listen-specific recommendation
     * endpoint.
     */
    public final void loadRecommendations(boolean isListenArticle) {
        if (article.originalMode == 0) {
            pendingRequests = 3;
            final ApiService service = ApiFactory.getService(ApiService.class);
            final Call<BaseResponse<List<ListArticle>>> recommendCallRequest =
                    isListenArticle ? service.getRecommendListenArticles(null, newsId) : service.getRecommendArticles(newsId);
            recommendCallRequest.enqueue(new RecommendLoadCallback(this));
            apiService.getHotComments(topicId).enqueue(new CommentListCallback(this));
            apiService.getAllComments(topicId, null, null, "3").enqueue(new MatchPostInfoCallback(this, false));
        }
    }

    /**
     * Called by NewsWebView when the template has finished rendering; it ends the loading state
     * begun by loadArticle.
     */
    @Override
    public void onRenderDone() {
        loadingView.hide();
    }


    /**
     * Shared end point of every loading route: builds the audio panel, settles isWebMode, binds
     * the comment bar, appends list items, loads the template, and, unless offline or fromCache,
     * starts the recommendation requests.
     */
    public final void bindArticleView(boolean fromCache) {
        // Loading results can arrive after the activity has gone away, so binding stops here in
        // that case.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (article.isAudio && listenPlayStub != null) {
            // The listen panel stub is inflated and its views looked up only once; the progress
            // spinner is tinted to charcoal grey.
            if (listenPlayView == null) {
                listenPlayView = listenPlayStub.inflate();
                listenPlayButton = listenPlayView.findViewById(R.id.listening_detail_play_view);
                listenDownloadContainer = listenPlayView.findViewById(R.id.listening_detail_download_container);
                listenSizeView = listenPlayView.findViewById(R.id.listening_detail_size_view);
                listenDurationView = listenPlayView.findViewById(R.id.listening_detail_duration_view);
                listenLoadingContainer = listenPlayView.findViewById(R.id.listening_detail_loading_container);
                listenCountView = listenPlayView.findViewById(R.id.listenNum);
                listenCountIcon = listenPlayView.findViewById(R.id.ivNum);
                ProgressBar progressBar = listenPlayView.findViewById(R.id.listening_detail_progressbar);
                Drawable progressDrawable = progressBar.getIndeterminateDrawable();
                if (progressDrawable != null) {
                    progressDrawable.setColorFilter(ContextCompat.getColor(progressBar.getContext(),
                            R.color.charcoal_grey), PorterDuff.Mode.SRC_IN);
                }
            }
            TextView text = listenPlayView.findViewById(R.id.news_listening_view);
            if (TextUtils.equals("en", CountryManager.getLanguage())) {
                text.setText(R.string.news_listening_text);
            } else {
                text.setText(R.string.listen);
            }
            final ListArticle article1 = article;
            if (article1.isAudio && article1.audioVO != null) {
                // A positive listen count is shown in K format; zero or less hides both the count
                // and its icon.
                if (article1.audioVO.viewNum > 0) {
                    listenCountView.setText(FormatUtils.formatIntK(article1.audioVO.viewNum));
                } else {
                    listenCountIcon.setVisibility(View.GONE);
                    listenCountView.setVisibility(View.GONE);
                }

                PlayerControl player1 = PlayerServiceConnector.getInstance().service;
                // The article counts as playing only when the player is prepared and its current
                // playlist id equals the article id.
                if (player1 != null) {
                    article1.isAudioPlaying = player1.isPrepared() && TextUtils.equals(article1.id, player1.getCurrentPlaylistId());
                } else {
                    article1.isAudioPlaying = false;
                }

                if (article1.isAudioPlaying) {
                    listenPlayButton.setImageResource(R.drawable.svg_detail_listening_pause);
                } else {
                    listenPlayButton.setImageResource(R.drawable.svg_detail_listening_play);
                }
                listenPlayButton.setTag(article1);
                listenPlayButton.setOnClickListener(new ArticleClickListener(this, article1));
                String audioTime = AudioFormatUtils.formatDuration(
                        article1.audioVO.audioTime);
                listenDurationView.setText(audioTime);
                String audioDownloadText = AudioFormatUtils.formatSize(
                        article1.audioVO.audioSize);
                listenSizeView.setText(audioDownloadText);
                listenDownloadContainer.setOnClickListener(new ActionClickListener(this, article1));
            }
        }
        isAudioArticle = article.isAudio;

        initTitleAuthorPanel();

        topicId = article.topicId;

        // ArticleSettings fields are filled as follows: source takes the body, scheme the title,
        // path the publisher name, theme the origin URL, language the publisher logo and fontSize
        // the relative post time.
        webViewData = new ArticleSettings();
        webViewData.source = article.body;
        webViewData.scheme = article.title;
        ArticleSource publisher = article.publisher;
        if (publisher != null) {
            webViewData.path = publisher.name;
        } else {
            webViewData.path = null;
        }
        webViewData.theme = article.originUrl;
        webViewData.host = "https://www.app-host.example/android_asset/news_template/news_template.html";
        if (publisher != null && !TextUtils.isEmpty(publisher.logo)) {
            webViewData.language = article.publisher.logo;
        } else {
            webViewData.language = null;
        }
        originUrl = article.originUrl;
        webViewData.query = TimeUtils2.formatRelativeTime(article.postTime);
        // Mode decision, skipped offline. Push launches always end in native mode. Otherwise a
        // non-audio article whose URL is not a fast-mode URL switches to page mode for a sensitive
        // publisher name, originalMode 1 with an origin URL, or a sensitive URL host; if none
        // match it keeps its current mode. Audio or fast-mode articles are forced to native mode.
        if (!isOfflineMode) {
            try {
                if (isFromPushMessage) {
                    // For original push articles, the native container is capped at 570 dp and a
                    // view-full button is shown, which switches to page mode via
                    // refreshContentMode.
                    if (article.originalMode == 1) {
                        View web_container = findViewById(R.id.web_container);
                        ViewGroup.LayoutParams params = web_container.getLayoutParams();
                        params.height = DensityUtils.dp2px(this, 570);
                        web_container.setLayoutParams(params);

                        findViewById(R.id.view_full).setVisibility(View.VISIBLE);
                        findViewById(R.id.view_full_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsReporter.reportItemAction(new Report.Builder(), newsId, "button_click", "push_article_detail_view_full");
                                if (article.originalMode == 1) {
                                    isWebMode = false;
                                    refreshContentMode();
                                }
                            }
                        });
                    } else {
                        View web_container = findViewById(R.id.web_container);
                        ViewGroup.LayoutParams params = web_container.getLayoutParams();
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        web_container.setLayoutParams(params);
                        findViewById(R.id.view_full).setVisibility(View.GONE);
                    }
                    isWebMode = true;
                } else if (!article.isAudio && !ArticleSettings.isFastModeUrl(webViewData.theme)) {
                    if (article.publisher != null && FeedManager.isSensitivePublisher(article.publisher.name)) {
                        isWebMode = false;
                    } else if (!TextUtils.isEmpty(article.originUrl) && article.originalMode == 1) {
                        isWebMode = false;
                    } else if (article.originUrl != null) {
                        Uri uri = Uri.parse(article.originUrl);
                        if (uri != null && FeedManager.isSensitivePublisher(uri.getHost())) {
                            isWebMode = false;
                        }
                    }
                } else {
                    isWebMode = true;
                }
                // Any exception from the mode decision or from refreshContentMode is printed and
                // swallowed, so binding continues with the list setup below.
                refreshContentMode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // In native mode, both actions scroll to the comment section; writing returns false so the
        // bar still opens its own input. In page mode, the comment page is opened, with writing
        // enabled for interceptWrite.
        commentBottomView.bindData(article, "refer_article_detail", new CommentBottomView.CommentActionListener() {
            @Override
            public boolean interceptWrite() {
                if (isWebMode) {
                    scrollToCommentSection();
                    return false;
                }
                openComments(NewsDetailActivity.this, true);
                return true;
            }

            @Override
            public boolean onCommentClick() {
                if (isWebMode) {
                    scrollToCommentSection();
                    return true;
                }
                openComments(NewsDetailActivity.this, false);
                return true;
            }
        });

        // Falls back to a fixed playlist key when the intent did not name one.
        if (TextUtils.isEmpty(playListName)) {
            playListName = "FEED_LIST_PREFIX";
        }

        // Items are appended, not replaced: special coverage (4), header (2), source (3) and the
        // bottom holder (5), each only if its condition holds. onNewIntent clears detailItems
        // before the next article is bound.
        if (article.specialCoverageVO != null ||
                (article.topicVO != null
                        && article.topicVO.getTopicList() != null
                        && article.topicVO.getTopicList().size() > 0)) {
            specialCoverageItem = new ValueHolder<>();
            specialCoverageItem.value = article;
            specialCoverageItem.position = 4;
            detailItems.add(specialCoverageItem);
        }
        if (TextUtils.isEmpty(article.headerLogoUrl) && !(isFromPushMessage && article.originalMode == 1)) {
            headerItem = new ValueHolder();
            headerItem.position = 2;
            detailItems.add(headerItem);
        }
        if (article.sourceType == 1 && !(isFromPushMessage && article.originalMode == 1)) {
            sourceItem = new ValueHolder<>();
            sourceItem.position = 3;
            sourceItem.value = article.getId();
            detailItems.add(sourceItem);
        }

        if (!isOfflineMode) {
            ArticleHolder articleHolder = new ArticleHolder();
            articleHolder.article = article;
            bottomHolder = new ValueHolder<>();
            bottomHolder.value = articleHolder;
            bottomHolder.position = 5;
            detailItems.add(bottomHolder);
        }

        // The adapter is created once around detailItems; later binds only notify it.
        if (detailAdapter == null) {
            detailAdapter = new NewsDetailAdapter(this, detailItems, article, isOfflineMode);
            detailRecyclerView.setAdapter(detailAdapter);
        } else {
            detailAdapter.notifyDataSetChanged();
        }

        newsWebView.loadContent(webViewData, isOfflineMode);

        // Offline articles and fromCache binds do not start the recommendation and comment
        // requests, so pendingRequests keeps its previous value.
        if (!isOfflineMode && !fromCache) {
            loadRecommendations(article.isSummary);
        }
        //上报源头
        if (article.publisher != null) {
            AnalyticsReporter.logEvent3("news_detail_src", "publisher", article.publisher.name);
        }
    }

    /**
     * Looks the panel up on the first call. Every call binds it to the current article, or hides
     * it when article is null.
     */
    public final void initTitleAuthorPanel() {
        if (titleAuthorPanel == null) {
            titleAuthorPanel = findViewById(R.id.title_author_panel);
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
        }
        if (article != null) {
            titleAuthorPanel.bind(this, article, isFromPushMessage);
        } else {
            titleAuthorPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the article to history in the background; nothing waits for it and errors are not
     * observed.
     */
    public final void saveArticleToCache(final ListArticle article) {
        Observable io = Observable.create(new ArticleHistorySaver(article, 0));
        io.compose(BackgroundTransformer.INSTANCE).subscribe();
    }

    /**
     * Reports each visible recommendation view once. It skips entirely when every recommendation
     * has been reported and the last scan was under 500 ms ago. Example: with 4 recommends all
     * reported and a scan 200 ms ago, it returns at once; with only 3 reported, it scans again.
     */
    public final void reportVisibleRecommends() {
        if (reportedRecommendCount >= recommendItems.size() && Math.abs(System.currentTimeMillis() - mReportTime) < 500) {
            return;
        }
        mReportTime = System.currentTimeMillis();

        Rect bound = new Rect();
        // Only the first 10 attached children are checked. The boolean tag on each view prevents
        // it from being reported twice.
        for (int i = 0; i < 10 && i < detailRecyclerView.getChildCount(); i++) {
            View view = detailRecyclerView.getChildAt(i);
            if (view != null && view.getLocalVisibleRect(bound)) {
                if (view instanceof ExConstraintLayout) {
                    if (view.getTag() instanceof ListArticle) {
                        Object isReport = view.getTag(R.id.list_recommend_report_status);
                        if (!(isReport instanceof Boolean) || !((boolean) isReport)) {
                            ListArticle article = (ListArticle) view.getTag();
                            AnalyticsReporter.report(new Report.Builder()
                                    .title(article.title)
                                    .itemId(article.id)
                                    .action("01")
                                    .refer("recommond")
                                    .progress(String.valueOf(article.indexOfRecommend))
                                    .actionParam("webmode_" + article.indexOfRecommend)
                                    .sourceType("0")
                                    .build());
                            reportedRecommendCount++;
                            view.setTag(R.id.list_recommend_report_status, true);
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns false when cachedArticles is null, so only an existing empty list counts as empty.
     */
    public final boolean isCachedListEmpty() {
        return cachedArticles != null && cachedArticles.isEmpty();
    }

    /**
     * For an original intent article with an origin URL, originUrl is seeded so refreshContentMode
     * can open the page without loading the article. isWebMode is then true only for fast-mode
     * URLs.
     */
    public final void loadInitialContent() {
        if (intentArticle != null && intentArticle.originalMode == 1 && !TextUtils.isEmpty(intentArticle.originUrl)) {
            originUrl = intentArticle.originUrl;
            isWebMode = ArticleSettings.isFastModeUrl(originUrl);
            saveArticleToCache(intentArticle);
        }
        refreshContentMode();
    }


    /**
     * Reports visible recommends before the list moves, then posts NewsDetailScrollTask mode 0 to
     * the header pager after 50 ms.
     */
    public final void scrollToDetailItem(int position) {
        reportVisibleRecommends();
        detailRecyclerView.scrollToPosition(position);

        if (newsWebView != null) {
            headerViewPager.postDelayed(new NewsDetailScrollTask(this, 0), 50);
        }
    }

    /**
     * Scrolls to the first item tagged 7, 8 or 9. If none is present, it does nothing.
     */
    public void scrollToCommentSection() {
        for (int i = 0; i < detailItems.size(); i++) {
            ValueHolder item = detailItems.get(i);
            if (item.position == 9
                    || item.position == 7
                    || item.position == 8) {
                scrollToDetailItem(i);
                return;
            }
        }
    }

    /**
     * True only when a player service exists and its playlist name equals this activity's
     * playListName.
     */
    public final boolean isPlayingThisPlaylist() {
        PlayerControl player = PlayerServiceConnector.getInstance().service;
        return player != null && TextUtils.equals(player.getPlayListName(), playListName);
    }

    @Override
    public void finish() {
        // The push slide-out animation is applied after super.finish.
        super.finish();

        if (isFromPushMessage) {
            overridePendingTransition(0, R.anim.push_bottom_out);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            if (isFromPushMessage) {
                AnalyticsReporter.reportItemAction(new Report.Builder(), newsId, "button_click", "push_article_detail_close");
            }
            // Calls the superclass back handling directly, bypassing this class's onBackPressed
            // and its WebView history and fullscreen handling.
            super.onBackPressed();
        } else if (id == R.id.img_more) {
            // With no article loaded yet, the report screen gets a bare ListArticle holding only
            // newsId and sourceType 0.
            if (article == null) {
                ListArticle a = new ListArticle();
                a.id = newsId;
                a.sourceType = 0;
                ReportActivity.startReportIfVisible(this, a, channelId, true);
            } else {
                ReportActivity.startReportIfVisible(this, article, channelId, true);
            }
        } else if (id == R.id.text_font && isWebMode) {
            if (fontSizePopup != null) {
                fontSizePopup.showAsDropDown(fontButton);
            } else if (webViewData != null) {
                RelativeLayout view1 = new FontSizePanel(this, webViewData, this);
                if (isOfflineMode) {
                    view1.setBackgroundResource(R.drawable.pop_news_detail_font_size_offline);
                } else {
                    view1.setBackgroundResource(R.drawable.pop_news_details_font_size);
                }

                fontSizePopup = new PopupWindow(view1, DensityUtils.dp2px(this, 276), DensityUtils.dp2px(this, 90), true);
                fontSizePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fontSizePopup.showAsDropDown(fontButton);
                fontSizePopup.setFocusable(true);
                fontSizePopup.setOutsideTouchable(true);
            }
        }
    }

    /**
     * Reapplies the title panel font and reloads the template so the body picks up the new size.
     */
    @Override
    public void onFontSizeChanged() {
        titleAuthorPanel.applyFontSize();
        if (newsWebView != null) {
            newsWebView.reload();
        }
    }

    /**
     * On the first call, sets up the horizontal carousel and starts its auto-loop. Later calls
     * only swap the articles. Either way, it then shows or hides the container.
     */
    public final void showOriginalRelatedNews(final List<ListArticle> articles) {
        if (relatedNewsAdapter == null) {
            relatedNewsAdapter = new OriginalRelatedNewsAdapter(this, articles);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            originalRelatedRecycler.setLayoutManager(linearLayoutManager);
            originalRelatedRecycler.setAdapter(relatedNewsAdapter);
            originalRelatedRecycler.setItemViewCacheSize(10);
            // Auto-loop the related news carousel
            AutoScrollController controller = new AutoScrollController();
            RecyclerView recyclerView = originalRelatedRecycler;
            recyclerView.addOnScrollListener(new AutoLoopScrollListener(controller));
            // The scroll target is built with a 3000 ms value. The loop task is first posted with
            // the target's getInterval(), or 2000 ms if targetRef yields null.
            RecyclerScrollTarget scrollTarget = new RecyclerScrollTarget(recyclerView, controller, 3000L);
            controller.target = scrollTarget;
            AutoScrollController.ScrollRunnable loopTask = new AutoScrollController.ScrollRunnable(scrollTarget);
            controller.loopTask = loopTask;
            AutoScrollTarget currentTarget = loopTask.targetRef.get();
            if (currentTarget != null) {
                View targetView = currentTarget.getView();
                if (targetView != null) {
                    AutoScrollTarget latestTarget = loopTask.targetRef.get();
                    targetView.postDelayed(loopTask, latestTarget == null ? 2000L : latestTarget.getIntervalMillis());
                }
            }
        } else {
            relatedNewsAdapter.updateArticles(articles);
        }
        // The carousel is shown, with a slide-in animation, only in page mode with a visible
        // comment bar; otherwise it is hidden.
        if (!isWebMode && commentBottomView.getVisibility() == View.VISIBLE) {
            originalRelatedContainer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in));
            originalRelatedContainer.setVisibility(View.VISIBLE);
            // PagerSnapHelper.attachToRecyclerView throws if another OnFlingListener is already
            // set, so any existing one is cleared first.
            originalRelatedRecycler.setOnFlingListener(null);
            // Dots are only used for exactly three articles; for any other count the indicator is
            // hidden.
            if (articles.size() == 3) {
                dotIndicator.setSelected(0);
            } else {
                dotIndicator.setVisibility(View.GONE);
            }
            originalRelatedRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // The first fully visible index selects the dot and reports that article's
                    // exposure once, using isClicked as the flag. Indices outside the list,
                    // including -1 during a swipe, are ignored.
                    int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < articles.size()) {
                        if (articles.size() == 3) {
                            switch (firstVisibleItemPosition) {
                                case 0:
                                    dotIndicator.setSelected(0);
                                    break;
                                case 1:
                                    dotIndicator.setSelected(1);
                                    break;
                                case 2:
                                    dotIndicator.setSelected(2);
                                    break;
                            }
                        }
                        ListArticle article1 = articles.get(firstVisibleItemPosition);
                        if (article1 != null && !article1.isClicked) {
                            article1.isClicked = true;
                            AnalyticsReporter.report(new Report.Builder().action("01").sourceType("0")
                                    .title(article1.title).itemId(article1.id)
                                    .progress(String.valueOf(article1.indexOfRecommend))
                                    .refer("recommend")
                                    .actionParam("webmode_" + article1.indexOfRecommend).build());
                        }
                    }
                }
            });
            new PagerSnapHelper().attachToRecyclerView(originalRelatedRecycler);
        } else {
            originalRelatedContainer.setVisibility(View.GONE);
        }
    }

    /**
     * In native mode, back always finishes, leaving fullscreen first. In page mode it first steps
     * back through the WebView's history and finishes only when none is left.
     */
    @Override
    public void onBackPressed() {
        if (isWebMode) {
            if (isFullScreen) {
                exitFullScreen();
            }
            finish();
        } else if (webModeWebView.canGoBack()) {
            webModeWebView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            if (isFullScreen) {
                exitFullScreen();
            }
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reports the reading time since the last resume, only once a resume has been recorded and
        // time has moved forward.
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - mLastResumeTime;
        if (mLastResumeTime > 0 && intervalTime > 0) {
            String top = "";
            // The top label follows the same branches as loadArticle, so the report shows which
            // loading route was taken.
            if (!mIsLocalArticle && (intentArticle == null || !intentArticle.isPreLoad)) {
                if (isOfflineMode) {
                    if (intentArticle != null && intentArticle.isOffline)
                        top = "isOffline";
                    else
                        top = "mOfflineMode";
                } else {
                    top = "net";
                }
            } else {
                top = mIsLocalArticle ? "mIsLocalArticle" : "isPreLoad";
            }

            Report.Builder banner = new Report.Builder().channelId(channelId)
                    .itemId(newsId)
                    .sid(article != null && !TextUtils.isEmpty(article.sid) ? article.sid : sid)
                    .top(top)
                    .bottom(NetworkUtils.getNetworkTypeName())
                    .sourceType("0")
                    .action("03")
                    .progress(article != null ? article.isOffline ? "Offline" : "Online" : "")
                    .refer("refer_article_detail")
                    .followTopics(activityFrom)
                    .actionParam(isAudioArticle ? "listen" : null)
                    .intervalTime(intervalTime)
                    .progress(String.valueOf(1.0f));

            AnalyticsReporter.report(banner.build());
            // The event time is whole seconds. Example: 12500 ms gives 12.
            AnalyticsReporter.logEvent3(EVENT_NAME, "time", intervalTime / 1000);
        }
    }

    @Override
    public void onResume() {
        // If super.onResume throws, Activity's mCalled flag is set through reflection before going
        // on, and reflection failures are only printed.
        try {
            super.onResume();
        } catch (Exception e) {
            // Mark the super call as done so the framework does not throw afterwards
            try {
                Field field = Activity.class.getDeclaredField("mCalled");
                field.setAccessible(true);
                field.setBoolean(this, true);
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (NoSuchFieldException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }

        mLastResumeTime = System.currentTimeMillis();
        // The template WebView is resumed only in native mode.
        if (isWebMode && newsWebView != null) {
            newsWebView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Tears down, in order: the ad, every event-bus subscription, the JS bridges on both
        // WebViews, and a final exposure report.
        super.onDestroy();

        if (adLayout != null) {
            adLayout.destroyAd();
        }
        EventBus.disposeQuietly(disposables);
        final WebViewWrapperService service = ServiceLocator.getService(WebViewWrapperService.class);
        if (service != null) {
            if (newsWebView != null) {
                service.uninstallJsBridge(newsWebView);
            }
            if (webModeWebView != null) {
                service.uninstallJsBridge(webModeWebView);
            }
        }
        reportVisibleRecommends();

        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }

        // The location prompt is started 1 s later from the application context with
        // FLAG_ACTIVITY_NEW_TASK, because this activity is gone by then.
        if (LocationDialogPolicy.shouldShowLocationPrompt()) {
            ThreadUtils.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    Context context = BaseApp.getContext();
                    Intent intent = new Intent(context, GetLocationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApp.getContext().startActivity(intent);
                }
            }, 1000L);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reuses the instance for a new article. It rereads extras, clears the bound article, origin
     * URL and every item list, blanks the template WebView, then goes through loadInitialContent
     * as onCreate does.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntentExtras();
        article = null;
        originUrl = null;
        recommendItems.clear();
        hotCommentItems.clear();
        commentItems.clear();
        detailItems.clear();
        synchronized (relatedArticles) {
            relatedArticles.clear();
        }
        commentBottomView.setVisibility(View.GONE);
        if (newsWebView != null) {
            newsWebView.loadUrl("about:blank");
        }
        if (detailAdapter != null) {
            detailAdapter.notifyDataSetChanged();
        }
        isWebMode = ReaderModeConfig.readerMode;
        loadInitialContent();
    }

    /**
     * Undoes showFullScreenView. It relocks portrait, drops the video view, shows the content again
     * and restores the saved system UI flags.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void exitFullScreen() {
        // 更改横纵屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        videoContainer.removeAllViews();

        contentContainer.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(savedSystemUiVisibility);
        isFullScreen = false;
    }

    /**
     * Puts a WebView's fullscreen video into videoContainer and hides the content. The current UI
     * flags are saved before they are overwritten, so exitFullScreen can restore them.
     */
    @Override
    public void showFullScreenView(View view, WebChromeClient.CustomViewCallback callback) {
        videoContainer.setVisibility(View.VISIBLE);
        videoContainer.addView(view);
        contentContainer.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        savedSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        int uiOptions =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // This snippet hides the system bars.
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        isFullScreen = true;
    }
}
