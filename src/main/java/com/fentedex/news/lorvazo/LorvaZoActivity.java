/*
 * Shows a single live stream, identified by the "live_id" intent extra. onCreate binds the header
 * views and builds a loading, empty and error state controller over the content container. It then
 * requests the live article and subscribes to ViewBase events on the event bus. showLiveArticle
 * rebuilds the header whenever a different article arrives: it tears down any old YouTube player
 * and builds the live-list and comments tabs the first time. It also sets the live badge and, for
 * a video article, embeds a new player fragment. updateHeaderLayout sizes the app bar to the video
 * mode and the title length.
 */
package com.fentedex.news.lorvazo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.CommentInputDialogFragment;
import androidx.fragment.app.Fragment;

import com.fentedex.common.BaseApp;
import com.fentedex.common.mvpbase.BaseActivity;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.adapter.LeagueAdapter;
import com.fentedex.news.football.widget.LeagueCollapsibleToolbar;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.fentedex.news.lannetro.fragment.CommentsFragment;
import com.fentedex.news.widget.base.ReadMoreTextView;
import com.fentedex.news.lorvazo.contract.LorvaZoContract$Model;
import com.fentedex.news.lorvazo.model.LorvaZoModel;
import com.fentedex.news.lorvazo.presenter.LorvaZoPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.galviza.britenex.R;

import app.tasks.ListUtils;

import app.common.AppUtils;

import app.newsdetail.ArticleHistorySaver;

import java.util.ArrayList;
import java.util.List;

import app.dispatch2.CallbackDispatcher;

import app.callbacks2.TaskRunner;

import app.callback2.TitleCollapseListener;
import app.callback2.ViewBase;
import app.callback2.LorvaZoInitListener;
import app.callback2.LorvaZoTabListener;

import app.lorvazo.subscriber.LivePresenterSubscriber;

import app.pushdetail.listeners.TaskRunnable;

import app.lorvazo.view.LorvaZoView;

import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import app.country.CountryManager;
import app.country.InjectorHolder;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import app.player.PlayerManager;

import listener.ReloadAction;
import app.ui.reload.ReloadableView;

import app.click3.ReportItemBuilder;
import app.click3.ReportSender;

import account.PageTracker;

import app.util9.DensityUtils;
import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.PrefsCache;
import app.util9.StatusBarUtils;
import app.util9.ThreadPools;

