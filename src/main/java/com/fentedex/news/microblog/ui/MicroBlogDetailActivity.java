/*
 * An Android screen for one microblog post: an author header with a follow button, a comment bar,
 * a detail fragment, and a ViewPager2 with two tabs (comment list and reposts) mirrored by two
 * TabLayouts. onCreate reads intent extras, binds views, renders a passed-in article at once and
 * starts the presenter's stage-1 fetch, which later calls showArticleList or setHasMore.
 * showArticleList builds the fragments and tabs on its first call and only rebinds the detail
 * fragment afterwards. Event-bus subscriptions are collected in disposables and released in
 * onDestroy. When opened from a push with the new push mode flag on, the page gets a close button,
 * a translucent status bar and a swipe-back container.
 */
package com.fentedex.news.microblog.ui;

import app.reward.RewardTimer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.payload.TitleAutoPlayPayload;
import app.payload.UrlPayload;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BaseActivity;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.download.floating.view.CircularProgressView;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.football.fragment.MicroBlogListFragment;
import com.fentedex.news.fragment.DeleteUserPostFragment;
import com.fentedex.news.microblog.contract.MicroBlogDetailContract$Model;
import com.fentedex.news.microblog.model.MicroBlogDetailModel;
import com.fentedex.news.microblog.presenter.MicroBlogDetailPresenter;
import com.fentedex.news.swipeback.SwipeBackLayout;
import com.fentedex.news.widget.CommentBottomView;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.fentedex.news.widget.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.britenex.R;

import news.view.ArticleListView;

import app.util4.FormatUtils;
import app.util4.TimeUtils2;

import app.click.AppBarOffsetListener;
import app.click.ClickHandler;
import app.click.CollapseAppBarTask;
import app.click.CommentActionListener;
import app.click.FollowAndRewardConsumer;
import app.click.PageChangeAdapter;
import app.click.RepostCountConsumer;
import app.click.TabTitleConfigurator;
import app.click.ViewContainerListener;

import app.follow2.ArticleFollowListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.follow.ui.FollowLabelRouter;

import app.config3.ExposureTracker;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import app.dispatch.CallbackDispatcher;

import app.follow.league.MicroBlogRecommendAdapter;

import app.util9.AppUtilHolder;
import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.IoSchedulerTransformer;
import app.util9.NetworkUtils;
import app.util9.ObservableTransformer;
import app.util9.StatusBarUtils;

import ads2.NineTwoNineAdLayout;

import app.tasks.IntentUtils;

import offlinepush.ArticleCacheHelper;

import app.country.CountryManager;
import app.country.InjectorHolder;

import app.event.EnabledEvent;
import app.event.FollowLabelEvent;

