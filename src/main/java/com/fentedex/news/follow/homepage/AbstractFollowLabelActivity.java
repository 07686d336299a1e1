/*
 * Drives the header and tabbed pages of a followable label's home screen. onCreate binds the
 * views, fills a ViewPager from the subclass's createFragments and getTabTitles, then calls the
 * abstract loadDetail. The results come back through the FollowView callbacks, which fill in the
 * name, counts, links, images and follow button. The header is a collapsing MotionLayout toolbar
 * inside an AppBarLayout whose height several callbacks enlarge after layout. Follow taps go to
 * the shared LeaguePresenter and may fetch a recommendation list that FollowRecommendDialog shows
 * under the follow button; one-time tips are tracked in shared preferences.
 */
package com.fentedex.news.follow.homepage;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BaseActivity;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.follow.FollowRecommendDialog;
import com.fentedex.news.football.adapter.LeagueAdapter;
import com.fentedex.news.football.contract.LeagueContract$Model;
import com.fentedex.news.football.model.LeagueModel;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.fentedex.news.football.widget.LeagueCollapsibleToolbar;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.fentedex.news.widget.base.ReadMoreTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.britenex.R;

import app.DispatchTask;
import app.click3.SwitchClickListener;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import app.country.CountryManager;
import app.country.InjectorHolder;
import app.event.FollowLabelEvent;
import app.follow.ui.FollowTipTask;
import app.follow.ui.PopupShowTask;
import app.follow.ui.ReadMoreHeightUpdater;
import app.follow.ui.Refreshable;
import app.follow.view.FollowView;
import app.follow.view.FollowViewUtils;
import functions.RxFunctions;
import io.reactivex.disposables.Disposable;
import app.util4.FormatUtils;
import app.util4.ShareUtils;
import app.services.LayoutUtils;
import app.follow.league.LeagueFollowRecommendObserver;
import app.ui.reload.ReloadableView;
import account.PageTracker;
import app.util9.DensityUtils;
import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.IoSchedulerTransformer;
import app.util9.PrefsCache;
import app.util9.ServiceLocator;
import app.util9.StatusBarUtils;
import app.util9.UiEventHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractFollowLabelActivity
extends BaseActivity<LeaguePresenter, LeagueModel>
implements FollowView, View.OnClickListener,
FollowButton.FollowListener, Refreshable {

    public static final int DEFAULT_STATE = 0;

    /**
     * Height of the app bar read just before a callback enlarges it; each enlargement reads the
     * current height and adds to it, so repeated calls stack.
     */
    public int appBarHeight = 0;
    public LeagueCollapsibleToolbar collapsibleToolbar;
    public AppBarLayout appBarLayout;
    public View statusbarHolder;
    public TextView nameView;
    public ReadMoreTextView detailView;
    public FollowButton followButton;
    public AppCompatImageView recommendButton;
    public FollowRecommendDialog recommendDialog;
    public AppCompatImageView bgImage;
    public ImageView topicButton;
    public ImageView marketButton;
    public TextView numView;
    public TextView linkView;
    public TextView followersView;
    public View maskDark;

    public HeaderImageView logoView;

    public View statusbar;

    public AppCompatImageView backButton;

    public AppCompatImageView shareButton;

    public RtlViewPager viewPager;
    /**
     * Read from the intent extra "followId" in onCreate and passed to the recommendation request
     * in onFollow.
     */
    public String followId;

    /**
     * Tip popups are kept so onPause can dismiss them; each reference is set to null once
     * dismissed.
     */
    public PopupWindow shareTipPopup;
    public PopupWindow postTipPopup;
    public Disposable subscription;

    /**
     * Filled once in onCreate from the subclass hooks; both lists are the ones handed to the
     * LeagueAdapter.
     */
    public List<Fragment> fragments = new ArrayList<>(8);
    public ArrayList<String> tabTitles = new ArrayList<>(8);

    public TabLayout tabLayout;

    @Override
    public void showFollowLabel(FollowLabelData data) {
    }

    @Override
    public void showRecommendLabel(FollowLabelData data) {
        if (!DensityUtils.isActivityDestroyed(this)) {
            FollowHelper.getInstance().bindHeaderImage(logoView, data);
        }
    }

    @Override
    public void showSuccess(String name) {
        String title = name;
        // Labels of followType SpCoverage or Tag are shown as hashtags, so a name "Goal" becomes
        // "#Goal"; other types, or no label yet, keep the plain name.
        if (mPresenter.followLabel != null && (TextUtils.equals("SpCoverage",
                mPresenter.followLabel.followType)
                || TextUtils.equals("Tag", mPresenter.followLabel.followType))) {
            title = String.format("#%s", name);
        }
        nameView.setText(title);
        nameView.post(new DispatchTask(this));
        // Posted so it runs after layout, when getHeight is real: the app bar grows by the name
        // view's height, e.g. 600 px plus a 72 px name gives 672.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                appBarHeight = appBarLayout.getHeight();
                params.height = appBarHeight + nameView.getHeight();
                appBarLayout.setLayoutParams(params);
                appBarLayout.requestLayout();
            }
        });
        collapsibleToolbar.setTransitionListener(new TransitionAdapter() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                super.onTransitionStarted(motionLayout, startId, endId);
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
                super.onTransitionChange(motionLayout, startId, endId, progress);
                // In right-to-left layouts the scale pivot moves to the name's right edge, so the
                // name stays anchored on that side.
                if (LayoutUtils.isRtl(motionLayout.getContext())) {
                    nameView.setPivotX(nameView.getMeasuredWidth());
                    nameView.setPivotY(nameView.getHeight() / 2f);
                }

                // Past 0.3 transition progress the name drops to one line; at or below it the line
                // limit is lifted. The getMaxLines checks avoid setting the same value again on
                // every progress tick.
                float b = 0.3f;
                if (progress > b) {
                    if (nameView.getMaxLines() != 1) {
                        nameView.setMaxLines(1);
                    }
                } else {
                    if (nameView.getMaxLines() != Integer.MAX_VALUE) {
                        nameView.setMaxLines(Integer.MAX_VALUE);
                    }
                }
                nameView.setPivotY(nameView.getHeight() / 2f);
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                super.onTransitionCompleted(motionLayout, currentId);

            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
                super.onTransitionTrigger(motionLayout, triggerId, positive, progress);
            }
        });
    }

    @Override
    public void showEmpty() {
        // Texts are cleared as well as hidden so stale values don't reappear if the views are
        // shown again.
        numView.setVisibility(View.GONE);
        numView.setText("");
        followersView.setVisibility(View.GONE);
        followersView.setText("");
        followButton.setVisibility(View.GONE);
        recommendButton.setVisibility(View.GONE);
    }

    @Override
    public void showToast2(String name) {
        // Loads the given image address into the header background, passing bg_league_follow for
        // both drawable arguments.
        ImageLoader.loadImageWithPlaceholder(this, name,
                bgImage, R.drawable.bg_league_follow, R.drawable.bg_league_follow);
    }

    @Override
    public void showErrorMessage(String message) {
        // The label's original link (originalUrl): the text is also the link target. A tap
        // reports the click and opens the same string as a URI through the UIBusService router,
        // doing nothing if the service is absent.
        linkView.setText(message);
        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsReporter.report(new Report.Builder().itemId(mPresenter.followLabel.id)
                        .action("button_click")
                        .refer("editor_mainpage_sourcelink")
                        .actionParam(mPresenter.followLabel.followType)
                        .sourceType("2")
                        .build());
                UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
                if (null != router) {
                    router.openUri(Uri.parse(message), null);
                }
            }
        });
        // After layout, the app bar gains 21 dp for the link line, added on top of whatever height
        // it has at that moment.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                appBarHeight = appBarLayout.getHeight();
                params.height = appBarHeight + DensityUtils.dpToPx(getApplicationContext(), 21);
                appBarLayout.setLayoutParams(params);
                appBarLayout.requestLayout();
            }
        });
    }

    @Override
    public void showFollowResult(String detail) {
        detailView.setText(detail);
    }

    @Override
    public void showFollowCount(int count) {
    }

    @Override
    public void showFollowMessage(String name, String link) {
        // The market button is shown even when name is empty, but then it gets no image and no
        // click handler.
        marketButton.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(name)) {
            ImageLoader.loadImageWithPlaceholder(this, name,
                    marketButton, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            marketButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opened as an ACTION_VIEW intent; an empty link does nothing, and the absence
                    // of a handling app is swallowed.
                    if (!TextUtils.isEmpty(link)) {
                        AnalyticsReporter.report(new Report.Builder().itemId(mPresenter.followLabel.id)
                                .action("button_click")
                                .actionParam(mPresenter.followLabel.followType)
                                .refer("editor_mainpage_banner")
                                .sourceType("2")
                                .build());
                        Uri uri = Uri.parse(link);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ignored) {

                        }
                    }
                }
            });
        }
    }

    @Override
    public void setFollowEnabled(boolean isFollow) {
        // isFollowVisible and isRecommendEnabled come from the subclass; this activity becomes the
        // listener so taps reach onFollow.
        followButton.setFollowState(isFollow, isFollowVisible(), isRecommendEnabled());
        followButton.setFollowListener(this);
        if (!isFollow) {
            //判断是否已提示了两次未关注提示
            int count = PrefsCache.getNewsPrefs().getInt("sp_key_follow_tip_show_times", 0);
            // Only counts 0 and 1 post the tip; FollowTipTask receives the current count.
            if (count < 2) {
                followButton.post(new FollowTipTask(this, count));
            }
        }
    }

    @Override
    public void setTabPosition(int count) {
        // Counts under 100 hide both views, e.g. 99 hides them while 1500 shows the
        // FormatUtils.formatIntK text plus the followers label.
        if (count < 100) {
            numView.setVisibility(View.GONE);
            numView.setText("");
            followersView.setVisibility(View.GONE);
            followersView.setText("");
        } else {
            numView.setVisibility(View.VISIBLE);
            followersView.setVisibility(View.VISIBLE);
            followersView.setText(R.string.followers);
            String num = FormatUtils.formatIntK(count);
            numView.setText(num);
        }

        // Rebuilt in both branches so the MotionLayout picks up the changed visibility of the
        // header views.
        collapsibleToolbar.rebuildScene();
    }

    @Override
    public void setLastId(long lastId) {
    }

    public void animateTextColors() {
        if (nameView == null){
            return;
        }
        // After 100 ms, turns the header texts white and tints the back and share icons white.
        nameView.postDelayed(new Runnable() {
            @Override
            public void run() {
                nameView.setTextColor(getResources().getColor(R.color.white));
                detailView.setTextColor(getResources().getColor(R.color.white));
                followersView.setTextColor(getResources().getColor(R.color.white));
                numView.setTextColor(getResources().getColor(R.color.white));
                int tintColor = getResources().getColor(R.color.white);
                ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(tintColor));
                ImageViewCompat.setImageTintList(shareButton, ColorStateList.valueOf(tintColor));
            }
        }, 100);
    }

    @Override
    public void onFollowCountUpdated(long followerCount, long followedCount, int followState) {
        FollowViewUtils.updateFollowState(this, followerCount, followedCount, followState);
    }

    @Override
    public void onFollow(FollowButton fb) {
        // The reported action reads isFollowed before the toggle, so tapping an unfollowed label
        // reports "follow".
        AnalyticsReporter.report(new Report.Builder().itemId(mPresenter.followLabel.id)
                .actionParam(mPresenter.followLabel.followType)
                .action(fb.isFollowed ? "unfollow" : "follow")
                .refer("editor_mainpage_follow")
                .sourceType("2")
                .build());

        mPresenter.toggleFollow();
        // The recommendation list is requested only when the button's isFollowed reads false after
        // toggleFollow; the observer gets the presenter and followId.
        if (!fb.isFollowed) {
            LeaguePresenter presenter = mPresenter;
            String id = followId;
            ((LeagueContract$Model) presenter.model).getFollowRecommendList(id)
                    .subscribe(new LeagueFollowRecommendObserver(presenter, id));
        }
    }

    @Override
    public boolean interceptUpdateStatusBarColor() {
        // Applies StatusBarUtils to the two status bar views and returns true to BaseActivity.
        StatusBarUtils.setStatusBarView(this, statusbar);
        StatusBarUtils.setStatusBarHolder(this, statusbarHolder);
        return true;
    }

    @Override
    public boolean interceptUpdateStatusBarTextColor() {
        StatusBarUtils.setLightStatusBar(this);
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_share){
            // The report needs the loaded label and is skipped while it is null; the share dialog
            // opens regardless with buildShareText. followTopics is "push" only when
            // PageTracker.isPush() is true.
            FollowLabelData label = mPresenter.followLabel;
            if(label != null) {
                AnalyticsReporter.report(new Report.Builder().itemId(label.id)
                        .actionParam(label.followType)
                        .action("22")
                        .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                        .refer("follow_page")
                        .sourceType("2")
                        .build());
            }
            String shareText = buildShareText();
            ShareUtils.showShareDialogForText(getSupportFragmentManager(), shareText);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view is inflated.
        InjectorHolder.getInstance().inject(this, CountryManager.getLanguage3());
        setContentView(R.layout.more_activity_league_follow);
        followId = getIntent().getStringExtra("followId");
        CoordinatorLayout mainContent = (CoordinatorLayout) findViewById(R.id.main_content);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        collapsibleToolbar = findViewById(R.id.container);
        statusbarHolder = findViewById(R.id.statusbar_holder);
        nameView = findViewById(R.id.tv_name);
        detailView = findViewById(R.id.tv_detail);
        bgImage = (AppCompatImageView) findViewById(R.id.iv_bg);
        maskDark = findViewById(R.id.iv_mask_dark);
        topicButton = (ImageView) findViewById(R.id.iv_topic);
        marketButton = (ImageView) findViewById(R.id.iv_market);
        numView = findViewById(R.id.tv_num);
        linkView = findViewById(R.id.tv_link);
        followersView = (TextView) findViewById(R.id.tv_followers);
        followButton = findViewById(R.id.fb_follow);
        recommendButton = (AppCompatImageView) findViewById(R.id.iv_recommend);
        logoView = findViewById(R.id.iv_logo);
        statusbar = findViewById(R.id.statusbar);
        backButton = (AppCompatImageView) findViewById(R.id.iv_back);
        shareButton = (AppCompatImageView) findViewById(R.id.iv_share);
        tabLayout = (TabLayout) findViewById(R.id.tab);
        viewPager = (RtlViewPager) findViewById(R.id.vp_content);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        collapsibleToolbar.post(new androidx.constraintlayout.helper.widget.a_2(this));

        // Subclass hooks run inside super.onCreate, so any field they read must be set before
        // super.onCreate is called, as BaseAuthorActivity does with authorId.
        fragments.addAll(createFragments());
        tabTitles.addAll(getTabTitles());

        viewPager.setAdapter(new LeagueAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // With an offscreen limit of 9, up to nine pages on each side stay alive instead of being
        // recreated on swipes.
        viewPager.setOffscreenPageLimit(9);

        // With no titles the tab strip is hidden, but it is still bound to the pager.
        if (tabTitles.isEmpty()) {
            tabLayout.setVisibility(View.GONE);
        }
        tabLayout.setupWithViewPager(viewPager);
        configurePager(viewPager);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        detailView = findViewById(R.id.tv_detail);
        // The read-more callback receives the same LayoutParams object that the header-growing
        // callbacks modify.
        detailView.setCallBack(new ReadMoreHeightUpdater(this, params));

        // Starts the first load; refresh repeats it. Subclasses can override the logo's corner
        // radius after super.onCreate returns.
        loadDetail();
        logoView.updateCornerRadius(false, 9);

        // FollowLabelEvent posts go to UiEventHandler; the handle is kept so onDestroy can dispose
        // it and stop delivering events to a destroyed activity.
        subscription = EventBus.Holder.INSTANCE.observe(FollowLabelEvent.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new UiEventHandler(this), RxFunctions.ON_ERROR_MISSING,
                        RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeQuietly(subscription);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both tip popups are dismissed on pause and their references dropped.
        if (shareTipPopup != null && shareTipPopup.isShowing()) {
            shareTipPopup.dismiss();
            shareTipPopup = null;
        }
        if (postTipPopup != null && postTipPopup.isShowing()) {
            postTipPopup.dismiss();
            postTipPopup = null;
        }
    }

    @Override
    public void showRecommendList(FollowRecommendListData data) {
        // Nothing is shown for a finishing activity or an empty list.
        if (isFinishing()) {
            return;
        }
        if (data.getSize() == 0) {
            return;
        }
        int[] location = new int[2];
        followButton.getLocationOnScreen(location);
        int followBtnAbsoluteY = location[1];
        // Dialog top in window coordinates is the button's screen Y plus its height minus the
        // status bar, e.g. 300 + 80 - 60 = 320 px, just below the button.
        int followBtnRelativeY = followBtnAbsoluteY + followButton.getHeight() - StatusBarUtils.getStatusBarHeight(BaseApp.getAppContext2());
        recommendDialog = new FollowRecommendDialog(this, data, followBtnRelativeY, "editor_mainpage_recommended");
        // Dismissing flips the arrow down and re-arms the recommend button to reopen the same
        // list.
        recommendDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setRecommendIcon(false);
            }
        });
        // A failure to show is swallowed, and the icon is still switched to the up state
        // afterwards.
        try {
            recommendDialog.show();
        } catch (Exception ignore) {
        }
        setRecommendIcon(true);
    }

    /**
     * Only the down state installs the click handler; the up state keeps whatever listener the
     * button already has. Both states make the button visible.
     */
    public final void setRecommendIcon(boolean isUp) {
        if (isUp) {
            recommendButton.setImageResource(R.drawable.ic_follow_up);
        } else {
            recommendButton.setImageResource(R.drawable.ic_follow_down);
            recommendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recommendDialog != null) {
                        // Reopening builds a fresh FollowRecommendDialog from the previous
                        // dialog's listData.
                        showRecommendList(recommendDialog.listData);
                    }
                }
            });
        }
        recommendButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void refresh() {
        loadDetail();
    }

    /**
     * Starts loading the label's detail; called from onCreate and refresh.
     */
    public abstract void loadDetail();

    public void configurePager(RtlViewPager viewPager) {
    }

    /**
     * An empty list hides the tab strip.
     */
    public abstract List<String> getTabTitles();

    /**
     * Called once during onCreate to fill the pager.
     */
    public abstract List<Fragment> createFragments();

    /**
     * Passed to the follow button's setFollowState.
     */
    public abstract boolean isRecommendEnabled();

    /**
     * Text for the share dialog opened by the share button.
     */
    public abstract String buildShareText();

    @Override
    public void showPageState(Class<? extends ReloadableView> pageClass) {
        // Any page state hides the share button; nothing here shows it again.
        shareButton.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshComplete() {
        topicButton.setImageResource(R.drawable.ic_topic_more);
    }

    /**
     * Passed to setFollowState together with isRecommendEnabled.
     */
    public abstract boolean isFollowVisible();

    public void showPostButton() {
        // After the first inflate the stub leaves the hierarchy, so findViewById returns null and
        // later calls do nothing.
        ViewStub stub = (ViewStub) findViewById(R.id.float_btn_post_viewstub);
        if (stub != null) {
            View view = stub.inflate();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowLabelData label = mPresenter.followLabel;
                    // Posting needs a label with id and name; the tip popup is dismissed on any
                    // tap.
                    if (null != label && null != label.id && null != label.name) {
                        //上报
                        AnalyticsReporter.report(new Report.Builder().action("button_click")
                                .refer("tab_post_topic")
                                .build());
                        //发帖
                        UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
                        if (null != router) {
                            Bundle args = new Bundle();
                            args.putString("ID", label.id);
                            args.putString("NAME", label.name);
                            args.putString("FOLLOW_TYPE", label.followType);
                            args.putString("BIZ_TYPE", label.bizType);
                            router.openUri(Uri.parse("morebuzz://post_bottom_dialog"), args);
                        }
                    }
                    if (postTipPopup != null) {
                        postTipPopup.dismiss();
                        postTipPopup = null;
                    }
                }
            });
            //气泡
            SharedPreferences prefs = PrefsCache.getNewsPrefs();
            // A default of true means the tip shows on the first call ever; the flag is written
            // false before showing, so it appears once.
            boolean isFirst = prefs.getBoolean("fist_post", true);
            if (isFirst && (postTipPopup == null || !postTipPopup.isShowing())) {
                PrefsCache.getNewsPrefs().edit().putBoolean("fist_post", false).apply();
                View popupView = LayoutInflater.from(this).inflate(R.layout.more_pop_post_tip, null);
                int width = display.DensityUtils.dpToPx(this, 180);
                postTipPopup = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Measured before display so its height can go to PopupShowTask, which is posted
                // to run after the button is laid out.
                popupView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int popupHeight = popupView.getMeasuredHeight();
                // A transparent background plus outside-touchable lets a tap outside close the
                // tip; with focusable false it takes no key input from the activity.
                postTipPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
                postTipPopup.setFocusable(false);
                postTipPopup.setOutsideTouchable(true);
                view.post(new PopupShowTask(this, width, view, popupHeight));
                popupView.setOnClickListener(new SwitchClickListener(this));
            }
        }
    }
}
