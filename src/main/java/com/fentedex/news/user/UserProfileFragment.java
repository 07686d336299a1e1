/*
 * Renders a user's profile screen for either the signed-in user (isMe) or another user. The screen
 * has a collapsing header with avatar, album banner, counters and follow/chat/post actions, and a
 * two-tab pager of that user's content. newInstance2 stores the arguments, onCreate reads them and
 * subscribes to the event bus, broadcasts and the dynamic-dot manager, and onCreateView builds the
 * view bindings that initView and every later callback depend on. loadData and onResume ask the
 * presenter for account info, the urge-post bubble, ads and config, and the results come back
 * through the MainPageView callbacks such as showAccountInfo, showUrgePostBubble, showAds,
 * showMessage and showFollowRecommend. Fields such as accountInfo, urgePostBubble,
 * showUpdateBubble, isHeaderExpanded and pendingGuide carry state between those callbacks, the
 * app-bar offset listener and the one-time guide overlay, and onDestroy releases what onCreate
 * registered.
 */
package com.fentedex.news.user;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import ad.base.LegacyAdLoader;

import app.dispatch.ApiFactory;

import app.banner.BannerHelper;

import app.user.profile.FollowRecommendSubscriber;
import app.user.profile.PostBubbleConfigCallback;
import callback.UrgePostAddCallback;
import app.user.profile.UrgePostBubbleCallback;
import app.user.profile.UserAdsImageCallback;

import t1.AccountCallback;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.account.AutoLoginHelper;
import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.DynamicDotBaseData;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.data.UrgePostBubble;
import com.fentedex.common.mvpbase.BaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.data.AdsImage;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.CommonBannerData;
import com.fentedex.news.databinding.MoreFragmentUserProfileBinding;
import com.fentedex.news.databinding.MoreHeaderBarUserProfileBinding;
import com.fentedex.news.databinding.MoreHeaderUserProfileInfoBinding;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.follow.FollowRecommendDialog;
import com.fentedex.news.football.adapter.LeagueAdapter;
import com.fentedex.news.football.fragment.NewsListFragment;
import com.fentedex.news.fragment.BriteNexHomeFragment;
import com.fentedex.news.myfollow.MyFollowersActivity;
import com.fentedex.news.myfollow.MyFollowingActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.newsdetail.ReaderSwitchDialog;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.fentedex.news.user.model.UserInfoModel;
import com.fentedex.news.user.presenter.UserInfoPresenter;
import com.fentedex.news.widget.ReadMoreTextView;
import com.fentedex.news.widget.StackedCircleImageView;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelvitix.caipiao.dcsdk.event.Event;
import com.pelvitix.caipiao.dcsdk.event.EventCache;
import com.netease.tech.uibus.UIBusService;
import com.galviza.britenex.R;
import com.zhpan.bannerview.BannerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import display.DensityUtils;

import app.event.DismissEvent;
import app.event.FollowLabelEvent;

import app.guide.GuideBuilder;
import app.guide.GuideController;
import app.guide.ShowGuideTask;

import app.guide.listener.GuideCallback;
import guidepage.PageBinder;

import app.guide.highlight.HighlightBuilder;
import app.guide.highlight.TipInfo;

import app.bundle.BundleFactory;
import helper.TopGuideTypes;

import app.click2.ClickHandler;

import app.startup2.IntentFilters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.home.view.MainPageView;

import io.reactivex.Observable;

import names.NameUtils;

import app.country.CountryManager;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.payload.ArticleListPayload;
import app.payload.ChannelIdPayload;

import app.click3.ActivePopupObserver;

import app.avatar.ProfileClickListener;
import app.avatar.ProfileEventConsumer;
import app.avatar.ProfileRefreshConsumer;
import app.avatar.ProfileTabListener;

import app.task.ReportActions;

import app.pushdetail.listeners.TaskRunnable;

import app.util4.DynamicDotManager;
import app.util4.FormatUtils;
import app.util4.ToastUtils;

import app.tribe.TribeJoinEvent;

import app.util9.AccountManagerHolder;
import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.IoSchedulerTransformer;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ServiceLocator;
import app.util9.StatusBarUtils;
import app.util9.ThreadUtils;
import app.util5.ClickUtils;

import app.search.click.DispatchingClickListener;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * Implements MainPageView so the presenter can push loaded data back into the header. As the
 * single View.OnClickListener, it routes every header click through onClick by view id.
 */
public class UserProfileFragment extends BaseFragment<UserInfoPresenter, UserInfoModel> implements MainPageView, View.OnClickListener {

    /** Read by helpers only to load the class (AlbumObserver). */
    public static final int TAG = 0;
    /**
     * Most recent account passed to showAccountInfo, and null until the first non-null load.
     * followOrUnfollow, buildTabTitles and several click branches do nothing, or fall back, while
     * it is null.
     */
    public AccountInfo accountInfo;
    /**
     * Last bubble received in showUrgePostBubble. setRefreshEnabled re-renders it, and
     * openWaitingUpdate saves its lastPostTime and urgeNum as the acknowledged values.
     */
    public UrgePostBubble urgePostBubble;
    /**
     * Kept after showFollowRecommend so onPause can dismiss it and the ivRecommend click can
     * reopen it with the same listData.
     */
    public FollowRecommendDialog followRecommendDialog;

    /**
     * Second tab's fragment, held so onParentFragmentHiddenChanged can forward hidden changes to
     * it.
     */
    public NewsListFragment newsListFragment;

    private static final String ARG_USER_ID = "ARG_USER_ID";
    private static final String ARG_IS_FOLLOW = "ARG_IS_FOLLOW";
    private static final String ARG_IS_MAIN_ME = "ARG_IS_MAIN_ME";
    /**
     * Highlight pages collected by showGuideMask and handed together to one GuideBuilder. Each
     * page is one step of the guide overlay.
     */
    public final List<HighlightBuilder> guideMasks = new ArrayList<>();

    /**
     * Starts from ARG_USER_ID. showAccountInfo overwrites it with the id returned by the server,
     * and later follow, urge and navigation calls use that value.
     */
    public String userId;
    public boolean isFollowed;
    /**
     * True when the profile's id equals the logged-in account id. It selects the own-profile
     * layout, subscriptions and guide pages throughout the class.
     */
    public boolean isMe;
    /**
     * When true, onViewCreated hides the back arrow, because the screen is hosted as a main tab
     * rather than pushed on top of another screen.
     */
    public boolean isMainMe;
    /**
     * The three bindings are assigned only in onCreateView, so any method that touches them must
     * run after the view exists.
     */
    public MoreFragmentUserProfileBinding binding;
    public MoreHeaderBarUserProfileBinding headerBarBinding;
    public MoreHeaderUserProfileInfoBinding headerInfoBinding;

    /**
     * Collects every event-bus subscription made in onCreate. onDestroy passes it to
     * EventBus.disposeDisposable so no handler outlives the fragment.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static final int UNUSED_ARG = 0;
    /**
     * Looked up once when the fragment is constructed and may be null. The banner click handler
     * checks it before opening a URI.
     */
    public final UIBusService uiBusService =
            ServiceLocator.getService(UIBusService.class);

    /**
     * Tab pages and their titles are kept index-aligned for LeagueAdapter. initView fills both
     * once, and showAccountInfo rebuilds only the titles.
     */
    public final List<Fragment> tabFragments = new ArrayList<>(8);
    public final ArrayList<String> tabTitles = new ArrayList<>(8);

