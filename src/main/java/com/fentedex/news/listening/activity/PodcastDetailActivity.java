/*
 * Shows one podcast episode (publisher, title, cover, listen count, description, comments,
 * share/like bar and player controls) along with a list of recommended podcasts. Data arrives in
 * one of two ways: as an AudioVO parcelled in the launch intent, which is rendered at once, or as
 * an id handed to ListenDetailPresenter, which calls back through the PodcastView methods. The
 * load layout registered in onCreate switches between loading, empty, error and content states, so
 * it must exist before handleIntent runs. Views are read through a per-activity id cache, and
 * event-bus subscriptions made in onCreate are released in onDestroy.
 */
package com.fentedex.news.listening.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BaseActivity;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActionClickListener2;
import com.fentedex.news.activity.ReportHelper;
import com.fentedex.news.activity.ResultConsumer;
import com.fentedex.news.adapter.RecommendPodcastAdapter;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.PodcastData;
import com.fentedex.news.football.activity.ActionClickListener;
import com.fentedex.news.listening.model.ListenDetailModel;
import com.fentedex.news.listening.presenter.ListenDetailPresenter;
import com.fentedex.news.listening.widget.PlayerControlView;
import com.fentedex.news.lannetro.fragment.CommentsFragment;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.CommentBottomView;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.CommentActionUtils;
import com.fentedex.news.widget.base.NewsDetailShareLikeRegionView;
import com.google.android.exoplayer2.r_2;
import com.google.android.material.appbar.AppBarLayout;
import com.galviza.britenex.R;

import app.loader.PlayerServiceConnector;

import app.payload.MatchPostPayload;

import app.tasks.IntentUtils;

import app.util4.DrawableUtils;
import app.util4.FormatUtils;
import app.util4.ShareUtils;
import app.util4.TimeUtils2;

import loading.AdapterBuilderHolder;
import loading.LoadManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import app.util6.ArticleNavigator;

import app.more.state.LoadingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import account.PageTracker;

import io.reactivex.disposables.CompositeDisposable;

import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.IoSchedulerTransformer;
import app.util9.StatusBarUtils;
import app.util9.ThreadPools;
import app.util9.UiEventHandler;

import app.dispatch4.ActionConsumer;

import app.history.handlers.HistoryClickHandler;

import loadstate.NoContentItemBinder;
import loadstate.PlaceholderItemBinder;

import app.listening2.IndexHolder;
import app.listening2.PlayerControl;

import app.country.CountryManager;
import app.country.InjectorHolder;

import app.listening.callback.AppBarOffsetListener;
import app.listening.callback.FollowLabelClickListener;
import app.listening.callback.PodcastReloadListener;
import app.listening.callback.TitleBarLayoutListener;

import app.click3.ReportItemBuilder;

import app.callback3.CallbackDispatcher2;
import app.callback3.DownloadClickListener;

import app.podcast.ui.PodcastView;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * Acts as its own View.OnClickListener, so onClick tells taps apart by comparing the tapped view
 * with cached views.
 */