import app.util4.ShareUtils;
import app.util4.TimeUtils2;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class LorvaZoActivity extends BaseActivity<LorvaZoPresenter, LorvaZoModel> implements LorvaZoView, View.OnClickListener {
    public AppBarLayout appBar;
    public View statusBarView;
    public AppCompatImageView backButton;
    public AppCompatImageView shareButton;
    public TabLayout tabLayout;
    public RtlViewPager viewPager;
    public AppCompatImageView orderButton;
    public View commentFloatButton;
    public AppCompatImageView backgroundImage;
    public TextView titleText;
    public ReadMoreTextView detailText;
    public LeagueCollapsibleToolbar collapsingToolbar;
    public View statusBarHolder;

    public View liveContainer;
    public AppCompatImageView liveLogo;
    public TextView liveStatusText;

    /**
     * Built in onCreate; showCallback switches which registered state it displays over
     * contentContainer.
     */
    public loadstate.LoadManager fragmentController;

    public ViewGroup contentContainer;
    public YouTubePlayerSupportFragmentX playerFragment;

    /**
     * Holds the event-bus subscription made in onCreate so that onDestroy can release it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public String liveId;
    public ListArticle article;
    public boolean isYoutubeVideo = false;
    public YouTubePlayer player;
    /**
     * Read once when the activity is constructed; defaults to true when the preference was never
     * stored.
     */
    public boolean autoPlayNonWifi = PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true);
    public boolean isPlayerFullscreen = false;
    /**
     * Created lazily for a video article and kept so onActivityResult can re-initialize the player
     * with the same listener.
     */
    public YouTubePlayer.OnInitializedListener playerCallback;

    /**
     * Filled only once, guarded by tabsInitialized; the fragment at each index must match the
     * title at the same index in tabTitles.
     */
    public List<Fragment> fragments = new ArrayList<>(2);
    public ArrayList<String> tabTitles = new ArrayList<>(2);
    private static final int ZERO_VALUE = 0;
    /**
     * Base app bar height from the last updateHeaderLayout call; the read-more callbacks grow or
     * shrink the bar relative to this value.
     */
    public int headerHeight = ZERO_VALUE;

    public boolean tabsInitialized = false;
    public long timestamp = 0L;

    /**
     * Returns without launching for a null or empty id, so an activity started here always carries
     * a non-empty "live_id".
     */
    public static void start(Context context, String liveId) {
        if (TextUtils.isEmpty(liveId)) {
            return;
        }
        Intent intent = new Intent(context, LorvaZoActivity.class);
        intent.putExtra("live_id", liveId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().attach(this, CountryManager.getLanguage3());

        setContentView(R.layout.more_activity_youtube_live);
        liveId = getIntent().getStringExtra("live_id");

        contentContainer = findViewById(R.id.content_container);
        appBar = findViewById(R.id.app_bar);
        statusBarView = findViewById(R.id.statusbar);
        backButton = findViewById(R.id.iv_back);
        shareButton = findViewById(R.id.iv_share);

        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp_content);
        orderButton = findViewById(R.id.iv_order);
        commentFloatButton = findViewById(R.id.float_btn_comment);

        collapsingToolbar = findViewById(R.id.container);

        backgroundImage = findViewById(R.id.iv_bg);
        statusBarHolder = findViewById(R.id.statusbar_holder);

        liveContainer = findViewById(R.id.live_container);
        liveLogo = findViewById(R.id.iv_live_logo);
        liveStatusText = findViewById(R.id.tv_live_status);
        titleText = findViewById(R.id.tv_title);
        detailText = findViewById(R.id.tv_detail);
        // Hidden until showLiveArticle receives an article with a topicId.
        commentFloatButton.setVisibility(View.GONE);
        commentFloatButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // Posted so the toolbar setup runs after the view has been laid out.
        collapsingToolbar.post(new TaskRunner(this));
        // At this point isYoutubeVideo is false and the title has no laid-out lines, so the header
        // starts at 164dp plus the status bar; showLiveArticle recomputes it later.
        updateHeaderLayout();

        loadstate.AdapterBuilderHolder.AdapterBuilder builder = new loadstate.AdapterBuilderHolder.AdapterBuilder();
        // Registers the states the container can switch between; builder.b is set to LoadingState,
        // and the reload listener is given this activity.
        builder.states.add(new LoadingState());
        builder.states.add(new RefreshEmptyState(R.string.no_related_content));
        NetworkErrorState networkErrorState = ListUtils.addItem(builder.states, new OopsEmptyState());
        builder.states.add(networkErrorState);
        builder.defaultState = LoadingState.class;
        fragmentController = builder.build().bind(contentContainer, new ReloadAction(this));

        // The article request starts before the bus subscription is added; bus events are observed
        // on the main thread.
        refreshLive();
        disposables.add(EventBus.Holder.INSTANCE.observe(ViewBase.class).a(ThreadPools.scheduler)
                .f(new CallbackDispatcher(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the bus subscription so that events no longer reach a destroyed activity.
        EventBus.disposeDisposable(disposables);
    }

    /**
     * Set once the first article with a non-empty id has been written to reading history, so that
     * history is saved only once per activity.
     */
    public boolean isLoadingLive = false;

    @Override
    public void showLiveArticle(ListArticle article) {
        if (article == null) {
            return;
        }
        // An article whose subStyle matches the current one is ignored completely. A repeat
        // refresh therefore leaves the player alone, while a change such as 12 (live) to 13
        // (ended) rebuilds the header.
        if (this.article != null && this.article.subStyle == article.subStyle) {
            return;
        }
        this.article = article;
        if (!isLoadingLive && !TextUtils.isEmpty(this.article.getId())) {
            // The history save runs asynchronously and its result is discarded.
            Observable.create(new ArticleHistorySaver(this.article, 1)).compose(ThreadPools.schedulerTransformer).subscribe();
            isLoadingLive = true;
        }
        // The old player and its fragment are released before any new one is created, so
        // youtube_container never holds two players.
        if (player != null) {
            player.release();
            player = null;
            playerCallback = null;
        }
        if (playerFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(playerFragment).commitAllowingStateLoss();
            playerFragment = null;
        }
        String originUrl = article.originUrl;
        // Video mode needs both a non-empty origin URL and subStyle 12 or 13. For example,
        // subStyle 11 with a URL, or 12 without one, gives the text header instead.
        isYoutubeVideo = !TextUtils.isEmpty(originUrl)
                && (article.subStyle == 12 || article.subStyle == 13);
        // createFragments reads mPresenter.liveArticle, so that article must be set before the
        // first showLiveArticle call.
        if (!tabsInitialized) {
            tabsInitialized = true;
            fragments.addAll(createFragments(liveId));
            tabTitles.addAll(createTabTitle());
            LeagueAdapter leagueAdapter = new LeagueAdapter(getSupportFragmentManager(), fragments, tabTitles);
            viewPager.setAdapter(leagueAdapter);
            // A limit of 3 keeps both tab pages alive when the user switches between them.
            viewPager.setOffscreenPageLimit(3);
            if (tabTitles.isEmpty()) {
                tabLayout.setVisibility(View.GONE);
            }
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);
            tabLayout.addOnTabSelectedListener(new LorvaZoTabListener(this));
        }

        // Once shown, the button is not hidden again by a later article.
        if (!TextUtils.isEmpty(article.topicId)) {
            commentFloatButton.setVisibility(View.VISIBLE);
        }
        // The start layout depends on video mode, while the end layout is always the same. A video
        // header therefore begins in the end layout, and a text header can still collapse into it.
        collapsingToolbar.setTransition(isYoutubeVideo ? R.layout.more_header_youtube_live_motion_end : R.layout.more_header_youtube_live_motion_start, R.layout.more_header_youtube_live_motion_end);

        // Non-video headers open expanded and video headers open collapsed, without animation in
        // either case.
        appBar.setExpanded(!isYoutubeVideo, false);


        liveContainer.setVisibility(View.VISIBLE);
        liveLogo.setImageResource(R.drawable.svg_live);
        // Badge: 11 shows the post time formatted as today or tomorrow, 12 shows the upper-cased
        // "live" string, and 13 shows the upper-cased "end" string on the end background. Any
        // other subStyle hides the badge.
        switch (article.subStyle) {
            case 11:
                liveContainer.setBackgroundResource(R.drawable.shape_live_bg);
                liveStatusText.setText(TimeUtils2.formatTodayTomorrow(article.postTime));
                break;
            case 12:
                liveContainer.setBackgroundResource(R.drawable.shape_live_bg);
                liveStatusText.setText(BaseApp.getAppContext().getString(R.string.live).toUpperCase());
                break;
            case 13:
                liveContainer.setBackgroundResource(R.drawable.shape_live_end_bg);
                liveStatusText.setText(BaseApp.getAppContext().getString(R.string.end).toUpperCase());
                break;
            default:
                liveContainer.setVisibility(View.GONE);
                break;
        }
        final String title = article.title;
        // Video titles are capped at two lines so they fit the 56dp video header.
        titleText.setMaxLines(isYoutubeVideo ? 2 : Integer.MAX_VALUE);
        titleText.setText(title);
        // Called again after the title is set, because the non-video height depends on the title's
        // line count.
        updateHeaderLayout();
        collapsingToolbar.setTransitionListener(new TitleCollapseListener(this));

        detailText.setText(isYoutubeVideo ? "" : article.body);
        if (isYoutubeVideo) {
            backgroundImage.setImageResource(R.drawable.ic_live_bg);
        } else if (article.imgUrls != null && article.imgUrls.size() > 0) {
            ImageLoader.loadImageWithPlaceholder(this, article.imgUrls.get(0), backgroundImage,
                    com.tencent.qcloud.tuicore.R.drawable.ic_default,
                    com.tencent.qcloud.tuicore.R.drawable.ic_default);
        }
        // 如果是youtube视频走Youtubelive机制

        if (isYoutubeVideo) {
            // The teardown above always nulls both fields, so every video article gets a fresh
            // listener and fragment. The fragment is added first and then initialized with the
            // developer key.
            if (playerCallback == null) {
                playerCallback = new LorvaZoInitListener(this, originUrl);
            }
            if (playerFragment == null) {
                playerFragment = new YouTubePlayerSupportFragmentX();
                getSupportFragmentManager().beginTransaction().add(R.id.youtube_container, playerFragment).commitAllowingStateLoss();
                playerFragment.initialize(AppUtils.getYoutubeKey(), playerCallback);
            }
        }
    }

    /**
     * Video header height is 56dp plus the status bar. Non-video height is 164dp plus the status
     * bar, plus one line height for each title line beyond two. For example, a 4-line title with
     * 60px lines adds 120px, while a title of two lines or fewer adds 0 through the max. The
     * read-more callbacks share these layoutParams and read headerHeight when they fire, shifting
     * the bar by (detail lines − 3) × line height. For example, 6 lines at 40px gives ±120px. Each
     * call replaces the previous callback.
     */
    public final void updateHeaderLayout() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        if (isYoutubeVideo) {
            headerHeight = DensityUtils.dp2px(this, 56) + StatusBarUtils.getStatusBarHeight(this);
        } else {
            headerHeight = DensityUtils.dp2px(this, 164) +
                    Math.max(ZERO_VALUE, ((titleText.getLineCount() - 2) * titleText.getLineHeight()))
                    + StatusBarUtils.getStatusBarHeight(this);
        }
        layoutParams.height = headerHeight;
        appBar.setLayoutParams(layoutParams);
        detailText.setCallBack(new ReadMoreTextView.ExpandCollapseListener() {
            @Override
            public void onCollapsed() {
                layoutParams.height = headerHeight -
                        (detailText.getLineCount() - 3) * detailText.getLineHeight();
                appBar.setLayoutParams(layoutParams);
                appBar.requestLayout();
            }

            @Override
            public void onExpanded() {
                layoutParams.height = headerHeight +
                        (detailText.getLineCount() - 3) * detailText.getLineHeight();
                appBar.setLayoutParams(layoutParams);
                appBar.requestLayout();
            }
        });
    }

    /**
     * Reloads the article for the intent's liveId; the list fragment's pull-to-refresh also calls
     * this.
     */
    public final void refreshLive() {
        ((LorvaZoContract$Model) mPresenter.model).getLiveArticle(liveId)
                .subscribe(new LivePresenterSubscriber(mPresenter));
    }

    /**
     * Page 0 is the live list, which receives live_id, and page 1 is comments, which receives the
     * article's topic id as post_id. onClick relies on this order when it checks tab positions 0
     * and 1.
     */
    private List<Fragment> createFragments(String liveId) {
        String targetTopicId = mPresenter.liveArticle.getTopicId();
        List<Fragment> fragmentList = new ArrayList<>();

        Fragment liveVideo = new LorvaZoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("live_id", liveId);
        liveVideo.setArguments(bundle);
        fragmentList.add(liveVideo);
        Fragment commentsFragment = new CommentsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("post_id", targetTopicId);
        bundle2.putString("TAG", "TAG_YOUTUBE_LIVE");
        commentsFragment.setArguments(bundle2);
        fragmentList.add(commentsFragment);
        return fragmentList;
    }

    /**
     * Titles are index-aligned with createFragments: "live" for page 0 and "no_comments" for page
     * 1.
     */
    private List<String> createTabTitle() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.live));
        tabTitles.add(getString(R.string.no_comments));

        return tabTitles;
    }

    /**
     * Calls that arrive before onCreate has built the controller are ignored.
     */
    @Override
    public void showCallback(Class<? extends ReloadableView> clazz) {
        if (fragmentController != null) {
            fragmentController.layout.c(clazz);
        }
    }

    /**
     * Sets up both status bar views here and returns true.
     */
    @Override
    public boolean interceptUpdateStatusBarColor() {
        StatusBarUtils.setupStatusBarView(this, statusBarView);
        StatusBarUtils.setupStatusBarHolder(this, statusBarHolder);
        return true;
    }

    @Override
    public boolean interceptUpdateStatusBarTextColor() {
        StatusBarUtils.updateStatusBarTextColor(this);
        return true;
    }

    /**
     * For request codes 1 and 332, re-initializes the existing player fragment with the same
     * listener and restores a non-fullscreen portrait window. Without a player fragment nothing
     * happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 ||
                requestCode == 332) {
            // 如果youtube播放器需要request
            if (playerFragment != null) {
                playerFragment.initialize(AppUtils.getYoutubeKey(), playerCallback);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Back first leaves player fullscreen, then lets PlayerManager consume it, and only then
     * closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (isPlayerFullscreen && player != null) {
            player.setFullscreen(false);
            return;
        }
        if (PlayerManager.getInstance(BaseApp.getAppContext()).handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_share) {
            // If tapped before an article has loaded, article is null and the report sends empty
            // sid and progress values.
            ShareUtils.showShareDialog(getSupportFragmentManager(), article);
            AnalyticsReporter.report(ReportItemBuilder.buildItemReport(new Report.Builder(),
                    liveId, "9", "22")
                    .sid(article != null ? article.sid : "")
                    .progress(article != null ?
                            (article.isOffline ? "Offline" : "Online") : "")
                    .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                    .refer("live_streaming")
                    .build());
        } else if (id == R.id.float_btn_comment) {
            // From the live tab, the comments page is shown first and a task is posted 200 ms
            // later. From the comments tab, the comment input dialog opens directly. The click
            // report is sent in every case.
            int position = tabLayout.getSelectedTabPosition();
            switch (position) {
                case 0:
                    viewPager.setCurrentItem(1);
                    commentFloatButton.postDelayed(new TaskRunnable(this), 200);
                    break;
                case 1:
                    CommentInputDialogFragment.newInstance(article).show(getSupportFragmentManager(), "TAG_YOUTUBE_LIVE");
                    break;
                default:
                    break;
            }
            ReportSender.sendReport("button_click", "live_streaming");
        }
    }
}
