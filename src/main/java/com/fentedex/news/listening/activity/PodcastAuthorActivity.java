/*
 * Shows a podcast author's page. It reads the author id from the launching intent, binds the
 * header views, hosts one author list fragment in a pager and asks the presenter's model for the
 * author detail. The FollowView callbacks below fill and resize the header. Subscribing goes from
 * the follow button to the presenter's toggleFollow, and setFollowEnabled keeps the stored audio
 * subscriptions in step. Event bus subscriptions made in onCreate are collected in disposables and
 * released in onDestroy.
 */
package com.fentedex.news.listening.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BaseActivity;
import com.fentedex.common.mvpbase.BasePresenter;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ReportHelper;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.football.adapter.LeagueAdapter;
import com.fentedex.news.football.contract.LeagueContract$Model;
import com.fentedex.news.football.model.LeagueModel;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.fentedex.news.football.widget.LeagueCollapsibleToolbar;
import com.fentedex.news.listening.fragment.PodcastAuthorListFragment;
import com.fentedex.news.listening.widget.AudioPlayerView;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.base.ReadMoreTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galviza.britenex.R;

import app.loader.PlayerServiceConnector;
import app.listening.callback.ReadMoreLayoutCallback;
import app.core2.AppConfig;
import app.country.CountryManager;
import app.country.InjectorHolder;
import app.event.ErrorEvent;
import app.event.FollowLabelEvent;
import app.follow.view.FollowView;
import app.follow.view.FollowViewUtils;
import app.dispatch4.ActionConsumer;
import app.follow.league.LeagueFollowLabelObserver;
import app.listening2.CountHolder;
import app.listening2.PlayerControl;
import app.ui.reload.ReloadableView;
import app.click3.ReportItemBuilder;
import app.follow.FollowLabelStore;
import app.DispatchTask;
import app.util4.FormatUtils;
import app.util4.ShareUtils;
import account.PageTracker;
import app.services.LayoutUtils;
import app.util9.DensityUtils;
import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.IoSchedulerTransformer;
import app.util9.PrefsCache;
import app.util9.StatusBarUtils;
import app.util9.ThreadPools;
import app.util9.UiEventHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class PodcastAuthorActivity extends BaseActivity<LeaguePresenter, LeagueModel> implements
        FollowView, View.OnClickListener, FollowButton.FollowListener {

    public static final int defaultIndex = 0;
    /**
     * Read from the "author_id" extra in onCreate. It feeds the fragment argument, the detail
     * request, the share text and every report sent from this page.
     */
    public String authorId;
    public AppBarLayout appBarLayout;
    public LeagueCollapsibleToolbar collapsibleToolbar;
    public AppCompatImageView backgroundImage;
    public View statusbarHolder;
    public ImageView logoImage;
    public TextView playCountView;
    public TextView nameView;
    public ReadMoreTextView detailView;
    public TextView podcastCountView;
    public TextView subscriberCountView;
    public TextView followersView;
    public FollowButton followButton;
    public TextView freeView;

    public View statusBar;
    public AppCompatImageView backButton;
    public AppCompatImageView shareButton;
    public TabLayout tabLayout;
    public RtlViewPager viewPager;
    public View subscribeTipView;
    public AudioPlayerView audioPlayerView;
    public View listenView;

    /**
     * Holds the two event bus subscriptions made at the end of onCreate. onDestroy disposes them
     * together through EventBus.disposeDisposable.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Both lists are handed to LeagueAdapter. onCreate adds one fragment and no titles, and the
     * empty titles list is what hides the tab strip.
     */
    public List<Fragment> fragments = new ArrayList<>(8);
    public ArrayList<String> titles = new ArrayList<>(8);
    public int currentTab = 0;

    /**
     * Returns without starting anything when the id is null or empty. A non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK because Android requires a new task when an activity is started from
     * outside an activity. The page-open report is sent only after startActivity.
     */
    public static void launch(Context context, String authorId) {
        if (TextUtils.isEmpty(authorId)) return;
        Intent intent = new Intent(context, PodcastAuthorActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("author_id", authorId);
        context.startActivity(intent);
        ReportHelper.sendReport(new Report.Builder(), authorId, "5", "03", "podcast_mainpage");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout is set and before anything below touches the presenter.
        // It is keyed by the current language from CountryManager.
        InjectorHolder.getInstance().inject(this, CountryManager.getLanguage3());
        setContentView(R.layout.more_activity_podcast_author);

        // Can be null if the activity is started by some route other than launch, which is the
        // only place that checks for emptiness.
        authorId = getIntent().getStringExtra("author_id");

        appBarLayout = findViewById(R.id.app_bar);
        collapsibleToolbar = findViewById(R.id.container);
        backgroundImage = findViewById(R.id.iv_bg);
        statusbarHolder = findViewById(R.id.statusbar_holder);
        logoImage = findViewById(R.id.iv_logo);
        playCountView = findViewById(R.id.tv_play_num);
        nameView = findViewById(R.id.tv_name);
        detailView = findViewById(R.id.tv_detail);
        podcastCountView = findViewById(R.id.tv_sum_count);
        subscriberCountView = findViewById(R.id.tv_num);
        followersView = findViewById(R.id.tv_followers);
        followButton = findViewById(R.id.fb_follow);
        freeView = findViewById(R.id.tvFree);
        // The free badge starts hidden. setFollowEnabled later decides whether to show it.
        freeView.setVisibility(View.GONE);
        statusBar = findViewById(R.id.statusbar);
        backButton = findViewById(R.id.iv_back);
        shareButton = findViewById(R.id.iv_share);
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp_content);
        subscribeTipView = findViewById(R.id.view_subscribe_tip);
        listenView = findViewById(R.id.iv_listen);

        // Replaces the button's texts with the subscribe and subscribed wording.
        followButton.followedText = getString(R.string.btn_subscribed);
        followButton.unfollowedText = getString(R.string.btn_subscribe);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // post defers the runnable to a later turn of the main thread, after onCreate has
        // returned.
        collapsibleToolbar.post(new androidx.constraintlayout.helper.widget.a_2(this));

        // Builds the only page: a PodcastAuthorListFragment that receives the author id under
        // "ARG_AUTHOR_ID".
        List<Fragment> list = new ArrayList<>();
        Fragment fragment = new PodcastAuthorListFragment();
        Bundle args = new Bundle();
        args.putString("ARG_AUTHOR_ID", authorId);
        fragment.setArguments(args);
        list.add(fragment);
        fragments.addAll(list);
        titles.addAll(Collections.emptyList());
        LeagueAdapter adapter = new LeagueAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        // No titles were added, so the tab strip is hidden. setupWithViewPager still runs
        // afterwards.
        if (titles.isEmpty()) {
            tabLayout.setVisibility(View.GONE);
        }
        tabLayout.setupWithViewPager(viewPager);

        // Sets the app bar height to 210dp plus the status bar height. For example, at density 2.0
        // with a 48 px status bar it is 420 + 48 = 468 px. The cast holds only while the app bar's
        // parent is a CoordinatorLayout.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        int offsetHeight = DensityUtils.dp2px(this, 210);
        params.height = offsetHeight + StatusBarUtils.getStatusBarHeight(this);
        appBarLayout.setLayoutParams(params);
        // The read-more callback receives the same LayoutParams instance that was just sized.
        detailView.setCallBack(new ReadMoreLayoutCallback(this, params));

        // The mini player appears only if the player service is already connected when the page
        // opens. The null check keeps the ViewStub from being inflated twice, because a stub can
        // be inflated only once.
        PlayerControl service = PlayerServiceConnector.getInstance().service;
        if (service != null) {
            if (audioPlayerView == null) {
                audioPlayerView = (AudioPlayerView) ((ViewStub) findViewById(R.id.listening_audio_player_view)).inflate();
            }
            audioPlayerView.setPlayer(service);
            audioPlayerView.setPlayState(service.getRepeatMode());
            audioPlayerView.updateProgress(service.getProgressPercentage());
            audioPlayerView.show();
            if (service.isPlaying()) {
                audioPlayerView.startRotation();
            }
        }
        // Runs after every view is bound, so later view callbacks find their views in place.
        loadAuthorDetail();

        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // FollowLabelEvent events go to ActionConsumer and CountHolder events go to
        // UiEventHandler, each built on this activity. Both streams pass through
        // IoSchedulerTransformer before reaching them.
        disposables.add(EventBus.Holder.INSTANCE
                .observe(FollowLabelEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ActionConsumer(this),
                        sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        disposables.add(EventBus.Holder.INSTANCE
                .observe(CountHolder.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new UiEventHandler(this),
                        sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both subscriptions stops the bus from calling handlers that hold this
        // destroyed activity.
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen hides a visible tip, and hideSubscribeTip then records it as shown.
        hideSubscribeTip();
    }

    /**
     * Requests the detail for authorId from the presenter's model. The result goes to an
     * LeagueFollowLabelObserver built on the same presenter.
     */
    public final void loadAuthorDetail() {
        ((LeagueContract$Model) mPresenter.model).getAuthorDetail(authorId)
                .subscribe(new LeagueFollowLabelObserver(mPresenter));
    }

    @Override
    public void showFollowResult(String result) {
        // Puts the given text into the expandable description view.
        detailView.setText(result);
    }

    @Override
    public void showFollowMessage(String sectionKey, String result) {
    }

    @Override
    public void showErrorMessage(String msg) {

    }

    /**
     * Hides the subscriber count, its label, the follow button and the free badge, and clears the
     * count texts.
     */
    @Override
    public void showEmpty() {
        subscriberCountView.setVisibility(View.GONE);
        subscriberCountView.setText("");
        followersView.setVisibility(View.GONE);
        followersView.setText("");
        followButton.setVisibility(View.GONE);
        freeView.setVisibility(View.GONE);
    }

    @Override
    public void showSuccess(String name) {
        nameView.setText(name);
        // Posting runs DispatchTask after the new name has been queued for layout.
        nameView.post(new DispatchTask(this));
        // On every step of the collapse transition, the name's pivot is reset to its start edge:
        // the right edge in RTL and the left edge in LTR. It is also set to its vertical centre,
        // so any scaling stays anchored to the start.
        collapsibleToolbar.setTransitionListener(new TransitionAdapter() {

            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                super.onTransitionStarted(motionLayout, startId, endId);

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
                super.onTransitionChange(motionLayout, startId, endId, progress);

                nameView.setPivotX(LayoutUtils.isRtl(motionLayout.getContext()) ? nameView.getMeasuredWidth() : 0);
                nameView.setPivotY(nameView.getHeight() / 2f);
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
                super.onTransitionTrigger(motionLayout, triggerId, positive, progress);
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                super.onTransitionCompleted(motionLayout, currentId);
            }
        });
    }

    @Override
    public void setLastId(long lastId) {
        // The count is shown only when positive. For example, 0 makes both the count and the
        // listen icon INVISIBLE, which keeps their space in the layout, unlike GONE.
        playCountView.setText(FormatUtils.formatLongK(lastId));
        playCountView.setVisibility(lastId > 0 ? View.VISIBLE : View.INVISIBLE);
        listenView.setVisibility(lastId > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setTabPosition(int tabPosition) {
        // A threshold of 100 decides whether the count is shown. For example, 99 hides both the
        // number and its label and clears them, while 1500 shows formatIntK's form of it with the
        // subscribers label.
        if (tabPosition < 100) {
            subscriberCountView.setVisibility(View.GONE);
            subscriberCountView.setText("");
            followersView.setVisibility(View.GONE);
            followersView.setText("");
        } else {
            subscriberCountView.setVisibility(View.VISIBLE);
            followersView.setVisibility(View.VISIBLE);
            followersView.setText(R.string.subscribers);
            String text = FormatUtils.formatIntK(tabPosition);
            subscriberCountView.setText(text);
        }

        // Rebuilds the MotionLayout scene so the collapse transition uses the header's new
        // visibility.
        collapsibleToolbar.rebuildScene();
    }

    @Override
    public void showFollowCount(int followCount) {
        String text = FormatUtils.formatIntK(followCount);
        // Formats the count with formatIntK and fills it into the count_podcasts string.
        podcastCountView.setText(getString(R.string.count_podcasts, text));
    }

    @Override
    public void onFollowCountUpdated(long followersNum, long countRecommend, int tabPosition) {
        FollowViewUtils.updateFollowState(this,followersNum, countRecommend, tabPosition);
    }

    @Override
    public void showRecommendList(FollowRecommendListData listData) {
    }

    @Override
    public void showRecommendLabel(FollowLabelData label) {
        // The logo is loaded only when DensityUtils does not say to skip image loading. Otherwise
        // the current image stays.
        if (!DensityUtils.shouldSkipImageLoading(this)) {
            FollowHelper.getInstance().loadLogo(logoImage, label, R.drawable.ic_follow_default);
        }
    }

    @Override
    public void showToast2(String logo) {
        // An empty URL leaves the current background as is. Otherwise the default author shape
        // serves as both the placeholder and the error image.
        if (!TextUtils.isEmpty(logo)) {
            ImageLoader.loadImageWithPlaceholder(this, logo, backgroundImage, R.drawable.shape_listen_author_bg_default, R.drawable.shape_listen_author_bg_default);
        }
    }

    @Override
    public void showPageState(Class<? extends ReloadableView> clz) {
        // Every page-state change hides the share button, whatever state class is passed.
        shareButton.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void showFollowLabel(FollowLabelData followLabel) {
    }

    @Override
    public boolean interceptUpdateStatusBarColor() {
        // Fits both the status bar view and its holder here, then returns true.
        StatusBarUtils.fitStatusBar(this, statusBar);
        StatusBarUtils.fitStatusBarHolder(this, statusbarHolder);
        return true;
    }

    @Override
    public boolean interceptUpdateStatusBarTextColor() {
        StatusBarUtils.updateStatusBarTextColor(this);
        return true;
    }

    @Override
    public void setFollowEnabled(boolean isFollowed) {
        // Only when followed and the presenter's label has followType "Audio" is the subscription
        // store touched. If an entry with the same id exists, its lastUpdateTime is copied, the
        // whole list is saved and an ErrorEvent is posted on the bus. If none matches, the label
        // is added as a new audio subscription.
        if (isFollowed) {
            BasePresenter presenter = mPresenter;
            if (presenter != null && ((LeaguePresenter) presenter).followLabel != null) {
                FollowLabelData tag = ((LeaguePresenter) presenter).followLabel;
                List<FollowLabelData> subscriptions = FollowLabelStore.subscriptions;
                if ("Audio".equals(tag.followType)) {
                    boolean bFound = false;
                    for (FollowLabelData followLabelData : subscriptions) {
                        if (TextUtils.equals(followLabelData.id, tag.id)) {
                            followLabelData.lastUpdateTime = tag.lastUpdateTime;
                            bFound = true;
                            break;
                        }
                    }

                    // 保存订阅列表
                    if (bFound) {
                        FollowLabelStore.saveSubscriptions(subscriptions);
                        ErrorEvent event = new ErrorEvent();
                        EventBus.Holder.INSTANCE.subject.onNext(event);
                    } else {
                        FollowLabelStore.addAudioSubscription(tag);
                    }
                }
            }
        }

        followButton.setFollowState(isFollowed, false, true);
        // The free badge shows only when not followed and the label's chargeType is 1. Every other
        // case hides it.
        if (!isFollowed) {
            BasePresenter presenter = mPresenter;
            if (((LeaguePresenter)presenter).followLabel != null) {
                freeView.setVisibility(((LeaguePresenter)presenter).followLabel.chargeType == 1 ? View.VISIBLE : View.GONE);
            } else {
                freeView.setVisibility(View.GONE);
            }
        } else {
            freeView.setVisibility(View.GONE);
        }
        // The listener is set again on each call, so taps reach onFollow once the follow state is
        // known.
        followButton.setFollowListener(this);
        // The tip appears only when not followed and the stored flag is still false.
        // hideSubscribeTip is the only place that sets the flag.
        if (!isFollowed) {
            SharedPreferences prefs = PrefsCache.getNewsPrefs();
            boolean showed = prefs.getBoolean("sp_key_podcast_subscribe_tip_showed", false);
            if (!showed && subscribeTipView.getVisibility() != View.VISIBLE) {
                subscribeTipView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_share) {
            // The share text is the label's default share line if a label exists, then a newline
            // and the home URL. If a label exists it ends with the author share link built from
            // the podcast deep link carrying authorId. The report marks "push" only when
            // PageTracker says the page came from a push.
            StringBuilder builder = new StringBuilder();
            FollowLabelData followLabel = mPresenter.followLabel;
            if (followLabel != null) {
                builder.append(getString(R.string.follow_label_share_default,
                    followLabel.name));
            }
            builder.append("\n");
            builder.append(AppConfig.HOME_URL);
            if (followLabel != null) {
                builder.append(ShareUtils.buildAuthorShareLink(followLabel,
                    String.format("%s://%s?id=%s", "exampleapp", "podcast", authorId)));
            }
            String text = builder.toString();
            ShareUtils.showShareDialogForText(getSupportFragmentManager(), text);
            AnalyticsReporter.report(ReportItemBuilder.buildItemReport(new Report.Builder(), authorId, "5", "22")
                    .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                    .refer("podcast_mainpage")
                    .build());
        }
    }

    @Override
    public void onFollow(FollowButton view) {
        hideSubscribeTip();

        // Reads isFollowed right after toggleFollow returns. The subscribe report is sent only
        // when that flag is false at that moment.
        mPresenter.toggleFollow();
        if (!((LeaguePresenter) mPresenter).followLabel.isFollowed) {
            ReportHelper.sendReport(new Report.Builder(), authorId, "5", "subscribe", "podcast_mainpage");
        }
    }

    /**
     * Acts only when the tip is visible, so the "shown" flag is saved only for a tip the user
     * actually saw. A stop before the tip ever appeared leaves it eligible to show later.
     */
    public final void hideSubscribeTip() {
        if (subscribeTipView.getVisibility() == View.VISIBLE) {
            subscribeTipView.setVisibility(View.GONE);
            PrefsCache.getNewsPrefs()
                    .edit()
                    .putBoolean("sp_key_podcast_subscribe_tip_showed", true)
                    .apply();
        }
    }
}