public final class PodcastDetailActivity extends BaseActivity<ListenDetailPresenter, ListenDetailModel> implements PodcastView, View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Launches the screen with a full AudioVO, which handleIntent renders directly without loading
     * by id; a null context or audio is ignored.
     */
    public static final class Starter {
        public static void start(Context context, AudioVO audioVO) {
            if (context == null || audioVO == null) return;
            Intent i = new Intent(context, PodcastDetailActivity.class);
            i.putExtra("audio_vo", audioVO);
            // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one,
            // and that instance receives the intent in onNewIntent.
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(i);
        }
    }

    /**
     * Episode currently on screen, assigned only in showAudio; it is null until the first render,
     * which is why the click handlers check it.
     */
    public AudioVO audioVO;
    public LoadManager<Object> loadService;
    public PlaylistListDialogFragment playlistDialog;
    public RecommendPodcastAdapter recommendPodcastAdapter;
    /**
     * View lookups keyed by resource id, filled lazily by getCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Collects the bus subscriptions made in onCreate so onDestroy can release them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean isComment = false;
    public final List<PodcastData> recommendPodcasts = new ArrayList<>();
    public CommentsFragment commentsFragment;
    /**
     * Taken from the sortType extra in handleIntent; stays -1 when the extra is absent.
     */
    public int sortType = -1;

    /**
     * Launches by id only; the presenter then loads the episode and the recommendations.
     */
    public static void start(Context context, String id) {
        if (context == null || id == null) return;
        Intent i = new Intent(context, PodcastDetailActivity.class);
        i.putExtra("id", id);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(i);
    }

    public static void startWithSortType(Context context, String id, int sortType) {
        if (context == null || id == null) return;
        // Unlike start, this variant also carries a sortType, which handleIntent stores.
        Intent i = IntentUtils.createIntent(context, PodcastDetailActivity.class, "id", id);
        i.putExtra("sortType", sortType);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(i);
    }

    @Override
    public void displayLoading() {
        getLoadService().loadLayout.showCallback(LoadingState.class);
    }

    @Override
    public void hideLoading() {
        getLoadService().loadLayout.showCallback(NoContentItemBinder.class);
    }

    @Override
    public void showNetworkError() {
        getLoadService().loadLayout.showCallback(PlaceholderItemBinder.class);
    }

    @Override
    public void showPodcastList(List<? extends PodcastData> podcastList) {
        // The recommend section is revealed only for a non-empty list; an empty list leaves its
        // visibility as it was but still empties the adapter's data.
        if (!podcastList.isEmpty()) {
            getCachedView(R.id.recommend).setVisibility(View.VISIBLE);
        }
        // The adapter was built over this same list in onCreate, so the list is refilled in place
        // rather than replaced, and then the adapter is told to redraw.
        recommendPodcasts.clear();
        recommendPodcasts.addAll(podcastList);
        recommendPodcastAdapter.notifyDataSetChanged();

    }

    public LoadManager<Object> getLoadService() {
        return loadService;
    }

    /**
     * An audio_vo extra wins over an id: it is shown immediately and only recommendations are
     * requested, and in that case isComment and sortType keep their earlier values. With neither
     * extra, the load layout shows the no-content state.
     */
    public void handleIntent(Intent intent) {
        AudioVO audioVO = intent.getParcelableExtra("audio_vo");
        if (audioVO != null) {
            showAudio(audioVO);
            mPresenter.recommendPodcast(audioVO.id);
            return;
        }
        isComment = intent.getBooleanExtra("isComment", false);
        sortType = intent.getIntExtra("sortType", -1);

        String id = intent.getStringExtra("id");
        if (id == null) {
            getLoadService().loadLayout.showCallback(NoContentItemBinder.class);
            return;
        }
        mPresenter.initData(id);
        mPresenter.recommendPodcast(id);
    }

    @Override
    public boolean interceptUpdateStatusBarColor() {
        StatusBarUtils.setStatusBarHolder(this, getCachedView(R.id.statusbar_holder));
        return true;
    }

    @Override
    public boolean interceptUpdateStatusBarTextColor() {
        StatusBarUtils.applyStatusBarTextColor(this);
        return true;
    }

    /**
     * Follow state drives two views, the button label and the tvFree badge. Example:
     * followed=false with a publisher whose chargeType is 1 shows tvFree, while followed=true, a
     * missing publisher or any other chargeType hides it.
     */
    public void updateFollowState(boolean followed) {
        FollowButton followButton = (FollowButton) getCachedView(R.id.followButton);
        followButton.setFollowed(followed);
        if (followed || audioVO == null || audioVO.publisher == null) {
            ((TextView) getCachedView(R.id.tvFree)).setVisibility(View.GONE);
            return;
        }

        ((TextView) getCachedView(R.id.tvFree)).setVisibility((audioVO != null && audioVO.publisher != null && audioVO.publisher.chargeType == 1) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Publisher name and logo both open the author page; taps before an episode with a
        // publisher is loaded do nothing.
        if (Objects.equals(view, getCachedView(R.id.tvName)) || Objects.equals(view, getCachedView(R.id.ivLogo))) {
            if (audioVO != null && audioVO.publisher != null)
                PodcastAuthorActivity.launch(PodcastDetailActivity.this, audioVO.publisher.authorId);
        } else if (Objects.equals(view, getCachedView(R.id.ivShare))) {
            if (audioVO != null) {
                // Records the share tap, tagged "push" when PageTracker reports a push entry,
                // before opening the share dialog for the current episode.
                AnalyticsReporter.report(ReportItemBuilder.buildItemReport(new Report.Builder(), audioVO.id, "6", "22")
                        .followTopics(PageTracker.getInstance().isPush() ? "push" : null).refer("podcast_detail").build());
                String shareText = audioVO.getShareText();
                ShareUtils.showShareDialog(getSupportFragmentManager(), audioVO);
            }
        } else if (Objects.equals(view, getCachedView(R.id.iv_back))) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before setContentView, and every view read afterwards goes through
        // getCachedView, which needs the layout already set.
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().inject(this, CountryManager.getLanguage3());
        setContentView(R.layout.more_activity_podcast_detail);

        // The adapter is bound to recommendPodcasts once here, and showPodcastList later refills
        // that same list.
        recommendPodcastAdapter = new RecommendPodcastAdapter(recommendPodcasts, this);
        ((RecyclerView) getCachedView(R.id.recommendRecyclerView)).setAdapter(recommendPodcastAdapter);

        ((AppCompatImageView) getCachedView(R.id.iv_back)).setOnClickListener(this);
        FollowButton followButton = (FollowButton) getCachedView(R.id.followButton);
        String followingText = getString(R.string.btn_subscribed);
        String followText = getString(R.string.btn_subscribe);
        followButton.followedText = followingText;
        followButton.unfollowedText = followText;
        ((LinearLayout) getCachedView(R.id.titleBar)).setOnClickListener(this);
        AppBarLayout appBarLayout = (AppBarLayout) getCachedView(R.id.appBarLayout);
        if (appBarLayout != null && appBarLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            boolean isAppBarBehavior = behavior instanceof AppBarLayout.Behavior;
        }

        ((AppBarLayout) getCachedView(R.id.appBarLayout)).addOnOffsetChangedListener(new AppBarOffsetListener(PodcastDetailActivity.this));

        ((LinearLayout) getCachedView(R.id.titleBar)).getViewTreeObserver().addOnGlobalLayoutListener(new TitleBarLayoutListener(PodcastDetailActivity.this));
        // Before any episode is shown the back arrow is tinted dark; showAudio retints it pale
        // grey.
        int color = getResources().getColor(R.color.dark);
        ((AppCompatImageView) getCachedView(R.id.iv_back)).setImageDrawable(DrawableUtils.tintDrawable(((AppBarLayout) getCachedView(R.id.appBarLayout)).getContext(), R.drawable.ic_back_svg_pale_grey_four, color));
        // Registers the three load states on the loading frame, starting in LoadingState, with
        // PodcastReloadListener attached. This must happen before handleIntent, because its paths
        // call getLoadService().
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.callbacks.add(new LoadingState());
        builder.callbacks.add(new NoContentItemBinder(R.string.no_related_content));
        builder.callbacks.add(new PlaceholderItemBinder());
        builder.defaultCallback = LoadingState.class;
        loadService = builder.build().register((FrameLayout) getCachedView(R.id.loading), new PodcastReloadListener(PodcastDetailActivity.this));
        // Later intents delivered to this same instance come through onNewIntent instead of this
        // call.
        handleIntent(getIntent());
        final EventBus eventBus = EventBus.Holder.INSTANCE;
        // Posts an IndexHolder carrying this instance's hash code, then subscribes to IndexHolder
        // events, which UiEventHandler handles for this activity.
        final IndexHolder indexHolder = new IndexHolder(hashCode());
        eventBus.subject.onNext(indexHolder);
        disposables.add(eventBus.observe(IndexHolder.class)
                .f(new UiEventHandler(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // MatchPostPayload events pass through IoSchedulerTransformer before ActionConsumer
        // handles them; failures go to ResultConsumer.podcastErrorHandler.
        disposables.add(eventBus.observe(MatchPostPayload.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ActionConsumer(this), ResultConsumer.podcastErrorHandler, sr.a_2.c, RequestMax.INSTANCE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops bus events from reaching a destroyed activity.
        EventBus.disposeDisposable(disposables);
        PlayerControlView playerControlView = (PlayerControlView) getCachedView(R.id.playerControl);
        // Detaching the player means the control view no longer refers to it once the screen is
        // gone.
        if (playerControlView != null) playerControlView.setPlayer(null);
        if (PlayerServiceConnector.getInstance().service != null)
            PlayerServiceConnector.getInstance().service.getPlayer().b(playerListener);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ((AppBarLayout) getCachedView(R.id.appBarLayout)).setExpanded(true, false);
        // setIntent makes later getIntent calls return the new intent rather than the original
        // one.
        setIntent(intent);
        if (intent != null) handleIntent(intent);
    }

    /**
     * On player state 0 or 2, the screen is redrawn with whatever article the player service
     * reports as current, so the page follows the player. Nothing happens while the service or its
     * current article is null.
     */
    public final r_2.c_2 playerListener = new r_2.c_2() {
        @Override
        public void K(int state) {
            if (state == 0 || state == 2) {
                PlayerControl playerControl = PlayerServiceConnector.getInstance().service;
                if (playerControl != null) {
                    ListArticle currentArticle = playerControl.getCurrentArticle();
                    if (currentArticle != null) {
                        showAudio(currentArticle.audioVO);
                    }
                }
            }
        }
    };

    @Override
    public void showAudio(AudioVO audioVO) {
        // Requires a non-null audioVO, since its id is read right away for the view report.
        this.audioVO = audioVO;
        ReportHelper.sendReport(new Report.Builder(), audioVO.id, "6", "03", "podcast_detail");
        int color = getResources().getColor(R.color.pale_grey_four);
        ((AppCompatImageView) getCachedView(R.id.iv_back)).setImageDrawable(DrawableUtils.tintDrawable(((AppBarLayout) getCachedView(R.id.appBarLayout)).getContext(), R.drawable.ic_back_svg_pale_grey_four, color));
        // Switches the load layout from whatever state it showed to the content.
        getLoadService().showContent();
        ArticleSource articleSource = audioVO.publisher;
        if (articleSource != null) {
            ImageLoader.loadImageWithPlaceholder(this, articleSource.authorLogo, (CircleImageView) getCachedView(R.id.ivLogo), R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            ((TextView) getCachedView(R.id.tvName)).setText(articleSource.name);
            ((TextView) getCachedView(R.id.tvName)).setOnClickListener(this);
            ((CircleImageView) getCachedView(R.id.ivLogo)).setOnClickListener(this);
            // updateFollowState reads this.audioVO for the badge, which is why the field is
            // assigned at the top of this method.
            updateFollowState(articleSource.isFollow);
            // Snapshots the publisher at render time for the follow button's listener, with follow
            // type "Audio".
            FollowLabelData data = new FollowLabelData();
            data.name = audioVO.publisher.name;
            data.logo = audioVO.publisher.logo;
            data.isFollowed = audioVO.publisher.isFollow;
            data.id = audioVO.publisher.authorId;
            data.followType = "Audio";
            ((FollowButton) getCachedView(R.id.followButton)).setFollowListener(new FollowLabelClickListener(data, audioVO, PodcastDetailActivity.this));
        }
        ((TextView) getCachedView(R.id.audioName)).setText(audioVO.title);
        // Only the first cover URL is used; a null or empty list leaves the previous image in
        // place.
        boolean empty = audioVO.coverUrls == null || audioVO.coverUrls.isEmpty();
        if (!empty) {
            ImageLoader.loadImageWithPlaceholder(this, audioVO.coverUrls.get(0), (CircleImageView) getCachedView(R.id.imageView), R.drawable.ic_follow_default, R.drawable.ic_follow_default);
        }
        ((TextView) getCachedView(R.id.listenNum)).setText(FormatUtils.formatIntK(audioVO.viewNum));

        // postTime is parsed with Long.parseLong, so non-numeric text throws NumberFormatException
        // here; a null skips the line and keeps the previous time text.
        if (audioVO.postTime != null)
            ((TextView) getCachedView(R.id.tvPostTime)).setText(TimeUtils2.formatRelativeTime(Long.parseLong(audioVO.postTime)));
        ((TextView) getCachedView(R.id.tvContent)).setMaxLines(Integer.MAX_VALUE);
        ((TextView) getCachedView(R.id.tvContent)).setText(Html.fromHtml(audioVO.description == null ? "" : audioVO.description));
        // Descriptions over three lines are clipped to three and the fullText expander is shown
        // with HistoryClickHandler; shorter ones hide it. Example: five lines show three plus the
        // expander, while two lines show both and hide it.
        if (((TextView) getCachedView(R.id.tvContent)).getLineCount() > 3) {
            ((TextView) getCachedView(R.id.tvContent)).setMaxLines(3);
            ((LinearLayout) getCachedView(R.id.fullText)).setVisibility(View.VISIBLE);
            ((LinearLayout) getCachedView(R.id.fullText)).setOnClickListener(new HistoryClickHandler(PodcastDetailActivity.this));
        } else {
            ((LinearLayout) getCachedView(R.id.fullText)).setVisibility(View.GONE);
            ((LinearLayout) getCachedView(R.id.fullText)).setOnClickListener(ActionClickListener.PODCAST_DETAIL);
        }


        // The share/like bar is optional in the layout; when present, it gets a new
        // ShareLikeListener for this episode so its reports carry this id.
        NewsDetailShareLikeRegionView shareLikeRegionView = (NewsDetailShareLikeRegionView) getCachedView(R.id.shareLikeRegion);
        if (shareLikeRegionView != null) {
            shareLikeRegionView.setActivity(this);
            shareLikeRegionView.setData(audioVO);
            shareLikeRegionView.setActionListener(new ShareLikeListener(audioVO));
        }

        // When present, the comment bar gets a listener whose onCommentClick collapses the app
        // bar, records an action_comment report and returns false.
        CommentBottomView commentBottomView = (CommentBottomView) getCachedView(R.id.commentBottomView);
        if (commentBottomView != null) {
            commentBottomView.setActivity(this);
            commentBottomView.bindData(audioVO, "podcast_detail", new CommentBottomView.CommentActionListener() {
                @Override
                public boolean interceptWrite() {
                    return CommentActionUtils.isActionEnabled(this);
                }

                @Override
                public boolean onCommentClick() {
                    AppBarLayout appBarLayout = (AppBarLayout) getCachedView(R.id.appBarLayout);
                    if (appBarLayout != null) {
                        appBarLayout.setExpanded(false);
                    }
                    AnalyticsReporter.report(ReportItemBuilder.buildItemReport(new Report.Builder(), audioVO.id, "6", "action_comment")
                            .followTopics(PageTracker.getInstance().isPush() ? "push" : null).refer("podcast_detail").build());
                    return false;
                }
            });
        }


        PlayerControlView playerControlView = (PlayerControlView) getCachedView(R.id.playerControl);
        // The play-list button is wired only when the publisher has an author id, otherwise its
        // listener is left as it was; the download button is always wired.
        String publisherId = audioVO.publisher == null ? null : audioVO.publisher.authorId;
        if (publisherId != null) {
            //显示播放列表
            playerControlView.getPlayListView().setOnClickListener(new ActionClickListener2(audioVO, this, publisherId));
        }
        // 下载
        playerControlView.getDownLoadView().setOnClickListener(new DownloadClickListener(audioVO, this));
        playerControlView.getFileSizeTextView().setText(ArticleNavigator.formatFileSize(audioVO.audioSize));
        playerControlView.getDurationTextView().setText(audioVO.duration);
        // Pressing play while the player is idle connects to the player service again with this
        // episode, on top of the connect below that runs on every render.
        playerControlView.setOnPlayWhenIDLEListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PlayerServiceConnector.getInstance().connect(new CallbackDispatcher2(PodcastDetailActivity.this, audioVO));

                return Unit.INSTANCE;
            }
        });

        ((AppCompatImageView) getCachedView(R.id.ivShare)).setVisibility(View.VISIBLE);
        ((AppCompatImageView) getCachedView(R.id.ivShare)).setOnClickListener(this);

        // Connects to the player service for every episode shown, passing this activity and the
        // episode to CallbackDispatcher2.
        PlayerServiceConnector.getInstance().connect(new CallbackDispatcher2(this, audioVO));


        // The comments fragment is created once and added synchronously, and
        // commitNowAllowingStateLoss lets this run even after state was saved. Later renders reuse
        // it: its list is cleared, its episode and topic id are updated on both fragment and
        // adapter, and then it reloads. A fragment without a context or adapter is left untouched.
        if (commentsFragment == null) {
            commentsFragment = CommentsFragment.CommentsFragmentFactory.newInstance(audioVO, "detail");
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, commentsFragment).commitNowAllowingStateLoss();
        } else if (commentsFragment.getContext() != null && commentsFragment.adapter != null) {
            commentsFragment.displayList.clear();
            commentsFragment.circle = audioVO;
            commentsFragment.adapter.postId = audioVO.getTopicId();
            commentsFragment.adapter.notifyDataSetChanged();
            commentsFragment.postId = audioVO.getTopicId();
            commentsFragment.reload(false);
        }


    }


    /**
     * Searches the layout only on a cache miss. Example: the first call for R.id.tvName runs
     * findViewById and stores the result, and later calls hit the map. A null result is not
     * stored, so a missing view is searched again on each call and callers must handle null.
     */
    public View getCachedView(int paramInt) {
        View localView = (View) this.viewCache.get(paramInt);
        if (localView == null) {
            localView = findViewById(paramInt);
            if (localView != null) this.viewCache.put(paramInt, localView);
        }
        return localView;
    }
}
