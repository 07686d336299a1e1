/*
 * Abstract base screen for one followed topic. It builds a collapsing header with follow, share
 * and search controls, a tabbed pager whose fragments and titles come from the subclass, and a
 * bottom post bar. It then acts as the view a LeaguePresenter calls back to fill the header with
 * name, counts, logo and follow state. onCreate binds the views, sizes the status-bar spacer in
 * both MotionLayout constraint sets, fills the pager, calls loadData and subscribes to
 * FollowLabelEvent; onDestroy disposes that subscription. Tip popups live in fields so onPause can
 * dismiss them.
 */
package com.fentedex.news.follow.homepage;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BaseActivity;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.databinding.MoreActivityTopicFollowBinding;
import com.fentedex.news.databinding.MoreContentLeagueFollowBinding;
import com.fentedex.news.databinding.MoreHeaderTopicBinding;
import com.fentedex.news.databinding.MoreLayoutBottomPostBarBinding;
import com.fentedex.news.databinding.MoreLayoutSearchBarBinding;
import com.fentedex.news.football.adapter.LeagueAdapter;
import com.fentedex.news.football.contract.LeagueContract$Model;
import com.fentedex.news.football.model.LeagueModel;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.fentedex.news.football.widget.LeagueCollapsibleToolbar;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.fentedex.news.widget.FollowButton;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.tech.uibus.UIBusService;
import com.galviza.britenex.R;

import app.util4.FormatUtils;
import app.util4.ShareUtils;

import dimens.DimenUtils;

import app.follow.view.FollowView;
import app.follow.view.FollowViewUtils;
import app.follow.ui.PopupShowTask;
import app.follow.ui.Refreshable;
import app.follow.ui.TopicClickHandler;
import app.follow.ui.TopicTipTask;
import app.follow.league.LeagueFollowRecommendObserver;
import app.ui.reload.ReloadableView;
import app.ui.FormatLogger;
import app.topic.CacheTimeWriter;
import app.dispatch4.ActionConsumer;
import app.click3.SwitchClickListener;
import app.country.CountryManager;
import app.country.InjectorHolder;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ImageLoader;
import app.util9.PrefsCache;
import app.util9.ServiceLocator;
import app.util9.StatusBarUtils;
import app.util9.ThreadPools;
import app.event.FollowLabelEvent;
import account.PageTracker;
import app.display.DensityUtils;
import or.c_2;
import mr.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * Subclasses supply the tab content, the share text, follow-button visibility and data loading;
 * everything else about the page is shared here.
 */
public abstract class BaseTopicActivity extends BaseActivity<LeaguePresenter,LeagueModel> implements FollowView, View.OnClickListener, FollowButton.FollowListener, Refreshable{

    /**
     * Assigned once in onCreate; getBinding() returns null before then.
     */
    public MoreActivityTopicFollowBinding binding;
    /**
     * Handle for the FollowLabelEvent subscription made in onCreate, released in onDestroy.
     */
    public c_2 disposable;
    public final UIBusService uiBusService = ServiceLocator.getService(UIBusService.class);
    /**
     * Read from the "followId" intent extra in onCreate, so it is null when the extra is absent;
     * onFollow passes it to the recommendation request.
     */
    public String followId;
    /**
     * Filled once in onCreate from getFragments() and given to LeagueAdapter together with titles,
     * so the fragment at index i gets the tab label at index i of titles.
     */
    public final List<Fragment> fragments = new ArrayList<>(8);
    public final ArrayList<String> titles = new ArrayList<>(8);
    public int headerHeight = DimenUtils.dp(170);
    public static final int DEFAULT_VALUE = 0;
    /**
     * Non-null only from the moment showPostTip builds the post tip until onPause dismisses it.
     */
    public PopupWindow postTipPopup;
    /**
     * Dismissed in onPause but, unlike postTipPopup, the reference is kept.
     */
    public PopupWindow followTipPopup;