import app.newsdetail.AdRequestHelper;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class MicroBlogDetailActivity extends BaseActivity<MicroBlogDetailPresenter, MicroBlogDetailModel> implements ArticleListView, View.OnClickListener, FollowButton.FollowListener {

    public static final int REQUEST_NONE = 0;
    /**
     * The post currently shown. It is replaced on every showArticleList call and may be null until
     * the first load, or filled from the offline cache in setHasMore.
     */
    public ListArticle article;
    public String channelId;
    /**
     * Set from the intent's article; resolveSid falls back to it when a newer article has no sid.
     */
    public String sid;
    public String articleId;
    /**
     * When true and the post has comments, the app bar is collapsed after the tabs are first
     * built.
     */
    public boolean showComment;

    public AppBarLayout appBarLayout;
    public HeaderImageView logoView;
    public ViewGroup authorLayout;
    public TextView nameText;
    public TextView timeText;
    public FollowButton followButton;
    public AppCompatImageView menuButton;
    public CommentBottomView commentView;
    public AppCompatImageView backButton;
    public LoadingView loadingView;

    public TabLayout tabLayout;
    public TabLayout secondTabLayout;
    public ViewPager2 viewPager;
    public MicroBlogListFragment listFragment;
    public MicroBlogDetailFragment detailFragment;
    public RepostListFragment repostFragment;
    public RelativeLayout adContainer;
    public RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public NineTwoNineAdLayout adLayout;
    /**
     * Stays -1 until the first onResume; onPause requires a positive value, so no dwell time is
     * reported before that.
     */
    public long resumeTime = -1;
    /**
     * Time the current drag started; reset to 0 when scrolling goes idle.
     */
    public long lastScrollTime;
    public long lastActionTime;
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // The idle action runs only when more than 300 ms passed since the drag began.
                    // For example, a drag at t=1000 settling at t=1200 gives 200 and nothing runs,
                    // while settling at t=1400 gives 400 and it runs. With lastScrollTime at 0 the
                    // difference is the full clock value, so it also runs.
                    if ((System.currentTimeMillis() - lastScrollTime) > 300) {
                        showAdIfNeeded();
                    }
                    lastScrollTime = 0;
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    lastScrollTime = System.currentTimeMillis();
                    break;
            }

        }
    };
    public int tabPosition = 0;
    /**
     * Set in onPause and cleared in onResume.
     */
    public boolean paused = false;
    public boolean fromPush;
    /**
     * Read from Firebase Remote Config. Together with fromPush it gates the close button, the
     * swipe-back container and the push exit animation.
     */
    public boolean newPushMode;
    public String activityFrom;
    /**
     * Created only when fromPush && newPushMode. Every use shown is behind that same condition
     * except setSwipeEnabled, which must therefore run only after it exists.
     */
    public AppUtilHolder swipeBackHelper;

    /**
     * Serves a fixed list of already-created fragments; list order defines tab order (0 comments
     * list, 1 reposts).
     */
    public static class FragmentListAdapter extends FragmentStateAdapter {

        public List<Fragment> fragments;

        public FragmentListAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /**
     * Passes the whole article so onCreate can render it before any network result arrives.
     */
    public static void startFromArticle(Context context, @Nullable String channelId, ListArticle article, boolean commentView) {
        Intent intent = IntentUtils.createIntent(context, MicroBlogDetailActivity.class, "channel_id", channelId);
        intent.putExtra("article_id", article.id);
        intent.putExtra("article", article);
        intent.putExtra("show_comment", commentView);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Only the id is passed, so the page shows a loading state until the stage-1 fetch answers; an
     * empty id starts nothing.
     */
    public static void startFromId(Context context, @Nullable String channelId, String articleId, boolean commentView, boolean isPush, String activityFrom) {
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        Intent intent = IntentUtils.createIntent(context, MicroBlogDetailActivity.class, "channel_id", channelId);
        intent.putExtra("article_id", articleId);
        intent.putExtra("show_comment", commentView);
        intent.putExtra("key_ispush", isPush);
        intent.putExtra("ACTIVITY_FROM", activityFrom);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void showArticleList(ListArticle article, boolean isFromCache) {
        this.article = article;

        // Only the UI binding is skipped while finishing; the background work, loading hide and
        // menu steps below still run.
        if (this.article != null && !isFinishing()) {
            if (this.article.publisher != null) {
                logoView.setPublisher(this.article.publisher);
                if (TextUtils.isEmpty(this.article.publisher.authorLogo)) {
                    logoView.setImageResource(R.drawable.ic_follow_default);
                } else {
                    ImageLoader.loadImageWithPlaceholder(this, this.article.publisher.authorLogo, logoView, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
                }
                nameText.setText(this.article.publisher.name);
                timeText.setText(TimeUtils2.formatRelativeTime(this.article.postTime));
                // Despite the name, this decides whether the follow button is shown and what state
                // it shows.
                setLoadMoreEnabled(this.article.publisher.isFollow);
            } else {
                logoView.setImageResource(R.drawable.ic_follow_default);
                followButton.setVisibility(View.GONE);
            }

            if (this.article != null) {
                commentView.bindData(this.article, "microblog_detail", new CommentActionListener(this));
            } else {
                commentView.setVisibility(View.GONE);
            }

            // Later calls only rebind the detail fragment; tabs, pager and list fragments are
            // built once, on the first call.
            if (detailFragment != null) {
                detailFragment.bindArticle(this.article, isFromCache);
            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                MicroBlogDetailFragment fragment = new MicroBlogDetailFragment();
                Bundle detailArgs = new Bundle();
                detailArgs.putParcelable("article", this.article);
                detailArgs.putString("", resolveSid(this.article));
                detailArgs.putString("channel_id", channelId);
                fragment.setArguments(detailArgs);
                detailFragment = fragment;
                fragmentTransaction.add(R.id.content_detail, detailFragment);
                // commitAllowingStateLoss avoids the exception a plain commit throws if this
                // callback arrives after the activity saved its state.
                fragmentTransaction.commitAllowingStateLoss();

                MicroBlogListFragment blogListFragment = new MicroBlogListFragment();
                Bundle listArgs = new Bundle();
                listArgs.putInt("NEWS_LIST_TYPE", 0);
                listArgs.putParcelable("ARTICLE", this.article);
                listArgs.putString("MICRO_ID", this.article.id);
                listArgs.putString("author_id", this.article.id);
                blogListFragment.setArguments(listArgs);
                listFragment = blogListFragment;
                // Hooking the list's scroll into scrollListener lets a settled scroll advance the
                // reward progress.
                listFragment.scrollListener = scrollListener;

                List<Fragment> fragments = new ArrayList<>();
                fragments.add(listFragment);

                RepostListFragment repostListFragment = new RepostListFragment();
                Bundle repostArgs = new Bundle();
                repostArgs.putParcelable("listArticle", this.article);
                repostListFragment.setArguments(repostArgs);
                repostFragment = repostListFragment;
                fragments.add(repostFragment);

                FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(this, fragments);
                viewPager.setAdapter(fragmentListAdapter);

                ArrayList<String> content = new ArrayList<>();
                content.add(getString(R.string.hot_comments));
                String reposts = getResources().getString(R.string.reposts);
                // The repost count is added to the tab title only when it is non-zero, formatted
                // by FormatUtils.formatIntK.
                if (this.article.repostNum != 0) {
                    reposts += "" + FormatUtils.formatIntK(this.article.repostNum) + ")";
                }
                content.add(reposts);

                // Both TabLayouts are attached to the same pager, so each shows the same titles
                // and follows the same selected page.
                new TabLayoutMediator(tabLayout, viewPager,
                        new TabTitleConfigurator(content, 0)).attach();
                new TabLayoutMediator(secondTabLayout, viewPager,
                        new CallbackDispatcher(content)).attach();

                viewPager.registerOnPageChangeCallback(new PageChangeAdapter(this));

                if (showComment && this.article != null && this.article.commentNum > 0) {
                    // Delayed 500 ms so the newly added fragments can lay out before the app bar
                    // collapses.
                    appBarLayout.postDelayed(new CollapseAppBarTask(this), 500);
                }
            }
        }

        if (this.article != null) {
            // background work for the loaded article
            Observable.create(new androidx.core.view.a_2(this)).compose(ObservableTransformer.transformer).subscribe();
        }

        // Hidden after a short delay rather than at once, on every call.
        loadingView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingView.hide();
            }
        }, 100);

        // Kept invisible from onCreate until a post has been shown.
        menuButton.setVisibility(View.VISIBLE);

        // Only for posts with a topic, a list fragment already attached, and list type 0. Right
        // after the first commit the fragment may not be added yet, so this may be skipped on the
        // first pass.
        if (!TextUtils.isEmpty(article.topicId) && listFragment != null && listFragment.isAdded()) {
            if (listFragment.listType == 0) {
                ((MicroBlogRecommendAdapter) listFragment.listView).loadComments();
            }
        }
    }

    /**
     * Prefers the article's own sid. For example, an article with sid "s2" returns "s2", while a
     * null article or an empty sid returns the field captured in onCreate.
     */
    public final String resolveSid(@Nullable ListArticle article) {
        if (article != null && !TextUtils.isEmpty(article.sid)) {
            return article.sid;
        }
        return sid;
    }

    /**
     * Used for guests and tourist accounts on resume: the timer's state is completed and the
     * reward text, background and a full 100 progress ring are shown.
     */
    public final void showReward() {
        RewardTimer.getInstance().state.complete();
        rewardText.setVisibility(View.VISIBLE);
        rewardText.setText(R.string.receive_rewards);
        rewardBgView.setVisibility(View.VISIBLE);
        rewardProgress.setProgress(100);
    }

    public View rewardLayout;
    public View rewardBgView;
    public CircularProgressView rewardProgress;
    public TextView rewardText;
    /**
     * Holds the event-bus subscriptions made in onCreate so onDestroy can release them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection uses the current language and runs before the layout is inflated.
        InjectorHolder.getInstance().inject(this, CountryManager.getLanguage3());
        setContentView(R.layout.more_activity_micro_blog_detail);
        // Any exception from setting the orientation is swallowed so creation continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }

        channelId = getIntent().getStringExtra("channel_id");
        articleId = getIntent().getStringExtra("article_id");
        // Present only when opened through startFromArticle; sid is seeded from it for resolveSid.
        article = getIntent().getParcelableExtra("article");
        if (article != null) {
            sid = article.sid;
        }
        fromPush = getIntent().getBooleanExtra("key_ispush", false);
        newPushMode = FirebaseRemoteConfig.getInstance().getBoolean("new_push_mode_micro");

        showComment = getIntent().getBooleanExtra("show_comment", false);
        activityFrom = getIntent().getStringExtra("ACTIVITY_FROM");
        appBarLayout = findViewById(R.id.appBarLayout);
        authorLayout = findViewById(R.id.view_group_author);
        logoView = findViewById(R.id.iv_logo);
        nameText = findViewById(R.id.tv_name);
        timeText = findViewById(R.id.tv_time);
        followButton = findViewById(R.id.fb_follow);
        backButton = findViewById(R.id.iv_back);

        // In push mode the back arrow is replaced by a close button, both leading to finish.
        if (fromPush && newPushMode) {
            backButton.setVisibility(View.GONE);
            View closeBtn = findViewById(R.id.close);
            closeBtn.setVisibility(View.VISIBLE);
            closeBtn.setOnClickListener(this);
        }

        menuButton = findViewById(R.id.iv_menu);
        commentView = findViewById(R.id.bottom_comment_view);
        loadingView = findViewById(R.id.loading_view);
        tabLayout = findViewById(R.id.tabLayout);
        secondTabLayout = findViewById(R.id.tabLayout1);
        viewPager = findViewById(R.id.viewPager);
        adContainer = findViewById(R.id.ad_container_rl);
        // The ad placement name depends on whether the page was opened from a push.
        adLayout = AdRequestHelper.loadAd(this, fromPush ? "pushMicroblogDetailTop" : "microblogDetailTop", new ViewContainerListener(this));
        // Swiping between pages is disabled; pages change only through the tabs.
        viewPager.setUserInputEnabled(false);

        commentView.setActivity(this);
        authorLayout.setOnClickListener(this);
        logoView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        menuButton.setVisibility(View.INVISIBLE);

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        rewardLayout = findViewById(R.id.reward_ly);
        rewardProgress = findViewById(R.id.pb_progress);
        rewardText = findViewById(R.id.reward_tv);
        rewardBgView = findViewById(R.id.iv_bg_reward);
        rewardLayout.setVisibility(View.GONE);
        // Advances the shared reward timer once on each creation, while the reward layout itself
        // stays hidden.
        RewardTimer.getInstance().advanceProgress();

        // Without an id nothing is fetched and the loading view is left as it is.
        if (!TextUtils.isEmpty(articleId)) {
            if (article != null) {
                // A passed-in article is rendered at once, and the fetch still runs. Its stage-1
                // result is merged with this article through getData and shown again.
                showArticleList(article, false);
                loadingView.hide();
            } else {
                loadingView.showLoading(null);
            }
            ((MicroBlogDetailContract$Model) mPresenter.model).fetchStaticContent(articleId).subscribe(mPresenter.createObserver(articleId, fromPush, 1, null));
        }

        // event subscriptions, delivered through the shared scheduler transformer
        EventBus eventBus = EventBus.Holder.INSTANCE;
        // All four subscriptions share the same transformer and the same error, complete and
        // subscribe handlers; only the event type and consumer differ.
        IoSchedulerTransformer schedulerTransformer = IoSchedulerTransformer.INSTANCE;
        io.reactivex.functions.Consumer<Throwable> onError = sr.a_2.e;
        io.reactivex.functions.Action onComplete = sr.a_2.c;
        RequestMax onSubscribe = RequestMax.INSTANCE;
        // Each consumer is given this activity and an index, 0 or 1; the same consumer class
        // serves two event types.
        disposables.add(eventBus.observe(FollowLabelEvent.class).a(schedulerTransformer).f(new FollowAndRewardConsumer(this, 0), onError, onComplete, onSubscribe));
        disposables.add(eventBus.observe(UrlPayload.class).a(schedulerTransformer).f(new RepostCountConsumer(this, 0), onError, onComplete, onSubscribe));
        disposables.add(eventBus.observe(TitleAutoPlayPayload.class).a(schedulerTransformer).f(new FollowAndRewardConsumer(this, 1), onError, onComplete, onSubscribe));
        disposables.add(eventBus.observe(EnabledEvent.class).a(schedulerTransformer).f(new RepostCountConsumer(this, 1), onError, onComplete, onSubscribe));

        // Swipe-back setup happens only in push mode; swipeBackHelper stays null otherwise.
        if (fromPush && newPushMode) {
            StatusBarUtils.setTranslucent(this);

            // inflateLayout must run before value2 is used as the SwipeBackLayout, and bind
            // follows later in onPostCreate.
            swipeBackHelper = new AppUtilHolder(this);
            swipeBackHelper.inflateLayout(true);
            ((SwipeBackLayout) swipeBackHelper.value2).setDirectionMode(4);
            ((SwipeBackLayout) swipeBackHelper.value2).setBackgroundColor(Color.parseColor("#00000000"));

            // Pads the top holder so content clears the translucent status bar set above.
            StatusBarUtils.applyTopPadding(this, findViewById(R.id.holder));

            // Gesture enabling needs swipeBackHelper, which exists at this point.
            setSwipeEnabled(true);
        }
    }

    /**
     * Despite the name, this only drives the reward ring. Guests and tourists return early;
     * signed-in users advance the timer and animate the ring, and progressListener hides the
     * reward text when the animation ends.
     */
    public final void showAdIfNeeded() {
        if (AccountHelper.getInstance().getAccount() == null || AccountHelper.getInstance().isTourist) {
            return;
        }

        RewardTimer.getInstance().advanceProgress();
        RewardTimer.getInstance().animateToTarget(rewardProgress, progressListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adLayout != null) {
            adLayout.destroyAd();
        }
        EventBus.disposeDisposable(disposables);

        if (listFragment != null) {
            ExposureTracker.InstanceHolder.INSTANCE.reportAndClear(listFragment.hashCode(), "micro_blog");
        }
    }

    /**
     * Only onFinish acts: it hides the reward text and background once the ring animation ends.
     */
    public CircularProgressView.ProgressListener progressListener = new CircularProgressView.ProgressListener() {
        @Override
        public void onStart(int p) {
        }

        @Override
        public void onProgress(int p) {
        }

        @Override
        public void onFinish(int p) {
            rewardText.setVisibility(View.INVISIBLE);
            rewardBgView.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    public void onPause() {
        super.onPause();

        // Reports dwell time since the last resume. For example, resumeTime 10000 and pause 25000
        // give 15000 ms. Nothing is sent if the page never resumed or the clock did not move
        // forward.
        long pause = System.currentTimeMillis();
        long duration = pause - resumeTime;
        if(resumeTime>0 && duration>0){
            AnalyticsReporter.report(new Report.Builder()
                    .channelId(channelId)
                    .itemId(articleId)
                    .top(article == null || !article.isOffline()? null : "isOffline")
                    .bottom(NetworkUtils.getNetworkTypeName())
                    .sid(resolveSid(article))
                    .sourceType("4")
                    .action("03")
                    .progress(article == null ? "" : article.isOffline ? "Offline" : "Online")
                    .refer("microblog_detail")
                    .intervalTime(duration)
                    .followTopics(activityFrom)
                    .progress(article ==null?"showfailed":"showsuccess")
                    .build());
        }

        paused = true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // bind is only valid when the helper was created in onCreate under this same condition.
        if (fromPush && newPushMode) {
            swipeBackHelper.bind();
        }
    }

    @Override
    public void onResume() {
        // If super.onResume throws, the framework's internal mCalled flag is set by reflection so
        // its check that super ran does not fail, and the rest of onResume still runs.
        try {
            super.onResume();
        } catch (Exception e) {
            try {
                Field field = Activity.class.getDeclaredField("mCalled");
                field.setAccessible(true);
                field.setBoolean(MicroBlogDetailActivity.this, true);
            } catch (IllegalAccessException | NoSuchFieldException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }
        // Starts the dwell-time window measured in onPause.
        resumeTime = System.currentTimeMillis();

        paused = false;
        // Guests and tourists see the completed reward state on each resume.
        if (AccountHelper.getInstance().getAccount() == null || AccountHelper.getInstance().isTourist) {
            showReward();
        }
    }

    /**
     * Assumes swipeBackHelper exists, so it may only be called in push mode after onCreate built
     * it.
     */
    public void setSwipeEnabled(boolean enable) {
        ((SwipeBackLayout)swipeBackHelper.value2).setEnableGesture(enable);
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();

        // Once the enter animation ends, the layout's entering flag is cleared, unless gestures
        // are off or a swipe is in progress.
        if (fromPush && newPushMode) {
            SwipeBackLayout swipeBackLayout = (SwipeBackLayout) swipeBackHelper.value2;
            if (swipeBackLayout != null) {
                if (swipeBackLayout.gestureEnabled && !swipeBackLayout.swiping) {
                    swipeBackLayout.animatingEnter = false;
                }
            }
        }
    }

    /**
     * Called by the presenter after stage 1: false when the body was empty, true on error. A
     * cached offline article is tried first and rendered if found. Otherwise the hint shows an
     * error image with a no-connectivity text on error, or no image with a post-deleted text when
     * empty.
     */
    @Override
    public void setHasMore(boolean isError) {
        if (article == null) {
            article = ArticleCacheHelper.loadArticleFromCache(articleId);
        }
        if (article != null) {
            showArticleList(article, false);
        } else {
            loadingView.showHint(isError ? R.drawable.oops : 0, BaseApp.getAppContext2().getString(isError ? R.string.no_connectivity : R.string.post_deleted), false, null);
            loadingView.setOnClickListener(new ClickHandler(this));
        }
    }

    /**
     * If the author is already followed, this opens the author's label page. Otherwise it starts a
     * follow through FollowHelper with a listener bound to the presenter and article, and reports
     * a "follow" event.
     */
    @Override
    public void onFollow(FollowButton followButton) {
        if (article == null) {
            return;
        }

        boolean isfollow = article.publisher.isFollow;
        if (isfollow) {
            this.followButton.setFollowed(true);
            if (article.publisher != null) {
                FollowLabelData followLabelData = new FollowLabelData();
                followLabelData.id = article.publisher.authorId;
                followLabelData.followType = article.publisher.type;
                followLabelData.isFollowed = article.publisher.isFollow;
                FollowLabelRouter.open(this, followLabelData, (String) null);
            }
        } else {
            FollowLabelData followLabelData = new FollowLabelData();
            followLabelData.id = article.publisher.authorId;
            followLabelData.isFollowed = article.publisher.isFollow;
            followLabelData.displayName = followLabelData.name = article.publisher.name;
            followLabelData.logo = article.publisher.authorLogo;
            followLabelData.followType = article.publisher.type;
            FollowHelper.getInstance().follow(followLabelData, new ArticleFollowListener(mPresenter, article));

            AnalyticsReporter.report(new Report.Builder()
                    .itemId(article.id)
                    .sourceType("4")
                    .sid(resolveSid(article))
                    .action("follow")
                    .progress(article.isOffline() ? "offline" : null)
                    .refer("microblog_detail")
                    .build());
        }
    }

    @Override
    public ListArticle getData() {
        return article;
    }

    /**
     * The follow button is shown only for non-anonymous posts ("1" means anonymous) whose
     * publisher exists, can be followed and has an author id. The given state is also written back
     * into the article's publisher.
     */
    @Override
    public void setLoadMoreEnabled(boolean isFollow) {
        if (article != null && !"1".equals(article.isAnonymous) && article.publisher != null && article.publisher.canFollow && !TextUtils.isEmpty(article.publisher.authorId)) {
            article.publisher.isFollow = isFollow;
            followButton.setVisibility(View.VISIBLE);
            followButton.setFollowed(isFollow);
            followButton.setFollowListener(this);
        } else {
            followButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();

        if (fromPush && newPushMode) {
            overridePendingTransition(0, R.anim.push_bottom_out);
            swipeBackHelper.startFinishAnim();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_group_author:
            case R.id.iv_logo:
                if (article == null || article.publisher == null) {
                    return;
                }
                FollowLabelData followLabelData = new FollowLabelData();
                followLabelData.id = article.publisher.authorId;
                followLabelData.followType = article.publisher.type;
                followLabelData.isFollowed = article.publisher.isFollow;
                followLabelData.isAnonymous = article.isAnonymous;
                FollowLabelRouter.open(this, followLabelData, "post_page");
                break;
            case R.id.close:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                if (article == null) {
                    return;
                }
                if(DeleteUserPostFragment.showIfOwner(article, getSupportFragmentManager())==false){
                    ReportActivity.startReportIfVisible(this, article , channelId, true);
                }
                break;
            default:
                break;
        }
    }
}