    /**
     * Registered on LocalBroadcastManager in onCreate for "action_more_feed_back". Only reportType
     * 1 finishes the host activity. A missing extra reads as 0, and any other type or action is
     * ignored.
     */
    public final BroadcastReceiver feedbackReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if ("action_more_feed_back".equals(action)) {
                        int reportType = intent.getIntExtra("reportType", 0);
                        if (reportType == 1) {
                            requireActivity().finish();
                        }
                    }
                }
            };

    /**
     * Album page indicators whose selected state pageChangeCallback keeps in sync. If position is
     * past the list size, none is selected.
     */
    public final List<AppCompatImageView> indicators = new ArrayList<>();
    public final ViewPager2.OnPageChangeCallback pageChangeCallback =
            new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Selects exactly the indicator at the new position and clears the rest. For
                    // example, position 1 of three indicators gives false, true, false.
                    for (int i = 0; i < indicators.size(); i++) {
                        indicators.get(i).setSelected(i == position);
                    }
                }
            };

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. changeCover launches it with the storage permissions.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        for (Boolean isGranted : result.values()) {
                            if (!isGranted) {
                                break;
                            }
                        }
                        // Once the permission dialog returns, the album editor is started from the
                        // fragment's context.
                        Context context = getContext();
                        Intent intent = new Intent(context, UserAlbumEditActivity.class);
                        // A non-Activity context can only start an activity in a new task, so
                        // FLAG_ACTIVITY_NEW_TASK is added in that case.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    });

    /**
     * Whether the pending-update count badge should show. The offset listener restores or hides
     * the badge with the header, but only when this is set.
     */
    public boolean showUpdateBubble = false;
    /**
     * Updated by the offset listener at the two extremes. showGuideMask refuses to run while the
     * header is collapsed, because the highlighted views are then off screen.
     */
    public boolean isHeaderExpanded = true;
    /**
     * Limits the collapsed-bar shake to one play per fragment instance, independent of the
     * persisted counter.
     */
    public boolean followAnimationPlayed = false;
    /**
     * Records which action the compact top guide performs. initView sets 1 for the own profile,
     * and setOtherUserTopGuide sets 2 (not followed) or 3 (followed).
     */
    public int topGuideState;

    // 布局展开
    public final AppBarLayout.OnOffsetChangedListener offsetChangedListener =
            new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                    // Collapse fraction, computed as the absolute offset divided by the total
                    // scroll range. An offset of -150 with a range of 300 gives 0.5, where 0 means
                    // fully expanded and 1 means fully collapsed.
                    float progress = Math.abs((float) offset / binding.appBar.getTotalScrollRange());

                    String color = "#FFFFFF";

                    int mColor = Color.parseColor(color);

                    // Fully expanded: the update entry returns to view, its badge reappears only
                    // if showUpdateBubble is set, and the compact top guide is hidden.
                    if (progress == 0.0f) {
                        isHeaderExpanded = true;
                        headerBarBinding.llUpdate.setVisibility(View.VISIBLE);
                        if (showUpdateBubble) {
                            headerBarBinding.tvUpdateNumber.setVisibility(View.VISIBLE);
                        }
                        headerBarBinding.topUserGuide.setVisibility(View.GONE);
                    }
                    // Fully collapsed: the update entry gives way to the compact top guide. For a
                    // not-yet-followed user (state 2), a follow shake may be scheduled.
                    if (progress == 1.0f) {
                        isHeaderExpanded = false;
                        headerBarBinding.llUpdate.setVisibility(View.GONE);
                        if (showUpdateBubble) {
                            headerBarBinding.tvUpdateNumber.setVisibility(View.GONE);
                        }
                        headerBarBinding.topUserGuide.setVisibility(View.VISIBLE);
                        if (!followAnimationPlayed) {
                            if (topGuideState == 2) { //未关注他人的指导
                                // The shake budget defaults to 5 plays and the delay to 5000 ms.
                                // Remote config replaces either value only when it is positive.
                                long times = 5;
                                if (FirebaseRemoteConfig.getInstance().getLong("number_show_follow_animation") > 0) {
                                    times = FirebaseRemoteConfig.getInstance().getLong("number_show_follow_animation");
                                }
                                long second = 5000;
                                if (FirebaseRemoteConfig.getInstance().getLong("time_start_follow_animation") > 0) {
                                    second = FirebaseRemoteConfig.getInstance().getLong("time_start_follow_animation");
                                }
                                // Persisted play count shared under the same key with
                                // updateFollowButton, so both shakes draw on one budget across app
                                // runs.
                                long has = PrefsCache.getNewsPrefs().getLong("number_show_follow_animation", 0);
                                if (has < times) {
                                    ThreadUtils.postMainDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Re-checked after the delay because the header may
                                            // have expanded again and hidden the guide meanwhile.
                                            if (headerBarBinding.topUserGuide.getVisibility() == View.VISIBLE) {
                                                // Moves 10 px each way over 100 ms, with 5 reverse
                                                // repeats, which gives six passes of roughly 600 ms
                                                // in all.
                                                TranslateAnimation translateAnimation = new TranslateAnimation(-10f, 10f, 0f, 0f);
                                                translateAnimation.setDuration(100);

                                                translateAnimation.setRepeatCount(5);
                                                translateAnimation.setRepeatMode(Animation.REVERSE);

                                                headerBarBinding.tvTopGuide.startAnimation(translateAnimation);
                                                followAnimationPlayed = true;
                                                // Writes the count captured before the delay plus
                                                // one. If two shakes were queued from the same
                                                // starting value, both write the same number.
                                                PrefsCache.getNewsPrefs().edit().putLong("number_show_follow_animation", has + 1).apply();
                                            }
                                        }
                                    }, second);
                                }
                            }
                        }
                    }
                    int fakeColor;
                    // Progress scaled to 0..100. For example, 0.5 becomes 50 and 0.05 becomes 5.
                    int fakeProgress = Math.round(progress * 100f);
                    if (fakeProgress < 100) {
                        // The two decimal digits become the alpha byte of a white ARGB colour, so
                        // 50 yields "#50FFFFFF" and 5 yields "#05FFFFFF".
                        fakeColor = Color.parseColor(String.format(Locale.getDefault(), "#%02dFFFFFF", fakeProgress));
                    } else {
                        // At 100, "%02d" would print three digits and give an invalid colour
                        // string, so opaque white is used instead.
                        fakeColor = mColor;
                    }

                    headerBarBinding.getRoot().setBackgroundColor(fakeColor);
                }
            };

    /**
     * Start of the current visible period in milliseconds, with 0 meaning no period is open.
     */
    public long visibleStartTime = 0;
    /**
     * Set when the menu icon is tapped inside MainActivity. After that, showGuideMask returns
     * immediately for the life of this fragment.
     */
    public boolean tabMenuOpened = false;
    /**
     * Set 500 ms after a bubble is shown. onResume and onParentFragmentHiddenChanged retry the
     * guide while it stays true, and showGuideMask clears it once visibility checks pass.
     */
    public boolean pendingGuide = false;

    // 指导气泡/其他用户/自己
    public String guideMaskLabel = isMe ? "profile_me_guide_mask" : "profile_other_guide_mask";

    /**
     * Added to DynamicDotManager in onCreate and removed in onDestroy. Each change reruns
     * updateDynamicDot on the menu badge.
     */
    public DynamicDotManager.Listener dynamicDotListener =
            new DynamicDotManager.Listener() {
                @Override
                public void onChanged() {
                    updateDynamicDot();
                }
            };

    /**
     * Only the id and the two flags travel in arguments. isMe is not passed and is worked out in
     * onCreate from the current account.
     */
    public static UserProfileFragment newInstance2(String id, boolean isFollowed, boolean isMainMe) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, id);
        args.putBoolean(ARG_IS_FOLLOW, isFollowed);
        args.putBoolean(ARG_IS_MAIN_ME, isMainMe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userId stays null and all flags stay false.
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_USER_ID);
            isFollowed = getArguments().getBoolean(ARG_IS_FOLLOW, false);
            isMainMe = getArguments().getBoolean(ARG_IS_MAIN_ME, false);
            // TextUtils.equals treats two nulls as equal, so a null account id with a null userId
            // counts as the own profile.
            isMe = TextUtils.equals(AccountHelper.getInstance().userId, userId);
        }
        EventBus eventBus = EventBus.Holder.INSTANCE;
        // Ad-loader events are observed for every profile. Each subscription runs through
        // IoSchedulerTransformer and is added to disposables for onDestroy.
        disposables.add(
                eventBus.observe(LegacyAdLoader.class)
                        .a(IoSchedulerTransformer.INSTANCE)
                        .f(
                                new ProfileEventConsumer(this, 0),
                                sr.a_2.e,
                                sr.a_2.c,
                                RequestMax.INSTANCE));
        // The remaining four event types are subscribed only on the own profile. Each consumer
        // gets this fragment plus a distinct int per event type.
        if (isMe) {
            disposables.add(
                    eventBus.observe(ArticleListPayload.class)
                            .a(IoSchedulerTransformer.INSTANCE)
                            .f(
                                    new ProfileRefreshConsumer(this, 0),
                                    sr.a_2.e,
                                    sr.a_2.c,
                                    RequestMax.INSTANCE));
            disposables.add(
                    eventBus.observe(ChannelIdPayload.class)
                            .a(IoSchedulerTransformer.INSTANCE)
                            .f(
                                    new ProfileEventConsumer(this, 1),
                                    sr.a_2.e,
                                    sr.a_2.c,
                                    RequestMax.INSTANCE));
            disposables.add(
                    eventBus.observe(FollowLabelEvent.class)
                            .a(IoSchedulerTransformer.INSTANCE)
                            .f(
                                    new ProfileRefreshConsumer(this, 1),
                                    sr.a_2.e,
                                    sr.a_2.c,
                                    RequestMax.INSTANCE));
            disposables.add(
                    eventBus.observe(TribeJoinEvent.class)
                            .a(IoSchedulerTransformer.INSTANCE)
                            .f(
                                    new ProfileEventConsumer(this, 2),
                                    sr.a_2.e,
                                    sr.a_2.c,
                                    RequestMax.INSTANCE));
        }

        // The receiver is registered only when an activity is attached. onDestroy unregisters it
        // only while a context is still attached.
        if (getActivity() != null) {
            IntentFilter intentFilter =
                    IntentFilters.createFilter("action_more_feed_back");
            LocalBroadcastManager.getInstance(getActivity())
                    .registerReceiver(feedbackReceiver, intentFilter);
        }
        DynamicDotManager.getInstance().addListener(dynamicDotListener);
    }

    @Override
    public void showUrgePostBubble(UrgePostBubble bubble) {
        // The presenter may answer after the fragment is gone, so without this guard the bindings
        // below would be touched on a dead view.
        if (!isAdded() || isDetached()) {
            return;
        }
        int newsCount = 0;
        if (bubble != null) {
            urgePostBubble = bubble;
            List<String> images = bubble.images;
            if (images != null && images.size() > 0) {
                Objects.toString(urgePostBubble.images);
                StackedCircleImageView avatars = headerBarBinding.requestUpdateAvatars;
                List<String> imageUrls = urgePostBubble.images;
                // Rebuilds the stacked avatar row from scratch each time. Nothing is drawn when no
                // host context is set.
                if (imageUrls != null && avatars.context != null) {
                    avatars.srcUrls = imageUrls;
                    avatars.removeAllViews();
                    int size = imageUrls.size();
                    // A maxCount of 0 means show every image. Otherwise at most 3 are shown: five
                    // urls with maxCount preset to 2 give min(3, 5) = 3 avatars.
                    if (avatars.maxCount == 0) {
                        avatars.maxCount = size;
                    } else {
                        avatars.maxCount = Math.min(3, size);
                    }
                    // Any exception while creating or loading an avatar is printed, and the
                    // remaining avatars are skipped.
                    try {
                        for (int i = 0; i < avatars.maxCount; i++) {
                            CircleImageView imageView = new CircleImageView(avatars.getContext());
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageView.setLayoutParams(new ViewGroup.LayoutParams(avatars.childSize, avatars.childSize));
                            if (avatars.borderSize > 0) {
                                imageView.setBorderWidth(avatars.borderSize);
                                imageView.setBorderColor(avatars.borderColor);
                            }
                            Glide.with(avatars.context)
                                    .load(imageUrls.get(i))
                                    .error(avatars.getResources().getDrawable(R.drawable.ic_default_avatar))
                                    .fallback(avatars.getResources().getDrawable(R.drawable.ic_default_avatar))
                                    .into(imageView);
                            avatars.addView(imageView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                headerBarBinding.requestUpdateAvatars.setVisibility(View.VISIBLE);
            }
            // Own profile: the badge shows only requests made since the last acknowledgement.
            // Because urgeNum goes through Integer.parseInt, a non-numeric value throws
            // NumberFormatException out of this method.
            if (isMe) {
                String lastPostTime = PrefsCache.getNewsPrefs().getString("last_post_time", "");
                int lastUpdateNumber =
                        PrefsCache.getNewsPrefs().getInt("update_request_number_last", 0);
                // 保存上一次请求多少
                int urgeNum = TextUtils.isEmpty(urgePostBubble.urgeNum) ? 0 : Integer.parseInt(urgePostBubble.urgeNum);
                PrefsCache.getNewsPrefs().edit().putInt("update_request_number", urgeNum).apply();
                // If there has been no new post since the last acknowledgement, only the growth is
                // counted: urgeNum 12 with 5 acknowledged gives 7. A new post makes the whole
                // urgeNum count.
                if (TextUtils.equals(urgePostBubble.lastPostTime, lastPostTime)) {
                    // 请求数量累计
                    newsCount = urgeNum - lastUpdateNumber;
                } else {
                    // 清空上一次保存的数量
                    PrefsCache.getNewsPrefs().edit().putInt("update_request_number_last", 0).apply();
                    newsCount = urgeNum;
                }
                // 底部MeTab数量
                DynamicDotManager dotManager = DynamicDotManager.getInstance();
                // The bottom Me-tab dot is notified only when the count actually changes, which
                // avoids redundant listener callbacks.
                if (dotManager.newsCount != newsCount) {
                    dotManager.newsCount = newsCount;
                    dotManager.notifyListeners();
                }
            } else {
                // For other users, the label shows whether the viewer has already urged this user.
                headerBarBinding.tvUpdateRequest.setText(
                        bubble.isUrgePost ? R.string.update_please_done : R.string.update_please);
                headerBarBinding.tvUpdateRequest.setVisibility(View.VISIBLE);
            }
        } else if (isMe) {
            int lastUpdateNumber =
                    PrefsCache.getNewsPrefs().getInt("update_request_number_last", 0);
            newsCount = PrefsCache.getNewsPrefs().getInt("update_request_number", 0);
            newsCount -= lastUpdateNumber;
        }
        // Counts above 999 are shown as "999+". Zero or negative counts hide the badge.
        if (newsCount > 0) {
            String count = String.valueOf(newsCount);
            if (newsCount > 999) {
                count = "999+";
            }
            headerBarBinding.tvUpdateNumber.setText(count);
            showUpdateBubble = true;
        } else {
            showUpdateBubble = false;
        }
        headerBarBinding.tvUpdateNumber.setVisibility(showUpdateBubble ? View.VISIBLE : View.GONE);

        // The guide is queued half a second later so the freshly set header views are laid out.
        // pendingGuide keeps the request alive if this attempt is blocked.
        ThreadUtils.postMainDelayed(
                () -> {
                    pendingGuide = true;
                    showGuideMask();
                },
                500L);
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Views are bound by id one by one. Any id missing from the layout makes requireChild
        // throw before a binding is built.
        View root = inflater.inflate(R.layout.more_fragment_user_profile, container, false);
        AppBarLayout appBar = requireChild(root, R.id.app_bar);
        View headerInfo = requireChild(root, R.id.header_info);
        MoreHeaderUserProfileInfoBinding infoBinding =
                new MoreHeaderUserProfileInfoBinding(
                        (ConstraintLayout) headerInfo,
                        requireChild(headerInfo, R.id.action_chat),
                        requireChild(headerInfo, R.id.action_edit),
                        requireChild(headerInfo, R.id.action_follow),
                        requireChild(headerInfo, R.id.action_follow_parent),
                        requireChild(headerInfo, R.id.action_me),
                        requireChild(headerInfo, R.id.action_other),
                        requireChild(headerInfo, R.id.action_post),
                        requireChild(headerInfo, R.id.be_liked_container),
                        requireChild(headerInfo, R.id.bt_copy_id),
                        requireChild(headerInfo, R.id.divider),
                        requireChild(headerInfo, R.id.followers_container),
                        requireChild(headerInfo, R.id.following_container),
                        requireChild(headerInfo, R.id.iv_gif_identy),
                        requireChild(headerInfo, R.id.iv_recommend),
                        requireChild(headerInfo, R.id.ll_edit_bio),
                        requireChild(headerInfo, R.id.ll_view_id),
                        requireChild(headerInfo, R.id.profile_banner),
                        requireChild(headerInfo, R.id.tv_edit_album),
                        requireChild(headerInfo, R.id.tv_edit_avatar),
                        requireChild(headerInfo, R.id.tv_followers),
                        requireChild(headerInfo, R.id.tv_following),
                        requireChild(headerInfo, R.id.tv_liked),
                        requireChild(headerInfo, R.id.tv_login),
                        requireChild(headerInfo, R.id.tv_name),
                        requireChild(headerInfo, R.id.tv_post_bubble),
                        requireChild(headerInfo, R.id.tv_role),
                        requireChild(headerInfo, R.id.tv_user_bio),
                        requireChild(headerInfo, R.id.tv_view_id),
                        requireChild(headerInfo, R.id.user_album),
                        requireChild(headerInfo, R.id.user_avatar),
                        requireChild(headerInfo, R.id.user_data),
                        requireChild(headerInfo, R.id.view_user_info));
        View headerToolbar = requireChild(root, R.id.header_toolbar);
        MoreHeaderBarUserProfileBinding barBinding =
                new MoreHeaderBarUserProfileBinding(
                        (RelativeLayout) headerToolbar,
                        requireChild(headerToolbar, R.id.iv_back),
                        requireChild(headerToolbar, R.id.iv_menu),
                        requireChild(headerToolbar, R.id.ll_update),
                        requireChild(headerToolbar, R.id.menu_new),
                        requireChild(headerToolbar, R.id.request_update_avatars),
                        requireChild(headerToolbar, R.id.top_user_avatar),
                        requireChild(headerToolbar, R.id.top_user_guide),
                        requireChild(headerToolbar, R.id.tv_top_guide),
                        requireChild(headerToolbar, R.id.tv_update_number),
                        requireChild(headerToolbar, R.id.tv_update_request));
        TabLayout tab = requireChild(root, R.id.tab);
        Toolbar toolBar = requireChild(root, R.id.tool_bar);
        CollapsingToolbarLayout toolbarLayout = requireChild(root, R.id.toolbar_layout);
        ViewPager vpContent = requireChild(root, R.id.vp_content);
        binding = new MoreFragmentUserProfileBinding(
                (CoordinatorLayout) root, appBar, infoBinding, barBinding, tab, toolBar, toolbarLayout, vpContent);
        // Header bindings are also kept separately because most methods use them directly rather
        // than through binding.
        headerBarBinding = barBinding;
        headerInfoBinding = infoBinding;
        return root;
    }

    // 查找必需的子视图，缺失时抛出异常
    private static <T extends View> T requireChild(View parent, int id) {
        T child = ViewBindings.findChildViewById(parent, id);
        if (child == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * The click is reported before the checks, so taps that do nothing are still recorded. Only a
     * signed-in, non-tourist owner reaches the permission request, whose result permissionLauncher
     * handles.
     */
    public final void changeCover() {
        AnalyticsReporter.report(new Report.Builder().action("change_cover").build());
        if (!isAdded()) {
            return;
        }
        if (!isMe) {
            return;
        }
        if (AccountHelper.getInstance().isTourist) {
            return;
        }
        permissionLauncher.launch(
                new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                });
    }

    /**
     * Does nothing unless the other-user action row is visible. Following shows a neutral
     * "following" pill, while not following shows a "+ follow" pill and may schedule a shake.
     */
    public final void updateFollowButton(boolean isFollow) {
        if (headerInfoBinding.actionOther.getVisibility() != View.VISIBLE) {
            return;
        }
        if (isFollow) {
            headerInfoBinding.actionFollowParent.setBackground(ContextCompat.getDrawable(BaseApp.getAppContext(), R.drawable.shape_circle_bg_23dp));
            headerInfoBinding.actionFollow.setTextColor(getResources().getColor(R.color.black_60));
            headerInfoBinding.actionFollow.setText(getResources().getText(R.string.following));
        } else {
            headerInfoBinding.actionFollowParent.setBackground(ContextCompat.getDrawable(BaseApp.getAppContext(), R.drawable.shape_watermelon_bg_23dp));
            headerInfoBinding.actionFollow.setTextColor(getResources().getColor(R.color.white));
            headerInfoBinding.actionFollow.setText(String.format("+ %s", getString(R.string.follow)));

            // Uses the same remote-config values and persisted counter as the collapsed-bar shake,
            // so the two shakes together play at most "times" times.
            long times = 5;
            if (FirebaseRemoteConfig.getInstance().getLong("number_show_follow_animation") > 0) {
                times = FirebaseRemoteConfig.getInstance().getLong("number_show_follow_animation");
            }
            long second = 5000;
            if (FirebaseRemoteConfig.getInstance().getLong("time_start_follow_animation") > 0) {
                second = FirebaseRemoteConfig.getInstance().getLong("time_start_follow_animation");
            }
            long has = PrefsCache.getNewsPrefs().getLong("number_show_follow_animation", 0);
            if (has < times) {
                ThreadUtils.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The button is re-checked after the delay and shaken only if it is still
                        // visible. The counter is raised only when the shake actually starts.
                        if (headerInfoBinding.actionFollow.getVisibility() == View.VISIBLE) {
                            TranslateAnimation translateAnimation = new TranslateAnimation(-10f, 10f, 0f, 0f);
                            translateAnimation.setDuration(100);

                            translateAnimation.setRepeatCount(5);
                            translateAnimation.setRepeatMode(Animation.REVERSE);

                            headerInfoBinding.actionFollow.startAnimation(translateAnimation);
                            PrefsCache.getNewsPrefs().edit().putLong("number_show_follow_animation", has + 1).apply();
                        }
                    }
                }, second);
            }
        }
    }

    /**
     * Re-renders the cached bubble with isUrgePost replaced by isEnabled. Nothing happens before
     * the first bubble arrives.
     */
    @Override
    public void setRefreshEnabled(boolean isEnabled) {
        if (urgePostBubble != null) {
            urgePostBubble.isUrgePost = isEnabled;
            showUrgePostBubble(urgePostBubble);
        }
    }

    /**
     * Opening the waiting-update page marks the current requests as seen. Saving urgeNum 12 here
     * means a later bubble with the same lastPostTime and urgeNum 15 shows a badge of 3.
     */
    public final void openWaitingUpdate() {
        if (isMe) {
            // 关闭红点
            if (headerBarBinding.tvUpdateNumber.getVisibility() != View.GONE) {
                headerBarBinding.tvUpdateNumber.setVisibility(View.GONE);
                showUpdateBubble = false;
                // 关闭底部指示的红点
                DynamicDotManager dotManager = DynamicDotManager.getInstance();
                if (dotManager.newsCount != 0) {
                    dotManager.newsCount = 0;
                    dotManager.notifyListeners();
                }
                if (urgePostBubble != null) {
                    PrefsCache.getNewsPrefs().edit().putString("last_post_time", urgePostBubble.lastPostTime).apply();
                    // An empty urgeNum is skipped so parseInt never sees it. In that case only
                    // lastPostTime is saved.
                    if (!TextUtils.isEmpty(urgePostBubble.urgeNum)) {
                        PrefsCache.getNewsPrefs().edit().putInt("update_request_number_last", Integer.parseInt(urgePostBubble.urgeNum)).apply();
                    }
                } else {
                    // Without a bubble, the stored request total is stored as acknowledged.
                    int lastUpdateNumber =
                            PrefsCache.getNewsPrefs().getInt("update_request_number", 0);
                    PrefsCache.getNewsPrefs().edit().putInt("update_request_number_last", lastUpdateNumber).apply();
                }
            }
        }
        // The channel separates owner ("master") from visitor ("guest") taps. The page opens for
        // both, keyed by this profile's userId.
        AnalyticsReporter.report(
                ReportActions.newActionBuilder("request_head_click")
                        .channelId(isMe ? "master" : "guest")
                        .build());

        Context context = requireContext();
        String toUserId = userId;
        Intent intent = new Intent(context, UserWaitingUpdateActivity.class);
        intent.putExtra("user_id", toUserId);
        context.startActivity(intent);
    }

    /**
     * Does nothing until an account has been loaded. The label data mirrors the current follow
     * state, and FollowHelper uses that state to decide the direction.
     */
    public final void followOrUnfollow(String progress) {
        if (accountInfo == null) {
            return;
        }
        // The action is named from the state before the change: "unfollow" when currently
        // followed, otherwise "follow".
        AnalyticsReporter.report(
                new Report.Builder()
                        .itemId(userId)
                        .actionParam("User")
                        .action(accountInfo.isFollowed ? "unfollow" : "follow")
                        .refer("UserInfoActivity")
                        .sourceType("2")
                        .progress(progress)
                        .sourceType("2")
                        .build());
        FollowLabelData data = new FollowLabelData();
        data.id = userId;
        data.isFollowed = accountInfo.isFollowed;
        data.name = data.displayName = accountInfo.nickname;
        data.logo = accountInfo.avatar;
        data.followType = "User";
        // Unfollowing asks for confirmation first and is skipped entirely if no activity is
        // attached. Following is sent at once.
        if (data.isFollowed) {
            if (getActivity() != null) {
                ReaderSwitchDialog dialog = new ReaderSwitchDialog(getActivity());
                dialog.setTitleText(BaseApp.getAppContext().getString(R.string.you_sure_to_unfollow, NameUtils.getDisplayName(accountInfo.nickname, accountInfo.id)));
                dialog.setConfirmText(BaseApp.getAppContext().getString(R.string.ok));
                dialog.listener = new ReaderSwitchDialog.ReaderSwitchListener() {
                    @Override
                    public void onConfirm() {
                        requestFollow(data);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                };
                dialog.show();
            }
        } else {
            requestFollow(data);
        }
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisible) {
        super.onVisibleToUserChanged(isVisible);
        if (getActivity() instanceof MainActivity) {
            if (isVisible) {
                visibleStartTime = System.currentTimeMillis();
                EventCache.getInstance().add(Event.fromFragmentVisible(this));
            } else {
                // Resetting to 0 ensures a second hidden call without a visible one in between
                // logs nothing.
                if (visibleStartTime > 0) {
                    EventCache.getInstance()
                            .add(
                                    Event.fromFragmentUnVisible(
                                            this, System.currentTimeMillis() - visibleStartTime));
                    visibleStartTime = 0;
                }
            }
        }
    }

    /**
     * Maps the stored guide state through TopGuideTypes.ordinal and passes "top" as the analytics
     * progress. Ordinals other than 0 to 2 do nothing.
     */
    public static void onTopGuideClick(UserProfileFragment fragment, int topGuideState) {
        switch (TopGuideTypes.ordinal(topGuideState)) {
            case 0 :
                fragment.openPostDialog("top"); //打开post dialog
                break;
            case 1 :
                fragment.followUser("top"); //关注用户
                break;
            case 2 :
                fragment.openChat("top"); //打开IM界面
                break;
        }
    }

    /**
     * A logged-in user follows directly. Otherwise an automatic login is attempted: success
     * continues the follow, and failure opens the login screen from the current activity.
     */
    public final void followUser(String progress) {
        if (AccountHelper.getInstance().getAccount() != null) {
            followOrUnfollow(progress);
        } else {
            AutoLoginHelper.autoLogin(
                    new AutoLoginHelper.LoginCallback() {
                        @Override
                        public void onFailed() {
                            AccountHelper.getInstance()
                                    .startLogin(AccountManagerHolder.getInstance().getCurrentActivity(), null, "followbtn", true);
                        }

                        @Override
                        public void onSuccess() {
                            followOrUnfollow(progress);
                        }
                    });
        }
    }

    public final void openPostDialog(String progress) {
        AnalyticsReporter.report(
                new Report.Builder()
                        .action("button_click")
                        .actionParam("post")
                        .refer("MeActivity")
                        .progress(progress)
                        .build());
        // The post sheet is opened through the UI bus route. When the service is not registered,
        // only the report is sent.
        UIBusService uiBusService =
                ServiceLocator.getService(UIBusService.class);
        if (uiBusService != null) {
            Bundle bundle = BundleFactory.create("refer", "MeActivity");
            uiBusService.openUri(Uri.parse("morebuzz://post_bottom_dialog"), bundle);
        }
    }

    public final void openChat(String progress) {
        if (getActivity() == null) {
            return;
        }
        AnalyticsReporter.report(
                new Report.Builder()
                        .action("Message")
                        .refer("UserInfoActivity")
                        .progress(progress)
                        .build());
        // The chat flow goes through startLogin with AccountCallback wrapping this fragment.
        AccountHelper.getInstance()
                .startLogin(getActivity(), new AccountCallback(this), null, false);
    }

    public final void requestFollow(FollowLabelData data) {
        // On failure, the unchanged accountInfo is re-rendered so the button returns to its prior
        // look. On success, the flag is stored and the header and top guide are redrawn.
        FollowHelper.getInstance()
                .follow(
                        data,
                        new FollowHelper.FollowCallback() {
                            @Override
                            public void onFailure(@Nullable Throwable throwable) {
                                showAccountInfo(accountInfo);
                            }

                            @Override
                            public void onFollowChanged(boolean isFollowed) {
                                AccountInfo info = accountInfo;
                                info.isFollowed = isFollowed;
                                showAccountInfo(info);
                                setOtherUserTopGuide(accountInfo.isFollowed);
                            }
                        });
        // 是否请求关注推荐
        if (!data.isFollowed) {
            UserInfoPresenter presenter = this.mPresenter;
            String followId = userId;
            // The subscriber feeds the presenter, which is expected to deliver the list through
            // showFollowRecommend.
            presenter.model.getFollowRecommendList(followId).subscribe(new FollowRecommendSubscriber(presenter, followId));
        }
    }

    @Override
    public void initView(View view) {
        headerBarBinding.ivBack.setVisibility(View.VISIBLE);
        // The indicator callback is stored on the album view's k field.
        headerInfoBinding.userAlbum.k = pageChangeCallback;
        if (isMe) {
            if (getActivity() != null) {
                // The settings icon appears only when not hosted by UserInfoActivity; there it is
                // made INVISIBLE, which keeps its layout space.
                if (!(getActivity() instanceof UserInfoActivity)) {
                    headerBarBinding.ivMenu.setImageDrawable(ContextCompat.getDrawable(BaseApp.getAppContext(), R.drawable.icon_transparent_settings));
                    headerBarBinding.ivMenu.setVisibility(View.VISIBLE);
                } else {
                    headerBarBinding.ivMenu.setVisibility(View.INVISIBLE);
                }
                GradientDrawable topUserGuideDrawable = (GradientDrawable) ContextCompat.getDrawable(requireActivity(), R.drawable.top_user_guide_bg);
                if (topUserGuideDrawable != null) {
                    topUserGuideDrawable.mutate();
                    topUserGuideDrawable.setColor(getResources().getColor(R.color.color_99FF3A4F));
                    headerBarBinding.topUserGuide.setBackground(topUserGuideDrawable);
                }
                headerBarBinding.tvTopGuide.setText(R.string.post);
                // State 1 marks the own profile, whose compact guide uses ProfileClickListener. It
                // stays INVISIBLE until the header collapses.
                topGuideState = 1;
                headerBarBinding.topUserGuide.setOnClickListener(new ProfileClickListener(this));
                headerBarBinding.topUserGuide.setVisibility(View.INVISIBLE);
                headerBarBinding.llUpdate.setVisibility(View.VISIBLE);
                headerBarBinding.tvUpdateRequest.setText(R.string.waiting_posts);
                // Tourists get a login prompt instead of the edit and album controls.
                if (AccountHelper.getInstance().isTourist) {
                    headerInfoBinding.tvEditAlbum.setVisibility(View.INVISIBLE);
                    headerInfoBinding.tvEditAvatar.setVisibility(View.INVISIBLE);
                    headerInfoBinding.tvLogin.setVisibility(View.VISIBLE);
                    headerInfoBinding.actionMe.setVisibility(View.GONE);
                } else {
                    headerInfoBinding.tvEditAlbum.setVisibility(View.VISIBLE);
                    headerInfoBinding.tvEditAvatar.setVisibility(View.VISIBLE);
                    headerInfoBinding.tvLogin.setVisibility(View.GONE);
                    headerInfoBinding.actionMe.setVisibility(View.VISIBLE);
                }
                headerInfoBinding.actionOther.setVisibility(View.GONE);
            }
        } else {
            headerBarBinding.ivMenu.setVisibility(View.VISIBLE);
            headerBarBinding.ivBack.setVisibility(View.VISIBLE);
            headerBarBinding.tvUpdateNumber.setVisibility(View.GONE);
            showUpdateBubble = false;
            // The top guide state (2 or 3) is chosen from the argument flag now and refreshed
            // later from server data.
            setOtherUserTopGuide(isFollowed);
            headerBarBinding.topUserGuide.setVisibility(View.INVISIBLE);
            headerInfoBinding.tvEditAlbum.setVisibility(View.INVISIBLE);
            headerInfoBinding.tvEditAvatar.setVisibility(View.INVISIBLE);
            headerInfoBinding.llEditBio.setVisibility(View.GONE);
            headerInfoBinding.tvLogin.setVisibility(View.GONE);
            headerInfoBinding.actionMe.setVisibility(View.GONE);
            updateFollowButton(isFollowed);
            headerInfoBinding.actionOther.setVisibility(View.VISIBLE);
            headerBarBinding.llUpdate.setVisibility(View.VISIBLE);
            headerBarBinding.tvUpdateRequest.setText(R.string.update_please);
        }
        // 显示的tabFragment
        NewsListFragment newsFragment = new NewsListFragment();
        Bundle newsArgs = new Bundle();
        newsArgs.putInt("NEWS_LIST_TYPE", 8);
        newsArgs.putString("follow_id", userId);
        newsArgs.putBoolean("is_follow", isFollowed);
        newsFragment.setArguments(newsArgs);
        newsListFragment = newsFragment;
        Fragment userProfileNewListFragment = new UserProfileNewListFragment();
        Bundle listArgs = new Bundle();
        listArgs.putString("follow_id", userId);
        listArgs.putBoolean("is_follow", isFollowed);
        userProfileNewListFragment.setArguments(listArgs);
        List<Fragment> listOfFragments = new ArrayList<>();
        listOfFragments.add(userProfileNewListFragment);
        listOfFragments.add(newsListFragment);
        tabFragments.addAll(listOfFragments);
        tabTitles.addAll(buildTabTitles());
        LeagueAdapter adapter =
                new LeagueAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        binding.vpContent.setAdapter(adapter);
        // A limit of 3 exceeds the two pages, so both stay alive when switching tabs.
        binding.vpContent.setOffscreenPageLimit(3);
        if (tabTitles.isEmpty()) {
            binding.tab.setVisibility(View.GONE);
        }
        binding.tab.setupWithViewPager(binding.vpContent);
        binding.tab.addOnTabSelectedListener(new ProfileTabListener(this));

        headerBarBinding.ivBack.setOnClickListener(this);
        headerBarBinding.ivMenu.setOnClickListener(this);
        headerBarBinding.tvUpdateRequest.setOnClickListener(this);
        headerBarBinding.llUpdate.setOnClickListener(this);

        headerInfoBinding.followingContainer.setOnClickListener(this);
        headerInfoBinding.followersContainer.setOnClickListener(this);
        headerInfoBinding.beLikedContainer.setOnClickListener(this);
        headerInfoBinding.btCopyId.setOnClickListener(this);
        headerInfoBinding.llEditBio.setOnClickListener(this);
        headerInfoBinding.tvLogin.setOnClickListener(this);
        headerInfoBinding.tvEditAlbum.setOnClickListener(this);
        headerInfoBinding.tvEditAvatar.setOnClickListener(this);
        headerInfoBinding.userAvatar.setOnClickListener(this);
        headerInfoBinding.ivGifIdenty.setOnClickListener(this);
        headerInfoBinding.actionFollow.setOnClickListener(this);
        headerInfoBinding.actionChat.setOnClickListener(this);
        headerInfoBinding.actionEdit.setOnClickListener(this);
        headerInfoBinding.actionPost.setOnClickListener(this);
        headerInfoBinding.profileBanner.setOnClickListener(this);

        // The offset listener is attached last, after all header views it toggles have been
        // configured.
        binding.appBar.addOnOffsetChangedListener(offsetChangedListener);
    }

    /**
     * Returns exactly two titles. With an account loaded, counts are appended, so the first tab
     * might read "Videos 12". It requires an attached activity.
     */
    public final Collection<? extends String> buildTabTitles() {
        ArrayList<String> tmp = new ArrayList<>();
        if (accountInfo != null) {
            tmp.add(getActivity().getString(R.string.video_and_image) + " " + accountInfo.videoAndImageCount);
            tmp.add(getActivity().getString(R.string.search_all) + " " + accountInfo.posts);
        } else {
            tmp.add(getActivity().getString(R.string.video_and_image));
            tmp.add(getActivity().getString(R.string.search_all));
        }
        return tmp;
    }

    @Override
    public void loadData() {
        // A tourist viewing their own profile loads nothing.
        if (isMe && AccountHelper.getInstance().isTourist) {
            return;
        }
        if (isMe) {
            // The owner requests one config entry ("more_profile_bubble_picture") as a one-element
            // JSON array, and PostBubbleConfigCallback receives the result. A JSONException while
            // building the entry is printed and the partial object is still sent.
            UserInfoPresenter configPresenter = this.mPresenter;
            JSONObject object = new JSONObject();
            try {
                object.put("appId", "common");
                object.put("namespace", "application");
                object.put("operId", CountryManager.getCountryId());
                object.put("configKey", "more_profile_bubble_picture");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray array = new JSONArray();
            array.put(object);
            configPresenter.model.getCommonConfig2(array.toString()).enqueue(new PostBubbleConfigCallback(configPresenter));
        } else {
            // Visitors get the active-alert check directly. Both modes then request the urge-post
            // bubble for this userId.
            showActiveAlert();
        }
        UserInfoPresenter presenter = this.mPresenter;
        presenter.model.getUrgePostBubble(userId).enqueue(new UrgePostBubbleCallback(presenter));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes onCreate's registrations. The receiver is unregistered only while a context is
        // still attached, because requireContext would throw otherwise.
        DynamicDotManager.getInstance().removeListener(dynamicDotListener);
        EventBus.disposeDisposable(disposables);
        if (feedbackReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(feedbackReceiver);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The owner sees the cached account at once, before onResume's network refresh replaces
        // it.
        if (isMe) {
            showAccountInfo(AccountHelper.getInstance().accountInfo);
        }
        if (isMainMe) {
            view.findViewById(R.id.iv_back).setVisibility(View.INVISIBLE);
        }
        updateDynamicDot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the parent fragment is hidden, the screen is not on display, so no requests are
        // sent.
        if (getParentFragment() != null && getParentFragment().isHidden()) {
            return;
        }
        // Account info and ads are refreshed on every resume, not only on the first load.
        mPresenter.loadAccountInfo(userId, isMe);
        UserInfoPresenter presenter = this.mPresenter;
        presenter.model.getAdsList("profile").enqueue(new UserAdsImageCallback(presenter));
        if (pendingGuide) {
            showGuideMask();
        }
    }

    @Override
    public void onParentFragmentHiddenChanged(boolean hidden) {
        super.onParentFragmentHiddenChanged(hidden);
        SmartBaseFragment newsFragment = this.newsListFragment;
        if (newsFragment != null) {
            newsFragment.onParentFragmentHiddenChanged(hidden);
        }
        if (pendingGuide) {
            showGuideMask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (followRecommendDialog != null && followRecommendDialog.isShowing()) {
            followRecommendDialog.dismiss();
        }
    }

    /**
     * Builds and shows the guide overlay once. It is attempted only when the tab menu is closed,
     * the header is expanded, the fragment is visible and, inside MainActivity, the home pager is
     * on page 3.
     */
    public final void showGuideMask() {
        if (tabMenuOpened) {
            return;
        }
        if (!isHeaderExpanded) {
            return;
        }
        if (!this.isVisible()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            BriteNexHomeFragment homeFragment = ((MainActivity) activity).briteNexHomeFragment;
            RtlViewPager viewPager;
            boolean isUser =
                    homeFragment != null
                            && (viewPager = homeFragment.viewPager) != null
                            && viewPager.getCurrentItem() == 3;
            if (!isUser) {
                return;
            }
        }
        // pendingGuide is cleared only after the visibility checks above pass. A blocked attempt
        // therefore stays pending for onResume or a hidden change to retry, while failures below
        // drop it.
        pendingGuide = false;
        if (!isAdded()) {
            return;
        }
        if (getActivity() == null || getContext() == null) {
            return;
        }
        if (AccountHelper.getInstance().isTourist) {
            return;
        }
        if (isGuideShown()) {
            return;
        }
        // The owner gets two pages: the waiting-update entry highlighted with 15 dp padding, then
        // the album highlighted with a tip laid out below it.
        if (isMe) {
            HighlightBuilder highlightBuilder = new HighlightBuilder();
            highlightBuilder.addHighlight(headerBarBinding.llUpdate, 4, DensityUtils.dp2px(requireContext(), 15f), 0, null);
            highlightBuilder.offsetY = R.layout.more_layout_profile_guide_mask_view;
            highlightBuilder.cutoutPadding = new int[0];
            highlightBuilder.offsetX = getResources().getColor(R.color.black_50);
            highlightBuilder.overlay = new PageBinder() {
                @Override
                public void onLayoutInflated(View view, GuideController controller) {
                    ((AppCompatTextView) view.findViewById(R.id.tv_guide_bubble))
                            .setText(R.string.guide_waiting_post);
                }
            };
            highlightBuilder.dismissOnTouch = true;
            guideMasks.add(highlightBuilder);

            if (!AccountHelper.getInstance().isTourist) {
                HighlightBuilder highlightBuilder2 = new HighlightBuilder();
                highlightBuilder2.addHighlight(headerInfoBinding.userAlbum, 2, 0, 0, new TipInfo(R.layout.more_layout_profile_guide_mask_view2, Gravity.BOTTOM, 0));
                highlightBuilder2.dismissOnTouch = true;
                highlightBuilder2.offsetX = getResources().getColor(R.color.black_50);
                highlightBuilder2.overlay = new PageBinder() {
                    @Override
                    public void onLayoutInflated(View view, GuideController controller) {
                        ((AppCompatTextView) view.findViewById(R.id.tv_guide_bubble2))
                                .setText(R.string.guide_change_background);
                    }
                };
                guideMasks.add(highlightBuilder2);
            }
        } else {
            // Visitors get a single page under the "profile_other" key, so their guide is tracked
            // apart from the owner's.
            guideMaskLabel = "profile_other";
            HighlightBuilder highlightBuilder = new HighlightBuilder();
            highlightBuilder.addHighlight(headerBarBinding.llUpdate, 4, DensityUtils.dp2px(requireContext(), 15f), 0, null);
            highlightBuilder.offsetY = R.layout.more_layout_profile_guide_mask_view;
            highlightBuilder.cutoutPadding = new int[0];
            highlightBuilder.offsetX = getResources().getColor(R.color.black_50);
            highlightBuilder.overlay = new PageBinder() {
                @Override
                public void onLayoutInflated(View view, GuideController controller) {
                    ((AppCompatTextView) view.findViewById(R.id.tv_guide_bubble))
                            .setText(R.string.guide_for_more_post);
                }
            };
            highlightBuilder.dismissOnTouch = true;
            guideMasks.add(highlightBuilder);
        }
        // Pages are appended to guideMasks on each run that reaches this point.
        if (!CollectionUtils.isEmpty(guideMasks)) {
            GuideBuilder builder = new GuideBuilder(this);
            builder.cancelable = false;
            builder.key = guideMaskLabel;
            builder.pages.addAll(guideMasks);
            builder.listener = new GuideCallback() {
            };
            // The builder must have a key and a hosting activity and fragment, otherwise these
            // checks throw.
            if (TextUtils.isEmpty(builder.key)) {
                throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
            }
            if (builder.activity == null || builder.fragment == null) {
                throw new IllegalStateException("activity is null, please make sure that fragment is showing when call GuideMask");
            }
            GuideController controller = new GuideController(builder);
            // The overlay shows when it is forced or has never been shown under this label, and
            // not already showing. ShowGuideTask is posted so it runs after the parent view is
            // laid out.
            int shownCount = controller.prefs.getInt(controller.key, 0);
            if ((controller.alwaysShow || shownCount < 1) && !controller.shown) {
                controller.shown = true;
                controller.container.post(new ShowGuideTask(controller, shownCount));
            }
        }
    }

    /**
     * Counts as shown when the stored value under guideMaskLabel in the key-value prefs is above
     * 0. A missing key reads as 0.
     */
    public final boolean isGuideShown() {
        return PrefsCache.getKeyValuePrefs().getInt(guideMaskLabel, 0) > 0;
    }

    @Override
    public void showAccountInfo(AccountInfo accountInfo) {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (accountInfo == null) {
            setUserAlbum(null);
        } else {
            this.accountInfo = accountInfo;
            // Server data becomes the source of truth for userId and isFollowed, which later
            // follow and urge calls read.
            userId = accountInfo.id;
            isFollowed = accountInfo.isFollowed;
            if (!TextUtils.isEmpty(accountInfo.avatar)) {
                ImageLoader.loadImageWithPlaceholder(
                        getContext(),
                        accountInfo.avatar,
                        headerInfoBinding.userAvatar,
                        R.drawable.ic_avatar_default,
                        R.drawable.ic_avatar_default);
            } else {
                headerInfoBinding.userAvatar.setImageResource(R.drawable.ic_avatar_default);
            }
            Glide.with(requireActivity())
                    .load(accountInfo.avatar)
                    .fallback(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(headerBarBinding.topUserAvatar);
            // 头像勋章
            ArticleSource articleSource = new ArticleSource();
            articleSource.decoration = accountInfo.decoration;
            headerInfoBinding.userAvatar.setPublisher(articleSource);
            setUserAlbum(accountInfo.backgroundImages);
            // The role label appears only for a VIP with role 2 and a non-empty identity name.
            // Otherwise it is hidden.
            if (!TextUtils.isEmpty(accountInfo.identityDisplayName) && accountInfo.role == 2 && accountInfo.isVIP) {
                headerInfoBinding.tvRole.setText(accountInfo.identityDisplayName);
                headerInfoBinding.tvRole.setVisibility(View.VISIBLE);
                headerInfoBinding.llViewId.setPadding(10, 0, 0, 0);
            } else {
                headerInfoBinding.tvRole.setVisibility(View.GONE);
            }
            // Without a viewId, the whole id row, including the copy button, is hidden.
            if (!TextUtils.isEmpty(accountInfo.viewId)) {
                headerInfoBinding.tvViewId.setText(BaseApp.getAppContext().getString(R.string.view_id_title, accountInfo.viewId));
            } else {
                headerInfoBinding.llViewId.setVisibility(View.GONE);
            }
            if (isMe) {
                headerInfoBinding.tvName.setText(AccountHelper.getInstance().getDisplayName());
                if (AccountHelper.getInstance().isTourist) {
                    headerInfoBinding.tvUserBio.setVisibility(View.GONE);
                    headerInfoBinding.llEditBio.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(accountInfo.bio)) {
                        headerInfoBinding.tvUserBio.setVisibility(View.GONE);
                        headerInfoBinding.llEditBio.setVisibility(View.VISIBLE);
                    } else {
                        // 编辑后要重置bio单行显示状态
                        if (!TextUtils.equals(headerInfoBinding.tvUserBio.getText(), accountInfo.bio)) {
                            headerInfoBinding.tvUserBio.collapse();
                        }
                        headerInfoBinding.tvUserBio.setText(accountInfo.bio);
                        headerInfoBinding.llEditBio.setVisibility(View.GONE);
                        headerInfoBinding.tvUserBio.setVisibility(View.VISIBLE);
                        headerInfoBinding.tvUserBio.setOnClickListener(this);
                    }
                }

                // Builds "label N%". The label part is coloured black_60, and the number is
                // coloured black_30 from after the space to just before "%". A 12-character label
                // with integrity 80 gives spans 0 to 12 and 13 to 15.
                String fontColor = getResources().getString(R.string.edit_profile);
                // A missing integrity is stored back as 0, so the text reads "0%" and never
                // "null%".
                if (accountInfo.integrity == null) {
                    accountInfo.integrity = 0;
                }
                SpannableString content =
                        new SpannableString(
                                String.format(
                                        Locale.getDefault(), "%s %d%%", fontColor, accountInfo.integrity));
                content.setSpan(
                        new ForegroundColorSpan(
                                getResources().getColor(R.color.black_60)),
                        0,
                        fontColor.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                content.setSpan(
                        new ForegroundColorSpan(
                                getResources().getColor(R.color.black_30)),
                        fontColor.length() + 1,
                        content.length() - 1,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                headerInfoBinding.actionEdit.setText(content);
            } else {
                headerInfoBinding.tvName.setText(NameUtils.getDisplayName(accountInfo.nickname, accountInfo.id));
                headerInfoBinding.tvUserBio.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(accountInfo.bio)) {
                    headerInfoBinding.tvUserBio.setVisibility(View.GONE);
                } else {
                    headerInfoBinding.tvUserBio.setText(accountInfo.bio);
                    headerInfoBinding.tvUserBio.setVisibility(View.VISIBLE);
                    headerInfoBinding.tvUserBio.setOnClickListener(this);
                }
                headerInfoBinding.llEditBio.setVisibility(View.GONE);
                updateFollowButton(accountInfo.isFollowed);
                // Not following hides the recommendation toggle. updateFollowIcon shows it again
                // once recommendations arrive.
                if (!accountInfo.isFollowed)
                {
                    headerInfoBinding.ivRecommend.setVisibility(View.GONE);
                }
            }
            // Counters are formatted through FormatUtils.formatIntK.
            headerInfoBinding.tvFollowers.setText(
                    FormatUtils.formatIntK(accountInfo.followers));
            headerInfoBinding.tvFollowing.setText(
                    FormatUtils.formatIntK(accountInfo.following));
            headerInfoBinding.tvLiked.setText(
                    FormatUtils.formatIntK(accountInfo.beLike));

            // Badge rules: a non-VIP owner with an insight link gets the verify icon, which opens
            // via ClickHandler. A VIP with role 1 to 3 gets a yellow, blue or red icon. Every
            // other case hides the badge.
            if (!accountInfo.isVIP && isMe && getActivity() != null) {
                if (!TextUtils.isEmpty(accountInfo.insightLink)) {
                    Glide.with(this)
                            .load(R.drawable.ic_me_verify_new)
                            .into(headerInfoBinding.ivGifIdenty);
                    headerInfoBinding.ivGifIdenty.setOnClickListener(new ClickHandler(this, accountInfo));
                } else {
                    headerInfoBinding.ivGifIdenty.setVisibility(View.GONE);
                }
            } else if (accountInfo.isVIP && getActivity() != null) {
                if (accountInfo.role >= 1 && accountInfo.role <= 3) {
                    int icon;
                    switch (accountInfo.role) {
                        default:
                        case 1:
                            icon = R.drawable.ic_vip_yellow_new;
                            break;
                        case 2:
                            icon = R.drawable.ic_vip_blue_new;
                            break;
                        case 3:
                            icon = R.drawable.ic_vip_red_new;
                            break;
                    }
                    Glide.with(this)
                            .load(icon)
                            .into(headerInfoBinding.ivGifIdenty);
                    headerInfoBinding.ivGifIdenty.setVisibility(View.VISIBLE);
                    // The VIP badge is clickable only for the owner and only when an insight link
                    // exists.
                    if (!TextUtils.isEmpty(accountInfo.insightLink) && isMe) {
                        headerInfoBinding.ivGifIdenty.setOnClickListener(new DispatchingClickListener(this, accountInfo));
                    }
                } else {
                    headerInfoBinding.ivGifIdenty.setVisibility(View.GONE);
                }
            } else {
                headerInfoBinding.ivGifIdenty.setVisibility(View.GONE);
            }
            // Titles are rebuilt so the tabs show the new counts. The tabs are relabelled only
            // when both exist.
            tabTitles.clear();
            tabTitles.addAll(buildTabTitles());
            if (binding.tab.getTabCount() >= 2) {
                binding.tab.getTabAt(0).setText(tabTitles.get(0));
                binding.tab.getTabAt(1).setText(tabTitles.get(1));
            }
        }
    }

    /**
     * The post bubble appears only after the guide has been seen, so the two never overlap.
     * Storing "id/1" marks this id as shown, and TaskRunnable runs 7 seconds later.
     */
    public void showPostBubble(String id, String tagString) {
        if (getContext() == null) {
            return;
        }
        if (isDetached()) {
            return;
        }
        if (!isGuideShown()) {
            return;
        }
        if (TextUtils.isEmpty(tagString)) {
            return;
        }
        headerInfoBinding.tvPostBubble.setText(tagString);
        headerInfoBinding.tvPostBubble.setVisibility(View.VISIBLE);
        PrefsCache.getNewsPrefs().edit().putString("profile_show_post_bubble", id + "/1").apply();
        ThreadUtils.postMainDelayed(new TaskRunnable(this), 7000L);
    }

    @Override
    public void showFollowRecommend(FollowRecommendListData listData) {
        // An empty recommendation list or a missing host shows nothing.
        if (isDetached() || listData.getSize() == 0 || getActivity() == null) {
            return;
        }
        int[] location = new int[2];
        headerInfoBinding.actionFollow.getLocationOnScreen(location);
        // The dialog's vertical anchor is the follow button's bottom minus the status bar height.
        // A top of 400, height 60 and status bar of 24 give 436.
        followRecommendDialog = new FollowRecommendDialog(getActivity(), listData,
                location[1] + headerInfoBinding.actionFollow.getHeight() - StatusBarUtils.getStatusBarHeight(BaseApp.getAppContext()),
                "me_page_recommended");
        // The arrow points up while the dialog is open and switches back down when it is
        // dismissed.
        followRecommendDialog.setOnDismissListener(dialog -> updateFollowIcon(false));
        followRecommendDialog.show();
        updateFollowIcon(true);
    }

    public void showActiveAlert() {
        // The active-alert popup waits until the guide has been shown, and is skipped for a
        // finishing activity. The category and refer strings distinguish owner from visitor.
        if (!isGuideShown()) {
            return;
        }
        if (getActivity() != null) {
            Activity activity = getActivity();
            String category = isMe ? "myProfile" : "otherProfile";
            String referString = isMe ? "MeActivity" : "UserInfoActivity";
            if (activity.isFinishing()) {
                return;
            }
            Observable requestActive = ApiFactory.getService(ApiService.class).activeAlert(category);
            requestActive.compose(ResponseTransformer.INSTANCE).subscribe(new ActivePopupObserver(category, "", activity, referString));
        }
    }

    /**
     * Followed users get a neutral "message" guide with state 3. Unfollowed users get a coloured
     * "+ follow" guide with state 2. If the drawable cannot be loaded, only an error is logged and
     * the state is left unchanged.
     */
    public final void setOtherUserTopGuide(boolean isFollowed) {
        GradientDrawable topUserGuideDrawable = (GradientDrawable) ContextCompat.getDrawable(requireActivity(), R.drawable.top_user_guide_bg);
        if (topUserGuideDrawable != null) {
            topUserGuideDrawable.mutate();
            if (isFollowed) {
                topGuideState = 3;
                topUserGuideDrawable.setColor(getResources().getColor(R.color.black_06));
                headerBarBinding.tvTopGuide.setText(R.string.message);
                headerBarBinding.tvTopGuide.setTextColor(getResources().getColor(R.color.black_60));
                headerBarBinding.topUserGuide.setBackground(topUserGuideDrawable);
                headerBarBinding.topUserGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The state is passed as a constant rather than read from topGuideState,
                        // so each listener stays tied to the branch that installed it.
                        UserProfileFragment.onTopGuideClick(UserProfileFragment.this, 3);
                    }
                });
            } else {
                topGuideState = 2;
                topUserGuideDrawable.setColor(getResources().getColor(R.color.color_99FF3A4F));
                headerBarBinding.tvTopGuide.setText(String.format("+  %s", getString(R.string.follow)));
                headerBarBinding.topUserGuide.setBackground(topUserGuideDrawable);
                headerBarBinding.topUserGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserProfileFragment.onTopGuideClick(UserProfileFragment.this, 2);
                    }
                });
            }
        } else {
            Log.e("UserProfileFragment", "setOtherUserTopGuideButton drawable is null");
        }
    }

    /**
     * The reopen click handler is installed only in the closed state, and it replays the last
     * dialog's listData. The toggle is made visible in both states.
     */
    public final void updateFollowIcon(boolean isChosen) {
        if (isChosen) {
            headerInfoBinding.ivRecommend.setImageResource(R.drawable.ic_profile_follow_up);
        }
        else {
            headerInfoBinding.ivRecommend.setImageResource(R.drawable.ic_profile_follow_down);
            headerInfoBinding.ivRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (followRecommendDialog != null) {
                        showFollowRecommend(followRecommendDialog.listData);
                    }
                }
            });
        }
        headerInfoBinding.ivRecommend.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAds(List<AdsImage> adsList) {
        // An empty or missing list leaves the banner untouched. Entries without an imageUrl are
        // dropped before display.
        if (!isAdded() || isDetached()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (CollectionUtils.isEmpty(adsList)) {
            return;
        }

        ArrayList<CommonBannerData> bannerList = new ArrayList<>();
        for (AdsImage adsBean : adsList) {
            if (!TextUtils.isEmpty(adsBean.imageUrl)) {
                CommonBannerData item = new CommonBannerData();
                item.bannerId = adsBean.bannerId;
                item.imageHref = adsBean.imageHref;
                item.imageUrl = adsBean.imageUrl;
                bannerList.add(item);
            }
        }

        BannerViewPager bannerViewPager = (BannerViewPager) headerInfoBinding.getRoot().findViewById(R.id.profile_banner);
        ViewPager2.OnPageChangeCallback pageChangeListener =
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);

                        // Each page shown is reported with its bannerId and the host activity's
                        // simple class name.
                        CommonBannerData item =
                                (CommonBannerData) bannerViewPager.getData().get(position);
                        if (item != null) {
                            AnalyticsReporter.report(
                                    ReportActions.newActionBuilder("activity_banner_show")
                                            .itemId(item.bannerId)
                                            .refer(requireActivity().getClass().getSimpleName())
                                            .build());
                        }
                    }
                };
        BannerHelper.setup(
                getContext(),
                getLifecycle(),
                bannerViewPager,
                (clickedView, position) -> {
                    CommonBannerData item =
                            (CommonBannerData) bannerViewPager.getData().get(position);
                    // A click reports and navigates only when the banner has a non-empty href and
                    // the UI bus service exists.
                    if (uiBusService != null && item != null) {
                        if (!TextUtils.isEmpty(item.imageHref)) {
                            AnalyticsReporter.report(
                                    ReportActions.newActionBuilder("activity_banner_click")
                                            .itemId(item.bannerId)
                                            .refer(requireActivity().getClass().getSimpleName())
                                            .build());
                            uiBusService.openUri(Uri.parse(item.imageHref), null);
                        }
                    }
                },
                pageChangeListener,
                bannerList,
                true);
    }

    @Override
    public void showMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            new StringBuilder().append("setPostBubble: ").append(json);
            String id = json.getString("id");
            String text = json.getString("text");
            // The stored record is "id/flag" and defaults to "0/0". Splitting with a limit of 2
            // keeps any further slashes inside the flag.
            String lastMessageId = PrefsCache.getNewsPrefs().getString("profile_show_post_bubble", "0/0");
            String[] lastStandard = lastMessageId.split("/", 2);
            int startTime = Integer.parseInt(json.getString("startTime"));
            int endTime = Integer.parseInt(json.getString("endTime"));
            int date = (int) (System.currentTimeMillis() / 1000);
            // Outside the open window, where the boundaries themselves count as outside, the
            // active alert is tried instead of the bubble.
            if (startTime >= date || date >= endTime) {
                showActiveAlert();
            } else {
                // For the same campaign id, flag "0" shows the bubble and "1", already shown,
                // falls back to the alert. For example, a stored "42/1" with id "42" gives the
                // alert. A new id always shows the bubble.
                if (lastStandard[0].equals(id)) {
                    if (lastStandard[1].equals("0")) {
                        showPostBubble(id, text);
                    } else {
                        showActiveAlert();
                    }
                } else {
                    showPostBubble(id, text);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        // Clicks arriving while the host is finishing or the fragment is detached are ignored.
        if (activity == null || activity.isFinishing() || isDetached()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_update_request:
                // The owner always goes to the waiting-update page. A visitor who has already
                // urged is sent there too, instead of urging again.
                if (isMe) {
                    openWaitingUpdate();
                    return;
                }
                if (urgePostBubble != null && urgePostBubble.isUrgePost) {
                    openWaitingUpdate();
                } else {
                    if (canClickAction()) {
                        AnalyticsReporter.report(
                                new Report.Builder()
                                        .itemId(userId)
                                        .action("request_update_click")
                                        .channelId("guest")
                                        .build());
                        // Urging requires a logged-in account. The request also needs a loaded
                        // accountInfo, whose id is the target.
                        if (AccountHelper.getInstance().getAccount() == null) {
                            AccountHelper.getInstance().startLogin(AccountManagerHolder.getInstance().getCurrentActivity(), null, "profile_be_liked", true);
                        } else {
                            if (accountInfo != null) {
                                UserInfoPresenter presenter = this.mPresenter;
                                String targetId = accountInfo.id;
                                presenter.model.urgePostAdd(targetId).enqueue(new UrgePostAddCallback(presenter, targetId));
                            }
                        }
                    }
                }
                return;
            case R.id.tv_login:
                AccountHelper.getInstance().startLogin(getActivity(), null, "Me", true);
                return;
            case R.id.iv_back:
                activity.onBackPressed();
                return;
            case R.id.ll_update:
                openWaitingUpdate();
                return;
            case R.id.iv_menu:
                if (activity instanceof MainActivity) {
                    // Inside MainActivity, the menu posts a DismissEvent and blocks the guide from
                    // then on. Elsewhere, only a visitor with a loaded account opens the report
                    // screen.
                    tabMenuOpened = true;
                    EventBus.Holder.INSTANCE.subject.onNext(new DismissEvent());
                } else {
                    if (!isMe) {
                        if (accountInfo != null) {
                            ArticleSource articleSource = new ArticleSource();
                            articleSource.authorId = accountInfo.id;
                            articleSource.name = accountInfo.nickname;
                            articleSource.chatRoomId = accountInfo.roomId;
                            Activity reportHost = getActivity();
                            Intent intent = new Intent(reportHost, ReportActivity.class);
                            intent.putExtra("article_source", articleSource);
                            intent.putExtra("isNewsDetail", false);
                            reportHost.startActivity(intent);
                        }
                    }
                }
                return;
            case R.id.action_edit:
            case R.id.ll_edit_bio: {
                Context editHost = getActivity();
                editHost.startActivity(new Intent(editHost, UserInfoEditActivity.class));
                return;
            }
            case R.id.tv_user_bio: {
                ReadMoreTextView bioView = headerInfoBinding.tvUserBio;
                // Expands only a collapsed bio that has more lines than its limit, and never
                // collapses it here.
                if (bioView.collapsed && bioView.lineCount > bioView.maxLines) {
                    bioView.expand();
                }
                return;
            }
            case R.id.user_avatar:
            case R.id.tv_edit_avatar:
                if (accountInfo != null) {
                    Context previewHost = getActivity();
                    Intent intent = new Intent(previewHost, UserAvatarPreviewActivity.class);
                    intent.putExtra("KEY_IS_ME", isMe);
                    intent.putExtra("KEY_IMG_URL", accountInfo.avatar);
                    previewHost.startActivity(intent);
                }
                return;
            case R.id.action_chat:
                openChat("middle");
                return;
            case R.id.action_post:
                openPostDialog("middle");
                return;
            case R.id.action_follow:
                followUser("middle");
                return;
            case R.id.followers_container:
                MyFollowersActivity.launch(getActivity(), userId);
                return;
            case R.id.following_container: {
                Context followingHost = getActivity();
                Intent intent = new Intent(followingHost, MyFollowingActivity.class);
                intent.putExtra("KEY_USER_ID", userId);
                followingHost.startActivity(intent);
                return;
            }
            case R.id.be_liked_container:
                // Logged-out or tourist users are sent to login. Logged-in users get no action
                // from this tap.
                if (AccountHelper.getInstance().getAccount() == null
                        || AccountHelper.getInstance().isTourist) {
                    AccountHelper.getInstance().startLogin(AccountManagerHolder.getInstance().getCurrentActivity(), null, "profile_be_liked", true);
                }
                return;
            case R.id.bt_copy_id:
                if (getContext() != null) {
                    // Copies the viewId only when one is loaded and non-empty, then confirms with
                    // a toast.
                    if (accountInfo != null && !TextUtils.isEmpty(accountInfo.viewId)) {
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("viewId", accountInfo.viewId);
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.showToastRes(R.string.copy_success);
                    }
                }
                break;
            case R.id.tv_edit_album:
                changeCover();
                break;
            default:
        }
    }

    /** False for a tap within 500 ms of the last accepted one, so a double tap acts once. */
    private boolean canClickAction() {
        return !ClickUtils.isFastClick();
    }

    /**
     * A null or empty list still yields one placeholder page with no imageUrl, so the album area
     * is never blank. Tapping any page calls changeCover, gated by canClickAction.
     */
    public final void setUserAlbum(List<String> albumList) {
        ArrayList<CommonBannerData> dataList = new ArrayList<>();
        if (CollectionUtils.isEmpty(albumList)) {
            CommonBannerData item = new CommonBannerData();
            item.bannerType = CommonBannerData.BannerType.PROFILE_ALBUM.getFlagBit();
            dataList.add(item);
        } else {
            for (String imgUrl : albumList) {
                CommonBannerData item = new CommonBannerData();
                item.bannerType = CommonBannerData.BannerType.PROFILE_ALBUM.getFlagBit();
                item.imageUrl = imgUrl;
                dataList.add(item);
            }
        }
        BannerViewPager bannerViewPager =
                (BannerViewPager) headerInfoBinding.getRoot().findViewById(R.id.user_album);
        BannerHelper.setup(
                getContext(),
                getLifecycle(),
                bannerViewPager,
                (clickedView, position) -> {
                    if (!canClickAction()) {
                        return;
                    }
                    changeCover();
                },
                null,
                dataList,
                false);
    }

    public final void updateDynamicDot() {
        // Owner only. The badge type from bindDotView sets the badge size: NONE leaves the layout
        // untouched, NEW uses wrap_content with a 13 dp start margin, and RED_DOT uses a 12 dp
        // square with a 21 dp margin.
        if (isMe) {
            if (getContext() == null) {
                return;
            }

            DynamicDotBaseData.DynamicDotType type = DynamicDotManager.getInstance().bindDotView(headerBarBinding.menuNew, false);

            if (type == DynamicDotBaseData.DynamicDotType.NONE) {
                return;
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerBarBinding.menuNew.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            if (type == DynamicDotBaseData.DynamicDotType.NEW) {
                layoutParams.setMarginStart(DensityUtils.dp2px(getContext(), 13f));
            }
            if (type == DynamicDotBaseData.DynamicDotType.RED_DOT) {
                layoutParams.width = DensityUtils.dp2px(getContext(), 12f);
                layoutParams.height = DensityUtils.dp2px(getContext(), 12f);
                layoutParams.setMarginStart(DensityUtils.dp2px(getContext(), 21f));
            }
            headerBarBinding.menuNew.setLayoutParams(layoutParams);
        }
    }
}