    /**
     * Builds the header stats line from up to three segments, each a bold formatted number, two
     * spaces and a 12sp label. For example, hot=1500, count=0, corpul=50 yields only the posts
     * segment, because count must be above zero and corpul must be at least 100. If all three fail
     * their checks, the text becomes empty.
     */
    @Override
    public void onFollowCountUpdated(long hot, long count, int corpul) {
        SpannableStringBuilder spb = new SpannableStringBuilder();
        if (hot > 0) {
            String postString = FormatUtils.formatCountKM(hot);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // The start is taken before the append so the bold span covers only the number and not
            // the spacing.
            int spanStart = spb.length();
            spb.append(postString);

            spb.setSpan(styleSpan, spanStart, spb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spb.append("  ");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DimenUtils.sp(12));
            spanStart = spb.length();
            spb.append(getString(R.string.search_posts));
            spb.setSpan(sizeSpan, spanStart, spb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The six trailing spaces separate this segment from the next one; they remain even
            // when no segment follows.
            spb.append("      ");
        }
        if (count > 0) {
            String postString = FormatUtils.formatCountKM(count);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            int spanStart = spb.length();
            spb.append(postString);

            spb.setSpan(styleSpan, spanStart, spb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spb.append("  ");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DimenUtils.sp(12));
            spanStart = spb.length();
            spb.append(getString(R.string.views));
            spb.setSpan(sizeSpan, spanStart, spb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spb.append("      ");
        }

        // Follows use a threshold of 100, unlike the other two counts, which need only be above
        // zero; as the last segment it gets no trailing gap.
        if (corpul >= 100) {
            String postString = FormatUtils.formatCountKM(corpul);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            int spanStart = spb.length();
            spb.append(postString);

            spb.setSpan(styleSpan, spanStart, spb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spb.append("  ");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DimenUtils.sp(12));
            spanStart = spb.length();
            spb.append(getString(R.string.follows));
            spb.setSpan(sizeSpan, spanStart, spb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Wrapping in SpannedString hands the view an immutable copy rather than the builder
        // itself.
        getBinding().header.descriptionText.setText(new SpannedString(spb));
    }

    @Override
    public void showFollowCount(int followCount) {

    }

    /**
     * The icon is made visible in every case; an image load and a click action for url are
     * attached only when imgUrl is non-empty. The same drawable serves as placeholder and error
     * image.
     */
    @Override
    public void showFollowMessage(String imgUrl, String url) {
        getBinding().content.marketIcon.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(imgUrl)){
            ImageLoader.loadImageWithPlaceholder(this, imgUrl, getBinding().content.marketIcon, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            getBinding().content.marketIcon.setOnClickListener(new ActionClickListener(url, this));
        }
    }

    @Override
    public void showSuccess(String name) {
        // With no followLabel yet, or a followType other than "SpCoverage" or "Tag", the name is
        // shown unchanged. Both matching types format it with the same "#%s" pattern.
        if (mPresenter.followLabel != null){
            if (TextUtils.equals("SpCoverage", mPresenter.followLabel.followType)){
                name = FormatLogger.formatAndLog(new Object[]{name}, 1, "#%s", "format(format, *args)");
            }else if (TextUtils.equals("Tag", mPresenter.followLabel.followType)){
                name = FormatLogger.formatAndLog(new Object[]{name}, 1, "#%s", "format(format, *args)");
            }
        }
        // The same name fills the search bar text and the header subtitle.
        getBinding().header.searchBar.searchText.setText(name);
        getBinding().header.subtitleText.setText(name);
    }

    @Override
    public void showEmpty() {
        // The follow button is hidden in both the expanded and the collapsed constraint sets.
        // Changing only one would bring it back when the header moves to the other state;
        // rebuildScene makes MotionLayout apply the edited sets.
        MotionLayout motionLayout = getBinding().header.toolbar;
        motionLayout.getConstraintSet(R.layout.more_header_topic_motion_start).setVisibility(R.id.fb_follow, View.GONE);
        motionLayout.getConstraintSet(R.layout.more_header_topic_motion_end).setVisibility(R.id.fb_follow, View.GONE);
        motionLayout.rebuildScene();
    }

    @Override
    public void showErrorMessage(String link) {

    }

    /**
     * Always shows the post bar, with click mode 1 of TopicClickHandler. The popup tip is added
     * only while the stored flag is still true.
     */
    public final void showPostTip(){
        getBinding().postBar.rootView.setVisibility(View.VISIBLE);
        getBinding().postBar.rootView.setOnClickListener(new TopicClickHandler(this, 1));
        View anchorView = getBinding().postBar.rootView;
        // The tip is shown only once, on the first visit
        if (PrefsCache.getNewsPrefs().getBoolean("fist_post", true)){
            // Returning here leaves the flag true, so a tip that is already on screen is not
            // rebuilt and the next call still sees the first-visit state.
            if (postTipPopup != null && postTipPopup.isShowing()){
                return;
            }
            // The flag is cleared before the popup is built and shown, so the tip is never offered
            // a second time, even if showing it fails.
            PrefsCache.getNewsPrefs().edit().putBoolean("fist_post", false).apply();

            View root = LayoutInflater.from(this).inflate(R.layout.more_pop_post_tip, null);
            int width = DensityUtils.dpToPx(this, 180);
            // Width is fixed at 180dp; -2 is WRAP_CONTENT for the height.
            postTipPopup = new PopupWindow(root, width, -2);
            // Measuring the detached view gives its height up front, so the show task can position
            // the popup relative to the anchor.
            root.measure(-2, -2);
            int measuredHeight = root.getMeasuredHeight();
            // A background drawable is needed for outside touches to dismiss the popup.
            // Non-focusable keeps input with the activity.
            postTipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            postTipPopup.setFocusable(false);
            postTipPopup.setOutsideTouchable(true);
            int finalWidth = width;
            // Posting to the anchor defers showing until the anchor has been laid out and
            // attached, so its position is known.
            anchorView.post(new PopupShowTask(this, anchorView, finalWidth, measuredHeight));
            root.setOnClickListener(new SwitchClickListener(this));
        }

    }

    @Override
    public void setTabPosition(int position) {
        FollowViewUtils.setLabelCount(this, position);
    }

    @Override
    public void setLastId(long lastId) {
    }

    /**
     * Updates the follow button from enable together with the subclass's visibility choices, and
     * sets this as its listener on every call. When enable is false, the tip task is posted only
     * while the stored show count is 0 or 1; this method reads that count but never changes it.
     */
    @Override
    public void setFollowEnabled(boolean enable) {
        getBinding().header.followButton.setFollowState(enable, isFollowButtonShown(), isFollowCountShown());
        getBinding().header.followButton.setFollowListener(this);
        if (!enable){
            int num = PrefsCache.getNewsPrefs().getInt("sp_key_follow_tip_show_times", 0);
            if (num < 2){
                getBinding().header.followButton.post(new TopicTipTask(num, this));
            }
        }
        if (enable) {
            if (mPresenter != null) {
                FollowLabelData followLabel = mPresenter.followLabel;
                // Only "Tag" and "SpCoverage" labels record a cache time, keyed by label id
                // together with the current post count.
                if (followLabel != null && ("Tag".equals(followLabel.followType) || "SpCoverage".equals(followLabel.followType))) {
                    CacheTimeWriter.writeTime(followLabel.id, followLabel.postNum);
                }
            }
        }
    }

    /**
     * A non-empty string becomes the header title and is made clickable with mode 0. A null or
     * empty string instead hides tv_detail in both constraint sets, rebuilding the scene as
     * showEmpty does.
     */
    @Override
    public void showFollowResult(String error) {
        if (error != null && 0 != error.length()){
            getBinding().header.titleText.setText(error);
            getBinding().header.titleText.setOnClickListener(new TopicClickHandler(this, 0));
        }else {
            MotionLayout motionLayout = getBinding().header.toolbar;
            motionLayout.getConstraintSet(R.layout.more_header_topic_motion_start).setVisibility(R.id.tv_detail, View.GONE);
            motionLayout.getConstraintSet(R.layout.more_header_topic_motion_end).setVisibility(R.id.tv_detail, View.GONE);
            motionLayout.rebuildScene();
        }
        // Posted in both branches, so it runs on the UI thread after the title text or the scene
        // change above has been applied.
        getBinding().header.titleText.post(new androidx.constraintlayout.helper.widget.a_2(this));
    }

    @Override
    public void showFollowLabel(FollowLabelData followLabelData) {

    }

    @Override
    public void showRecommendLabel(FollowLabelData followLabelData) {
    }

    @Override
    public void showRecommendList(FollowRecommendListData recommendListData) {

    }

    @Override
    public void showToast2(String leagueLogo) {
        // Same default drawable as placeholder and error image, so a failed load still shows the
        // default logo.
        ImageLoader.loadImageWithPlaceholder(
                this,
                leagueLogo,
                getBinding().header.logoImage,
                com.tencent.qcloud.tuicore.R.drawable.ic_default,
                com.tencent.qcloud.tuicore.R.drawable.ic_default
        );

    }

    @Override
    public void showPageState(Class<? extends ReloadableView> stateViewClz) {
        // Any state view class hides the search icon; the argument is not inspected.
        getBinding().header.searchIcon.setVisibility(View.GONE);
    }

    @Override
    public boolean interceptUpdateStatusBarColor() {
        // Both status-bar hooks do their own styling here and return true.
        StatusBarUtils.applyStatusBarColor(this, getBinding().header.bottomDividerView);
        return true;
    }

    @Override
    public boolean interceptUpdateStatusBarTextColor() {
        StatusBarUtils.applyStatusBarTextColor(this);
        return true;
    }

    /**
     * The action is chosen from followButton.isFollowed before toggleFollow runs: false reports
     * "follow", true reports "unfollow". The presenter's followLabel must already be set, because
     * its id and type are read without a check.
     */
    @Override
    public void onFollow(FollowButton followButton) {
        AnalyticsReporter.report(new Report.Builder().itemId(mPresenter.followLabel.id).actionParam(mPresenter.followLabel.followType).action(!followButton.isFollowed ? "follow" : "unfollow").refer("editor_mainpage_follow").sourceType("2").build());
        mPresenter.toggleFollow();
        // The recommendation list for followId is requested only in the same case that was
        // reported as "follow"; the observer gets the presenter, so the results go back through
        // it.
        if (!followButton.isFollowed){
            LeaguePresenter leaguePresenter = mPresenter;
            ((LeagueContract$Model) leaguePresenter.model).getFollowRecommendList(followId).subscribe(new LeagueFollowRecommendObserver(leaguePresenter, followId));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection with the current language happens before any view is inflated or any presenter
        // call is made.
        InjectorHolder.getInstance().inject(this, CountryManager.getLanguage3());

        // Bind the layout by hand; any missing view fails with its resource name
        View root = getLayoutInflater().inflate(R.layout.more_activity_topic_follow, null, false);
        // Every required view is looked up one by one, and a missing one throws with its resource
        // name. The casts below also require the layout roots to be CoordinatorLayout,
        // LeagueCollapsibleToolbar and ConstraintLayout.
        AppBarLayout appBar = ViewBindings.findChildViewById(root, R.id.app_bar);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.app_bar)));
        }
        View contentView = ViewBindings.findChildViewById(root, com.appsflyer.R.id.content);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.appsflyer.R.id.content)));
        }
        MoreContentLeagueFollowBinding contentBinding = MoreContentLeagueFollowBinding.bind(contentView);
        View headerView = ViewBindings.findChildViewById(root, R.id.header_container);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.header_container)));
        }
        // R.id.driver exists in both the header and the post bar; searching inside each parent
        // keeps the two lookups from returning the same view.
        View headerDriver = ViewBindings.findChildViewById(headerView, R.id.driver);
        if (headerDriver == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.driver)));
        }
        FollowButton followButton = ViewBindings.findChildViewById(headerView, R.id.fb_follow);
        if (followButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.fb_follow)));
        }
        AppCompatImageView backIcon = ViewBindings.findChildViewById(headerView, R.id.iv_back);
        if (backIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.iv_back)));
        }
        AppCompatImageView backgroundImage = ViewBindings.findChildViewById(headerView, R.id.iv_bg);
        if (backgroundImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.iv_bg)));
        }
        View maskDark = ViewBindings.findChildViewById(headerView, R.id.iv_mask_dark);
        if (maskDark == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.iv_mask_dark)));
        }
        AppCompatImageView shareButton = ViewBindings.findChildViewById(headerView, R.id.iv_share);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.iv_share)));
        }
        View searchBarView = ViewBindings.findChildViewById(headerView, com.appsflyer.R.id.search_bar);
        if (searchBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(com.appsflyer.R.id.search_bar)));
        }
        TextView searchBarText = ViewBindings.findChildViewById(searchBarView, com.appsflyer.R.id.text);
        if (searchBarText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(searchBarView.getResources().getResourceName(com.appsflyer.R.id.text)));
        }
        MoreLayoutSearchBarBinding searchBarBinding = new MoreLayoutSearchBarBinding((ConstraintLayout) searchBarView, searchBarText);
        View statusbarHolder = ViewBindings.findChildViewById(headerView, R.id.statusbar_holder);
        if (statusbarHolder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.statusbar_holder)));
        }
        AppCompatTextView detailText = ViewBindings.findChildViewById(headerView, R.id.tv_detail);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.tv_detail)));
        }
        AppCompatTextView nameText = ViewBindings.findChildViewById(headerView, R.id.tv_name);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.tv_name)));
        }
        TextView numText = ViewBindings.findChildViewById(headerView, R.id.tv_num);
        if (numText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.tv_num)));
        }
        MoreHeaderTopicBinding headerBinding = new MoreHeaderTopicBinding((LeagueCollapsibleToolbar) headerView, headerDriver, followButton, backIcon, backgroundImage, maskDark, shareButton, searchBarBinding, statusbarHolder, detailText, nameText, numText);
        // The root serves both as the binding's root and as its coordinatorLayout field, which
        // setContentView uses.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
        View postBarView = ViewBindings.findChildViewById(root, R.id.post_bar);
        if (postBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.post_bar)));
        }
        View postBarDriver = ViewBindings.findChildViewById(postBarView, R.id.driver);
        if (postBarDriver == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(postBarView.getResources().getResourceName(R.id.driver)));
        }
        AppCompatImageView postBarIcon = ViewBindings.findChildViewById(postBarView, com.appsflyer.R.id.icon);
        if (postBarIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(postBarView.getResources().getResourceName(com.appsflyer.R.id.icon)));
        }
        TextView postBarText = ViewBindings.findChildViewById(postBarView, com.appsflyer.R.id.text);
        if (postBarText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(postBarView.getResources().getResourceName(com.appsflyer.R.id.text)));
        }
        MoreLayoutBottomPostBarBinding postBarBinding = new MoreLayoutBottomPostBarBinding((ConstraintLayout) postBarView, postBarDriver, postBarIcon, postBarText);
        binding = new MoreActivityTopicFollowBinding(coordinatorLayout, appBar, contentBinding, headerBinding, coordinatorLayout, postBarBinding);

        setContentView(getBinding().coordinatorLayout);
        // Read after setContentView and before loadData, so subclasses can use followId while
        // loading.
        followId = getIntent().getStringExtra("followId");
        // Share clicks go to onClick, which switches on the view id.
        getBinding().header.shareIcon.setOnClickListener(this);
        getBinding().header.closeIcon.setOnClickListener(this);
        // Modes 0, 1 and 2 of TopicClickHandler serve the title, the post bar and the search bar.
        getBinding().header.searchBar.rootLayout.setOnClickListener(new TopicClickHandler(this, 2));
        getBinding().postBar.textView.setText(getString(R.string.Leave_your_exclusive_comment));
        final int statusbarHeight = StatusBarUtils.getStatusBarHeight(this);
        getBinding().header.toolbar.post(new TopicTipTask(this, statusbarHeight));
        // The spacer height is written into both constraint sets, then the scene is rebuilt, so
        // the header clears the real status bar when expanded and when collapsed.
        getBinding().header.toolbar.getConstraintSet(R.layout.more_header_topic_motion_start).getConstraint(R.id.statusbar_holder).layout.mHeight = statusbarHeight;
        getBinding().header.toolbar.getConstraintSet(R.layout.more_header_topic_motion_end).getConstraint(R.id.statusbar_holder).layout.mHeight = statusbarHeight;
        getBinding().header.toolbar.rebuildScene();
        // Each subclass list is read once here; later changes to what they return are not picked
        // up.
        fragments.addAll(getFragments());
        titles.addAll(getTitles());
        LeagueAdapter adapter = new LeagueAdapter(getSupportFragmentManager(), fragments, titles);
        getBinding().content.contentPager.setAdapter(adapter);
        // Keeps up to nine pages on each side of the current one, so switching tabs does not
        // recreate the fragments.
        getBinding().content.contentPager.setOffscreenPageLimit(9);
        // With no titles the tab strip is hidden but still wired to the pager below.
        if (titles.isEmpty()){
            getBinding().content.tabLayout.setVisibility(View.GONE);
        }
        getBinding().content.tabLayout.setupWithViewPager(getBinding().content.contentPager);
        // Subclass hook, run after the adapter is attached and before loadData.
        setupViewPager(getBinding().content.contentPager);
        loadData();
        f_2 events = EventBus.Holder.INSTANCE.observe(FollowLabelEvent.class);
        ThreadPoolExecutor executor = ThreadPools.executor;
        // FollowLabelEvent items pass through IoSchedulerTransformer and reach ActionConsumer
        // bound to this activity; the returned handle is kept so onDestroy can dispose it.
        disposable = events.a(IoSchedulerTransformer.INSTANCE).f(new ActionConsumer(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE);
    }


    public void setupViewPager(RtlViewPager viewPager) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops bus events from reaching this activity after it is destroyed.
        EventBus.disposeQuietly(disposable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                onBackPressed();
                return;
            }
            // The report is sent only when a followLabel exists, with followTopics "push" when
            // PageTracker reports a push entry and null otherwise. The share dialog opens either
            // way. Views with other ids do nothing here.
            case R.id.iv_share: {
                FollowLabelData followLabel = mPresenter.followLabel;
                if (followLabel != null) {
                    String pushTopic = null;
                    if (PageTracker.getInstance().isPush()){
                        pushTopic = "push";
                    }
                    AnalyticsReporter.report(new Report.Builder().itemId(followLabel.id).actionParam(followLabel.followType).action("22").followTopics(pushTopic).refer("follow_page").sourceType("2").build());
                }
                String shareContent = getShareContent();
                ShareUtils.showShareDialogForText(getSupportFragmentManager(), shareContent);
                return;
            }
        }
    }

    /**
     * Passed to setFollowState, together with isFollowCountShown, every time setFollowEnabled
     * runs.
     */
    public abstract boolean isFollowButtonShown();

    public abstract boolean isFollowCountShown();

    /**
     * Read once in onCreate; an empty list hides the tab layout.
     */
    public abstract List<String> getTitles();

    public abstract List<Fragment> getFragments();

    /**
     * Queried on every share click, so it can reflect the data loaded so far.
     */
    public abstract String getShareContent();

    /**
     * Called at the end of onCreate and again on each refresh().
     */
    public abstract void loadData();


    @Override
    public void onPause() {
        super.onPause();
        // The follow tip is dismissed but its reference kept. The post tip is dismissed and
        // cleared, and since its flag was already stored as false, showPostTip will not build it
        // again.
        if (followTipPopup != null && followTipPopup.isShowing()){
            followTipPopup.dismiss();
        }
        if (postTipPopup != null && postTipPopup.isShowing()){
            postTipPopup.dismiss();
            postTipPopup = null;
        }
    }

    /**
     * Valid only after onCreate has built the binding.
     */
    public final MoreActivityTopicFollowBinding getBinding() {
        return binding;
    }

    @Override
    public void refresh() {
        loadData();
    }

    @Override
    public void onRefreshComplete() {

    }
}
