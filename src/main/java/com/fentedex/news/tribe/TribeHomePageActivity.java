/*
 * Shows one tribe's home page: a collapsible MotionLayout header (logo, background, member and
 * post counts, ranking row, fame hall, optional banner) above a ViewPager of hot, latest and about
 * tabs, plus one optional extra tab. onCreate binds the layout by hand, reads the tribe id from
 * the intent, builds the tabs, then asks the presenter's model for tribe info, fame info and
 * banners; the TribeDetailView callbacks below then fill the header and tabs. Header changes are
 * followed by a posted runnable, so sizes are recomputed after layout rather than at once.
 * Event-bus subscriptions live in one CompositeDisposable that is disposed in onDestroy, onResume and
 * onPause bracket a dwell-time report, and popups held in fields are dismissed in onStop.
 */
package com.fentedex.news.tribe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.account.AutoLoginHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BaseActivity;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.activity.ReportHelper;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.CommonBannerData;
import com.fentedex.news.databinding.MoreActivityTribeHomePageBinding;
import com.fentedex.news.databinding.MoreContentLeagueFollowBinding;
import com.fentedex.news.databinding.MoreHeaderTribeBinding;
import com.fentedex.news.databinding.MoreHeaderTribeFameBinding;
import com.fentedex.news.football.activity.ActionRunnable;
import com.fentedex.news.football.adapter.LeagueAdapter;
import com.fentedex.news.football.fragment.NewsListFragment;
import com.fentedex.news.football.widget.LeagueCollapsibleToolbar;
import com.fentedex.news.tribe.contract.TribeHomePageContract$Model;
import com.fentedex.news.tribe.data.PopoverStyle;
import com.fentedex.news.tribe.data.RankingData;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.data.TribeRankInfo;
import com.fentedex.news.tribe.model.TribeHomePageModel;
import com.fentedex.news.tribe.presenter.TribeHomePagePresenter;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.CommonTopBarWithSearchAndShareView;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.galviza.britenex.R;
import com.zhpan.bannerview.BannerViewPager;

import annotations.ActivityMarker;

import app.click.BannerClickListener;

import app.banner.BannerHelper;

import app.callbacks2.ConfirmClickListener;
import app.callbacks2.DelayedViewAction;
import app.callbacks2.TribeHomeLayoutRunnable;
import app.callbacks2.TribeHomeMenuClickListener;
import app.callbacks2.TribeHomeNavClickListener;
import app.callbacks2.TribeHomeUpdateConsumer;

import collections.ArrayUtils;
import collections.ListUtils;

import app.country.InjectorHolder;
import app.country.CountryManager;

import app.analytics.Analytics;

import app.chat.DialogClickListener;

import app.dispatch2.CallbackDispatcher;

import app.event.FollowLabelEvent;
import app.event.PostEvent;

import app.services.LayoutUtils;

import app.tasks.IntentUtils;

import app.search.click.DispatchingClickListener;

import app.tribe.TribeAdsCallback;
import app.tribe.TribeFameObserver;
import app.tribe.TribeHomePageObserver;
import app.tribe.TribeJoinListener;

import app.follow.ui.PopupShowTask;

import io.reactivex.disposables.CompositeDisposable;

import reactive.RxFunctions;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import app.util4.FormatUtils;
import app.util4.TimeUtils2;

import app.regex.StringUtils;

import app.tribe.TribeJoinEvent;

import dimens.DimenUtils;

import app.util9.AppUtilHolder;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.PrefsCache;
import app.util9.StatusBarUtils;

import app.tribe.view.TribeDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 部落主页
 */
@ActivityMarker
public final class TribeHomePageActivity extends BaseActivity<TribeHomePagePresenter, TribeHomePageModel>
        implements TribeDetailView, View.OnClickListener, FollowButton.FollowListener {
    /**
     * Parallel lists: the fragment at index i is shown under the tab name at index i, and both go
     * to LeagueAdapter, so anything appended to one must be appended to the other. Their order is
     * hot, latest, about, then the optional extra tab from showTribeInfo.
     */
    public final List<Fragment> fragments = new ArrayList<>(8);
    public final ArrayList<String> tabNames = new ArrayList<>(8);

    /**
     * Builds the launch intent for this screen; the extra keys written here are the ones onCreate
     * reads back.
     */
    public static final class Navigator {
        /**
         * @param tribeId 部落ID
         */
        public static final void start(Context context, String tribeId, boolean showLatest) {
            // A null context or an empty tribe id makes start do nothing, with no error and no
            // screen opened.
            if (context == null) {
                return;
            }

            if (TextUtils.isEmpty(tribeId)) {
                return;
            }

            Intent intent = IntentUtils.createIntent(context, TribeHomePageActivity.class, "KEY_TRIBE_ID", tribeId);
            // The key is spelled "showLastedTab" on both the writing side here and the reading
            // side in onCreate, so the two must change together.
            intent.putExtra("showLastedTab", showLatest);

            // Android throws when an Activity is started from a non-Activity context (an
            // application or service context) without FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                //如果不是activity跳转，则添加 FLAG_ACTIVITY_NEW_TASK 标签
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static final int STABILITY = 0;
    /**
     * Created in onCreate; showTribeInfo calls notifyDataSetChanged on it after appending a tab.
     */
    public LeagueAdapter pagerAdapter;

    public String tribeId;

    public MoreActivityTribeHomePageBinding binding;
    /**
     * Kept in a field so the banner page callback can look up the entry for the selected position
     * when reporting.
     */
    public List<CommonBannerData> bannerList;
    public TribeAboutFragment aboutFragment;
    /**
     * Index-aligned with fameRanks: slot i holds avatar i and rank badge i, both four long and
     * filled in onCreate.
     */
    public ImageView[] fameAvatars;
    public View[] fameRanks;
    public boolean showLatestTab;
    /**
     * Zero until the first onResume; onPause reports nothing while it is still zero.
     */
    public long resumeTimeMillis;
    /**
     * Collects the event-bus subscriptions made in onCreate so onDestroy can dispose them
     * together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Dismissed in onStop when showing; the field keeps its reference afterwards.
     */
    public PopupWindow stopPopup;
    /**
     * Set only by showRefreshComplete and reset to null in onStop, so the next showRefreshComplete
     * may build a fresh tip popup.
     */
    public PopupWindow postTipPopup;

    /**
     * Opens the page on its default (hot) tab.
     */
    public static final void launchWithTribeId(Context context, String tribeId) {
        Navigator.start(context, tribeId, false);
    }

    @Override
    public void showBanners(List<CommonBannerData> list) {
        // With no banners the method returns before touching the header, so the banner keeps
        // whatever visibility the layout gave it.
        if (list == null || list.isEmpty()) {
            return;
        }

        // 有广告数据时候，显示广告区域
        MotionLayout motionLayout = binding.headerContainer.getRoot();
        // MotionLayout applies the visibility stored in its constraint sets, so the banner is made
        // visible in both the start and end scenes; rebuildScene then applies the edited sets.
        motionLayout.getConstraintSet(R.layout.more_header_tribe_motion_start)
                .setVisibility(R.id.tribe_banner,
                        View.VISIBLE);
        motionLayout.getConstraintSet(R.layout.more_header_tribe_motion_end)
                .setVisibility(R.id.tribe_banner,
                        View.VISIBLE);
        motionLayout.rebuildScene();

        // Assigned before BannerHelper.setup so the page callback can already index it when the
        // first page is selected.
        bannerList = list;
        BannerViewPager<CommonBannerData> viewPager = binding.headerContainer.tribeBanner;
        BannerHelper.setup(this, getLifecycle(), viewPager,
                new BannerClickListener(this, list),
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);

                        // The page position is used directly as the list index and also reported
                        // as the channel id; e.g. position 2 reports bannerList.get(2)'s id and
                        // href with channelId "2".
                        CommonBannerData adsData = bannerList == null ? null : bannerList.get(position);
                        AnalyticsReporter.report(new Report.Builder().itemId(adsData == null ? null : adsData.bannerId)
                                .actionParam(adsData == null ? null : adsData.imageHref)
                                .action("activity_banner_show")
                                .channelId(String.valueOf(position))
                                .refer("tribe_detail")
                                .build());
                    }
                },
                bannerList, true);

        // The banner changes the header's height, so a layout runnable is posted to run after the
        // views have been measured again.
        binding.headerContainer.tvDetail.post(new TribeHomeLayoutRunnable(this, 1));
    }

    @Override
    public void updateFollowCount(int followCount, int postCount) {
        // Both counts go through formatIntK before display.
        binding.headerContainer.memberNumber.setText(FormatUtils.formatIntK(followCount));
        binding.headerContainer.todayPostNumber.setText(FormatUtils.formatIntK(postCount));
    }

    @Override
    public void showTribeError(String url) {
        CircleImageView imageView = binding.headerContainer.ivLogo;
        // The default follow icon serves both as placeholder and as the image on load failure.
        LayoutUtils.loadImage(imageView, url, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the layout is inflated, with the three-letter language from CountryManager.
        InjectorHolder.getInstance().attach(this, CountryManager.getLanguage3());

        // 绑定布局，缺少必需的 view 时抛出异常
        View root = getLayoutInflater().inflate(R.layout.more_activity_tribe_home_page, null, false);
        MoreActivityTribeHomePageBinding inflated = null;
        int missingId;
        inflate:
        {
            missingId = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(root, R.id.app_bar);
            if (appBar == null) {
                break inflate;
            }
            missingId = com.appsflyer.R.id.content;
            View contentView = ViewBindings.findChildViewById(root, com.appsflyer.R.id.content);
            if (contentView == null) {
                break inflate;
            }
            // The content child is bound through its own binding class, so its children are
            // checked there rather than here.
            MoreContentLeagueFollowBinding content = MoreContentLeagueFollowBinding.bind(contentView);
            missingId = R.id.header_container;
            View headerView = ViewBindings.findChildViewById(root, R.id.header_container);
            if (headerView == null) {
                break inflate;
            }
            missingId = R.id.fame_container;
            // Fame views are searched under fameView, and the following header views under
            // headerView, which keeps each lookup scoped to its own container.
            View fameView = ViewBindings.findChildViewById(headerView, R.id.fame_container);
            if (fameView == null) {
                break inflate;
            }
            missingId = R.id.iv_avatar1;
            HeaderImageView ivAvatar1 = ViewBindings.findChildViewById(fameView, R.id.iv_avatar1);
            if (ivAvatar1 == null) {
                break inflate;
            }
            missingId = R.id.iv_avatar2;
            HeaderImageView ivAvatar2 = ViewBindings.findChildViewById(fameView, R.id.iv_avatar2);
            if (ivAvatar2 == null) {
                break inflate;
            }
            missingId = R.id.iv_avatar3;
            HeaderImageView ivAvatar3 = ViewBindings.findChildViewById(fameView, R.id.iv_avatar3);
            if (ivAvatar3 == null) {
                break inflate;
            }
            missingId = R.id.iv_avatar4;
            CircleImageView ivAvatar4 = ViewBindings.findChildViewById(fameView, R.id.iv_avatar4);
            if (ivAvatar4 == null) {
                break inflate;
            }
            missingId = com.appsflyer.R.id.title;
            TextView title = ViewBindings.findChildViewById(fameView, com.appsflyer.R.id.title);
            if (title == null) {
                break inflate;
            }
            missingId = R.id.tv_rank_1;
            AppCompatTextView tvRank1 = ViewBindings.findChildViewById(fameView, R.id.tv_rank_1);
            if (tvRank1 == null) {
                break inflate;
            }
            missingId = R.id.tv_rank_2;
            AppCompatTextView tvRank2 = ViewBindings.findChildViewById(fameView, R.id.tv_rank_2);
            if (tvRank2 == null) {
                break inflate;
            }
            missingId = R.id.tv_rank_3;
            AppCompatTextView tvRank3 = ViewBindings.findChildViewById(fameView, R.id.tv_rank_3);
            if (tvRank3 == null) {
                break inflate;
            }
            missingId = R.id.tv_rank_4;
            AppCompatImageView tvRank4 = ViewBindings.findChildViewById(fameView, R.id.tv_rank_4);
            if (tvRank4 == null) {
                break inflate;
            }
            missingId = R.id.v1;
            View v1 = ViewBindings.findChildViewById(fameView, R.id.v1);
            if (v1 == null) {
                break inflate;
            }
            missingId = R.id.v2;
            View v2 = ViewBindings.findChildViewById(fameView, R.id.v2);
            if (v2 == null) {
                break inflate;
            }
            missingId = R.id.v3;
            View v3 = ViewBindings.findChildViewById(fameView, R.id.v3);
            if (v3 == null) {
                break inflate;
            }
            missingId = R.id.v4;
            View v4 = ViewBindings.findChildViewById(fameView, R.id.v4);
            if (v4 == null) {
                break inflate;
            }
            // The fame binding is built only after all thirteen of its children were found.
            MoreHeaderTribeFameBinding fameContainer = new MoreHeaderTribeFameBinding((ConstraintLayout) fameView,
                    ivAvatar1, ivAvatar2, ivAvatar3, ivAvatar4, title,
                    tvRank1, tvRank2, tvRank3, tvRank4, v1,
                    v2, v3, v4);
            missingId = R.id.fb_follow;
            FollowButton fbFollow = ViewBindings.findChildViewById(headerView, R.id.fb_follow);
            if (fbFollow == null) {
                break inflate;
            }
            missingId = R.id.iv_bg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(headerView, R.id.iv_bg);
            if (ivBg == null) {
                break inflate;
            }
            missingId = R.id.iv_logo;
            CircleImageView ivLogo = ViewBindings.findChildViewById(headerView, R.id.iv_logo);
            if (ivLogo == null) {
                break inflate;
            }
            missingId = R.id.ll_ranking;
            LinearLayout llRanking = ViewBindings.findChildViewById(headerView, R.id.ll_ranking);
            if (llRanking == null) {
                break inflate;
            }
            missingId = R.id.member_number;
            AppCompatTextView memberNumber = ViewBindings.findChildViewById(headerView, R.id.member_number);
            if (memberNumber == null) {
                break inflate;
            }
            missingId = R.id.ranking_position;
            AppCompatTextView rankingPosition = ViewBindings.findChildViewById(headerView, R.id.ranking_position);
            if (rankingPosition == null) {
                break inflate;
            }
            missingId = R.id.ranking_type;
            AppCompatTextView rankingType = ViewBindings.findChildViewById(headerView, R.id.ranking_type);
            if (rankingType == null) {
                break inflate;
            }
            missingId = R.id.shadow_lay;
            View shadowLay = ViewBindings.findChildViewById(headerView, R.id.shadow_lay);
            if (shadowLay == null) {
                break inflate;
            }
            missingId = R.id.statusbar_holder;
            View statusbarHolder = ViewBindings.findChildViewById(headerView, R.id.statusbar_holder);
            if (statusbarHolder == null) {
                break inflate;
            }
            missingId = R.id.today_post_number;
            AppCompatTextView todayPostNumber = ViewBindings.findChildViewById(headerView, R.id.today_post_number);
            if (todayPostNumber == null) {
                break inflate;
            }
            missingId = R.id.top_view;
            CommonTopBarWithSearchAndShareView topView = ViewBindings.findChildViewById(headerView, R.id.top_view);
            if (topView == null) {
                break inflate;
            }
            missingId = R.id.tribe_banner;
            BannerViewPager tribeBanner = ViewBindings.findChildViewById(headerView, R.id.tribe_banner);
            if (tribeBanner == null) {
                break inflate;
            }
            missingId = R.id.tribe_info_view;
            ConstraintLayout tribeInfoView = ViewBindings.findChildViewById(headerView, R.id.tribe_info_view);
            if (tribeInfoView == null) {
                break inflate;
            }
            missingId = R.id.tv_detail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(headerView, R.id.tv_detail);
            if (tvDetail == null) {
                break inflate;
            }
            missingId = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(headerView, R.id.tv_name);
            if (tvName == null) {
                break inflate;
            }
            missingId = R.id.view_num;
            LinearLayout viewNum = ViewBindings.findChildViewById(headerView, R.id.view_num);
            if (viewNum == null) {
                break inflate;
            }
            // The header root is cast to LeagueCollapsibleToolbar, and later code uses getRoot()
            // as a MotionLayout, so that type must stay a MotionLayout.
            MoreHeaderTribeBinding headerContainer = new MoreHeaderTribeBinding((LeagueCollapsibleToolbar) headerView,
                    fameContainer, fbFollow, ivBg, ivLogo,
                    llRanking, memberNumber, rankingPosition, rankingType, shadowLay,
                    statusbarHolder, todayPostNumber, topView, tribeBanner, tribeInfoView,
                    tvDetail, tvName, viewNum);
            // The root must be a CoordinatorLayout; it is passed both as the binding's root and as
            // its coordinator field.
            CoordinatorLayout coordinator = (CoordinatorLayout) root;
            missingId = R.id.post_bar;
            AppCompatImageView postBar = ViewBindings.findChildViewById(root, R.id.post_bar);
            if (postBar == null) {
                break inflate;
            }
            inflated = new MoreActivityTribeHomePageBinding(coordinator,
                    appBar, content, headerContainer, coordinator,
                    postBar);
        }
        // Example: if tv_rank_3 is absent, missingId still holds R.id.tv_rank_3 and the exception
        // message names that resource.
        if (inflated == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Every later method dereferences binding, so none of them may run before this assignment
        // in onCreate.
        binding = inflated;
        setContentView(root);

        // Null when the intent lacks the extra; the value is passed unchanged to the fragments and
        // to the three model requests.
        tribeId = getIntent().getStringExtra("KEY_TRIBE_ID");

        showLatestTab = getIntent().getBooleanExtra("showLastedTab", false);

        //头部名人堂头像 4个
        fameAvatars = new ImageView[]{binding.headerContainer.fameContainer.ivAvatar1,
                binding.headerContainer.fameContainer.ivAvatar2,
                binding.headerContainer.fameContainer.ivAvatar3,
                binding.headerContainer.fameContainer.ivAvatar4};
        //头部名人堂 四个 排名显示
        fameRanks = new View[]{binding.headerContainer.fameContainer.tvRank1,
                binding.headerContainer.fameContainer.tvRank2,
                binding.headerContainer.fameContainer.tvRank3,
                binding.headerContainer.fameContainer.tvRank4};

        FollowButton followButton = binding.headerContainer.fbFollow;
        // The follow button is relabelled with join/joined strings for this page.
        followButton.followedText = getString(R.string.joined);
        followButton.unfollowedText = getString(R.string.join);

        binding.appBar.setLiftable(false);

        // add a placeholder of height statusBarHeight to toolbar to show up status bar view
        int curHeight = StatusBarUtils.getStatusBarHeight(this);
        // update the height after ui calculation done
        binding.headerContainer.getRoot().post(new ActionRunnable(this, curHeight));

        // update status bar height in motion start scene
        binding.headerContainer.getRoot().getConstraintSet(R.layout.more_header_tribe_motion_start)
                .getConstraint(R.id.statusbar_holder).layout.mHeight = curHeight;

        // update status bar height in motion end scene
        binding.headerContainer.getRoot().getConstraintSet(R.layout.more_header_tribe_motion_end)
                .getConstraint(R.id.statusbar_holder).layout.mHeight = curHeight;

        // update constraint layout scene
        binding.headerContainer.getRoot().rebuildScene();

        //添加fragment 第一个热度fragment，第二个最新fragment
        fragments.addAll(new ArrayList<Fragment>() {{
            // List types 9 and 10 are passed as given; slot 0 is hot and slot 1 is latest, which
            // the page listener's event names and showLatestTab's index 1 rely on.
            add(NewsListFragment.newInstance(tribeId, 9));
            add(NewsListFragment.newInstance(tribeId, 10));
            // The initializer block runs inside the constructor, so aboutFragment is already set
            // when addAll returns; the field lets showTribeInfo and showFollowLabels push data to
            // it later.
            aboutFragment = new TribeAboutFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_TRIBE_ID", tribeId);
            aboutFragment.setArguments(bundle);
            add(aboutFragment);  //关于 fragment
        }});

        //添加tab文本 热度  最新  关于
        tabNames.addAll(new ArrayList<String>() {{
            add(getString(R.string.hot));
            add(getString(R.string.latest));
            add(getString(R.string.about));
        }});

        // showTribeInfo later appends to fragments and tabNames and calls notifyDataSetChanged on
        // this adapter to show an extra tab.
        pagerAdapter = new LeagueAdapter(getSupportFragmentManager(), fragments, tabNames);

        //放入viewpage显示
        binding.content.contentPager.setAdapter(pagerAdapter);
        // Reports an analytics event each time the user switches tab.
        binding.content.contentPager.addOnPageChangeListener(new TribeHomePageActivity$initViewpager$1(this));
        if (showLatestTab) {//展示最新 fragment
            // Index 1 is the latest tab; otherwise the pager starts on hot.
            binding.content.contentPager.setCurrentItem(1);
        }
        // A limit of 9 pages on each side keeps every tab built here alive, so aboutFragment stays
        // attached while data arrives.
        binding.content.contentPager.setOffscreenPageLimit(9);
        if (tabNames.isEmpty()) {//为空则隐藏 tab
            binding.content.tabLayout.setVisibility(View.GONE);
        }
        // Tab titles come from the adapter, which holds tabNames.
        binding.content.tabLayout.setupWithViewPager(binding.content.contentPager);
        CommonTopBarWithSearchAndShareView topBarView = binding.headerContainer.topView;
        topBarView.setOnClickBack(new TribeHomeNavClickListener(this, 0));
        topBarView.setOnClickShare(new TribeHomeMenuClickListener(this, 0));
        topBarView.setOnClickSearch(new TribeHomeNavClickListener(this, 1));

        // The three requests below all use this same id.
        String tribeId = this.tribeId;

        //1.请求部落信息
        TribeHomePagePresenter presenter = mPresenter;
        ((TribeHomePageContract$Model) presenter.model).getTribeInfo(tribeId)
                .subscribe(new TribeHomePageObserver(presenter, tribeId));

        //2.请求名人堂信息
        TribeHomePagePresenter presenter1 = mPresenter;
        ((TribeHomePageContract$Model) presenter1.model).getTribeFameInfo(tribeId)
                .subscribe(new TribeFameObserver(presenter1));

        //3.获取所有广告图片
        TribeHomePagePresenter presenter2 = mPresenter;
        ((TribeHomePageContract$Model) presenter2.model).getAdsImages("tribePages", tribeId)
                .enqueue(new TribeAdsCallback(presenter2));

        // 订阅事件，在 onDestroy 中释放
        EventBus eventBus = EventBus.Holder.INSTANCE;
        // Each consumer holds this activity, so the subscriptions are kept in disposables and
        // released in onDestroy; without that the bus would keep reaching a destroyed screen.
        disposables.add(eventBus.observe(TribeJoinEvent.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new TribeHomeUpdateConsumer(this, 0),
                        RxFunctions.ERROR_CONSUMER,
                        RxFunctions.EMPTY_ACTION,
                        RequestMax.INSTANCE));

        // Post events go to CallbackDispatcher rather than to a TribeHomeUpdateConsumer.
        disposables.add(eventBus.observe(PostEvent.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new CallbackDispatcher(this),
                        RxFunctions.ERROR_CONSUMER,
                        RxFunctions.EMPTY_ACTION,
                        RequestMax.INSTANCE));

        disposables.add(eventBus.observe(FollowLabelEvent.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new TribeHomeUpdateConsumer(this, 1),
                        RxFunctions.ERROR_CONSUMER,
                        RxFunctions.EMPTY_ACTION,
                        RequestMax.INSTANCE));
    }

    @Override
    public void showFollowLabels(List<FollowLabelData> list) {
        // Does nothing if aboutFragment was never created; the list is passed on through a raw
        // List cast.
        if (aboutFragment != null) {
            aboutFragment.setFollowLabels((List) list);
        }
    }

    @Override
    public void showTribeDescription(String description) {
        binding.headerContainer.tvName.setText(description);
    }

    @Override
    public void showTribeInfo(TribeInfo info) {
        // set about fragment content
        if (aboutFragment != null) {
            // info is dereferenced just below, so this callback must get a non-null TribeInfo.
            aboutFragment.setTribeInfo(info);
        }

        // add tab for the config
        String name = info.extraTabName;
        // Empty names and blank names such as "   " both mean no extra tab.
        if (TextUtils.isEmpty(name) || StringUtils.isBlank(name)) {
            return;
        } else {
            "add config tab ".concat(name);
        }

        // The tab name is the duplicate key: a second call with a name already in tabNames adds
        // nothing, even if it carries a different fragment setup.
        boolean exists = tabNames.contains(name);
        if (exists) {
            return;
        }
        NewsListFragment extraTabFragment = new NewsListFragment();
        Bundle arguments = new Bundle();
        // The extra tab is a news list of type 12 that receives the tribe id and the whole
        // TribeInfo as a parcelable.
        arguments.putInt("NEWS_LIST_TYPE", 12);
        arguments.putString("follow_id", info.id);
        arguments.putParcelable("tab_info", info);
        extraTabFragment.setArguments(arguments);
        // Name and fragment are appended together to keep the two lists aligned; with the three
        // built-in tabs the new one lands at index 3.
        tabNames.add(name);
        fragments.add(extraTabFragment);
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
         }
        // After the adapter change the pager is sent back to latest (1) or hot (0) as the launch
        // asked, resetting whatever tab was showing.
        if(showLatestTab){
            binding.content.contentPager.setCurrentItem(1);
         }else{
            binding.content.contentPager.setCurrentItem(0);
         }
    }

    @Override
    public void showRankWithTitle(String title, List<TribeRankInfo> list) {
        "setFameHall ".concat(String.valueOf(list.size()));
        // Fewer than three entries hides the fame hall in the view and in both motion scenes; e.g.
        // two entries hide it, three show it.
        if (list.size() < 3) {
            binding.headerContainer.fameContainer.getRoot().setVisibility(View.GONE);

            MotionLayout motionLayout = binding.headerContainer.getRoot();

            motionLayout.getConstraintSet(R.layout.more_header_tribe_motion_start)
                    .setVisibility(R.id.fame_container,
                            View.GONE);
            motionLayout.getConstraintSet(R.layout.more_header_tribe_motion_end)
                    .setVisibility(R.id.fame_container,
                            View.GONE);
            motionLayout.rebuildScene();
        } else {
            if (title != null && !StringUtils.isBlank(title)) {
                binding.headerContainer.fameContainer.title.setText(title);
            }

            // Always walks four slots; a null entry skips its slot, e.g. with three entries slot
            // 4's avatar and rank badge keep their layout visibility.
            for (int index = 0; index < 4; index++) {
                TribeRankInfo info = ListUtils.getOrNull(list, index);
                if (info == null) {
                    continue;
                }
                // R.id.iv_avatar1~~R.id.iv_avatar4 显示头像
                if (fameAvatars != null) {
                    ImageView avatar = ArrayUtils.getOrNull(fameAvatars, index);
                    if (avatar != null) {
                        // The corner radius 6 and the two zero arguments are passed as given.
                        LayoutUtils.loadCornerImage(avatar, info.logo, 0, 0, 6);
                    }
                }
                ImageView image = fameAvatars == null ? null : ArrayUtils.getOrNull(fameAvatars, index);
                // Only HeaderImageView slots get the publisher badge and the click listener; in
                // the binding slots 1-3 are HeaderImageView and slot 4 is a CircleImageView, so
                // the fourth avatar gets only its image and visibility.
                HeaderImageView headerImageView = image instanceof HeaderImageView ? (HeaderImageView) image : null;
                if (headerImageView != null) {
                    // The ArticleSource carries only the vip, role and decoration fields the
                    // header image needs.
                    ArticleSource articleSource = new ArticleSource();
                    articleSource.isVip = info.isVip;
                    articleSource.role = info.role;
                    articleSource.decoration = info.decoration;
                    headerImageView.setPublisher(articleSource);
                }

                if (headerImageView != null) {
                    headerImageView.setOnClickListener(new ActionClickListener(info, headerImageView));
                }

                // 显示头像
                ImageView imageView = fameAvatars == null ? null : ArrayUtils.getOrNull(fameAvatars, index);
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                // R.id.tv_rank_1~~R.id.tv_rank_4 排名
                View rankView = fameRanks == null ? null : ArrayUtils.getOrNull(fameRanks, index);
                if (rankView != null) {
                    rankView.setVisibility(View.VISIBLE);
                }
            }

            // The container's click listener is attached only on the branch that shows it.
            binding.headerContainer.fameContainer.getRoot().setOnClickListener(new TribeHomeMenuClickListener(this, 3));

            binding.headerContainer.fameContainer.getRoot().setVisibility(View.VISIBLE);
        }

        "fameContainer visibility=".concat(String.valueOf(binding.headerContainer.fameContainer.getRoot().getVisibility()));

        // Fame-hall visibility changes the header height, so a layout runnable is posted to run
        // after relayout.
        binding.headerContainer.tvDetail.post(new TribeHomeLayoutRunnable(this, 2));
    }

    @Override
    public void showToast3(String url) {
        // Loads url into the header background, with bg_tribe_header as both placeholder and error
        // image.
        LayoutUtils.loadImage(binding.headerContainer.ivBg, url, R.drawable.bg_tribe_header, R.drawable.bg_tribe_header);
    }

    @Override
    public void showRankingList(List<RankingData> list) {
        if (list == null || list.isEmpty()) {
            binding.headerContainer.llRanking.setVisibility(View.GONE);
        } else {
            // Only the first entry is shown; e.g. ranking 3 renders as "No.3" beside its title.
            RankingData rankingData = list.get(0);

            binding.headerContainer.rankingPosition.setText("No." + rankingData.ranking);
            binding.headerContainer.rankingType.setText(rankingData.titleForRanking);
            binding.headerContainer.llRanking.setOnClickListener(new DispatchingClickListener(this, rankingData));
            // Ranking-row visibility decides whether adjustHeaderHeight counts its height.
            binding.headerContainer.llRanking.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTribeTitle(String title) {
        // A null or empty title hides tv_detail in both motion scenes, since MotionLayout would
        // reapply the sets' visibility over a direct change.
        if (title == null || title.length() == 0) {
            MotionLayout motionLayout = binding.headerContainer.getRoot();

            motionLayout.getConstraintSet(R.layout.more_header_tribe_motion_start)
                    .setVisibility(R.id.tv_detail,
                            View.GONE);
            motionLayout.getConstraintSet(R.layout.more_header_tribe_motion_end)
                    .setVisibility(R.id.tv_detail,
                            View.GONE);
            motionLayout.rebuildScene();
        } else {
            binding.headerContainer.tvDetail.setText(title);
            binding.headerContainer.tvDetail.setOnClickListener(new TribeHomeMenuClickListener(this, 1));
        }

        // A layout runnable is posted on both branches, since either may change the header's size.
        binding.headerContainer.tvDetail.post(new TribeHomeLayoutRunnable(this, 0));
    }

    @Override
    public void onFollow(FollowButton followButton) {
        // A logged-in user acts at once; otherwise auto-login runs first and the action uses the
        // button's state read when login succeeds, while a failed login does nothing.
        if (AccountHelper.getInstance().getAccount() != null) {
            handleFollowAction(followButton.isFollowed);
        } else {
            AutoLoginHelper.autoLogin(new AutoLoginHelper.LoginCallback() {
                @Override
                public void onSuccess() {
                    handleFollowAction(followButton.isFollowed);
                }

                @Override
                public void onFailed() {
                }
            });
        }
    }

    public final void handleFollowAction(boolean isJoined) {
        // Leaving needs confirmation through a dialog whose OK listener gets the current tribe
        // info; joining runs immediately.
        if (isJoined) {
            TribeInfo tribeInfo = mPresenter.getTribeInfo();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton(R.string.ok, new ConfirmClickListener(this, tribeInfo));
            builder.setNegativeButton(R.string.cancel, new DialogClickListener(this));
            builder.setMessage(R.string.sure_to_exit_space);
            builder.show();
        } else {
            TribeInfo tribeInfo = mPresenter.getTribeInfo();
            // The join report is sent only when tribe info is loaded; toggleJoin is called on both
            // paths.
            if (tribeInfo != null) {
                String id = tribeInfo.id;
                ReportHelper.sendReport(new Report.Builder(), id, "11", "join", "tribe_page");
            }
            TribeHomePagePresenter presenter = mPresenter;
            //加入 退出
            TribeJoinManager.getInstance().toggleJoin(presenter.getTribeInfo(), new TribeJoinListener(presenter));
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The boolean is passed as the button's followed state, and the listener is set again on
        // every call.
        binding.headerContainer.fbFollow.setFollowState(refreshing, true, false);
        binding.headerContainer.fbFollow.setFollowListener(this);

        //如果没有加入，显示加入提示
        if (!refreshing && !PrefsCache.getNewsPrefs().getBoolean("sp_key_tribe_join_tip_showed", false)) {
            binding.headerContainer.fbFollow.post(new TribeHomeLayoutRunnable(this, 3));
        }
    }

    /**
     * 调整头部尺寸
     */
    public final void adjustHeaderHeight(int statusBarHeight) {
        //状态栏高度+21dp
        int statusBarTotalHeight = statusBarHeight > 0 ? DimenUtils.dp(21) + statusBarHeight : 0;

        int tribeNameMarginTotalHeight = binding.headerContainer.tvName.getVisibility() == View.VISIBLE ?
                DimenUtils.dp(15) + binding.headerContainer.tvName.getHeight() : 0;

        int viewNumMarginTotalHeight = DimenUtils.dp(5) + binding.headerContainer.viewNum.getHeight();

        int rankingMarginTotalHeight = binding.headerContainer.llRanking.getVisibility() == View.VISIBLE ?
                DimenUtils.dp(17) + binding.headerContainer.llRanking.getHeight() : 0;

        // Worked example at 2px per dp: status bar 48 gives 48+42=90, a visible tvName of 40 gives
        // 30+40=70, viewNum of 36 gives 10+36=46, a hidden ranking row gives 0, so top=206.
        int top = statusBarTotalHeight + tribeNameMarginTotalHeight + viewNumMarginTotalHeight + rankingMarginTotalHeight;

        ViewGroup tribeInfoView = binding.headerContainer.tribeInfoView;
        ViewGroup.LayoutParams infoLayoutParams = tribeInfoView.getLayoutParams();
        // The info block is sized to exactly the sum of its visible parts.
        infoLayoutParams.height = top;
        tribeInfoView.setLayoutParams(infoLayoutParams);

        // header fame container
        int fameContainerMarginTotalHeight = binding.headerContainer.fameContainer.getRoot().getVisibility() == View.VISIBLE ?
                DimenUtils.dp(11) + DimenUtils.dp(140) : 0;

        // banner container
        int bannerContainerMarginTotalHeight = binding.headerContainer.tribeBanner.getVisibility() == View.VISIBLE ?
                DimenUtils.dp(80) : 0;

        // Continuing the example with a visible fame hall (22+280=302), a hidden banner and a 48px
        // status-bar holder: 188+48+206+302+0=744 px for the app bar.
        int headerTotalHeight = DimenUtils.dp(94) + binding.headerContainer.statusbarHolder.getHeight() + top + fameContainerMarginTotalHeight + bannerContainerMarginTotalHeight;

        // setLayoutParams asks for a new layout, so it runs only when the height actually differs,
        // which avoids a repeated relayout when nothing changed.
        if (headerTotalHeight != binding.appBar.getLayoutParams().height) {
            LinearLayout appBar = binding.appBar;
            ViewGroup.LayoutParams appBarLayoutParams = appBar.getLayoutParams();
            appBarLayoutParams.height = headerTotalHeight;
            appBar.setLayoutParams(appBarLayoutParams);
        }
    }

    @Override
    public boolean interceptUpdateStatusBarColor() {
        // Colours the status bar through statusbarHolder and returns true.
        StatusBarUtils.setStatusBarColor(this, binding.headerContainer.statusbarHolder);
        return true;
    }

    /**
     * 设置状态栏文字颜色拦截
     */
    @Override
    public boolean interceptUpdateStatusBarTextColor() {
        StatusBarUtils.setStatusBarTextColor(this);
        return true;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void hideContent() {
        // The intro dialog appears once per install's prefs and never on a finishing activity.
        if (!PrefsCache.getNewsPrefs().getBoolean("sp_key_tribe_intro_dialog_showed", false) && !isFinishing()) {
            try {
                TribeIntroDialog tribeIntroDialog = new TribeIntroDialog(this);
                tribeIntroDialog.show();
                // The flag is written only after show returns, so a show that throws is recorded
                // and tried again on a later call.
                PrefsCache.getNewsPrefs().edit()
                        .putBoolean("sp_key_tribe_intro_dialog_showed", true)
                        .apply();
            } catch (Exception e) {
                Analytics.getInstance().reportError(e);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPause() {
        super.onPause();
        long currentTimeMillis = System.currentTimeMillis();
        // Example: resumed at 1000 and paused at 4500 reports an interval of 3500 ms; a zero
        // resume time or non-positive duration sends nothing.
        long duration = currentTimeMillis - resumeTimeMillis;//计算停留时间
        if (resumeTimeMillis > 0 && duration > 0) {
            AnalyticsReporter.report(new Report.Builder().itemId(tribeId)
                    .action("03")
                    .refer("tribe_page")
                    .intervalTime(duration).build());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the three event-bus subscriptions made in onCreate.
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (stopPopup != null && stopPopup.isShowing()) {
            stopPopup.dismiss();
        }

        if (postTipPopup != null && postTipPopup.isShowing()) {
            postTipPopup.dismiss();
            // Only this popup is cleared to null; stopPopup keeps its reference after dismiss.
            postTipPopup = null;
        }
    }

    @Override
    public void showRefreshComplete() {
        //点击后跳转至创建贴子
        binding.postBar.setVisibility(View.VISIBLE);
        // The post bar is shown and made clickable on every call, before the tip checks.
        binding.postBar.setOnClickListener(new TribeHomeMenuClickListener(this, 2));

        View view = binding.postBar;
        // A tip that is already showing is left as is, so repeated calls never stack popups.
        if (postTipPopup != null && postTipPopup.isShowing()) {
            return;
        }

        PopoverStyle popoverStyle;
        TribeInfo tribeInfo;
        if (mPresenter != null && (tribeInfo = mPresenter.getTribeInfo()) != null) {
            popoverStyle = tribeInfo.popoverStyle;
        } else {
            popoverStyle = null;
        }
        // Both branches show at most one tip per value of the month-day string, stored in prefs
        // before the tip appears, so a tip that fails to appear is not retried that day.
        if (popoverStyle != null && popoverStyle.isValiable()) {
            String day = TimeUtils2.formatMonthDay(System.currentTimeMillis());
            if (!day.equals(PrefsCache.getNewsPrefs().getString("last_post_tip_show_in_tribe", null))) {
                PrefsCache.getNewsPrefs().edit().putString("last_post_tip_show_in_tribe", day).apply();
                // The custom tip uses the popover style's text in a popup 180dp wide.
                View contentView = LayoutInflater.from(this).inflate(R.layout.more_pop_post_tip_in_tribe, null);

                ((TextView) contentView.findViewById(R.id.tv_tip)).setText(popoverStyle.text);

                int popWidth = DimenUtils.dp(180);


                postTipPopup = new PopupWindow(contentView, popWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                postTipPopup.setOutsideTouchable(true);

                //测量后,确定位置
                contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int popHeight = postTipPopup.getContentView().getMeasuredHeight();

                int popWidthAdjust = postTipPopup.getContentView().getMeasuredWidth();

                // A transparent background drawable lets outside touches dismiss the popup.
                postTipPopup.setBackgroundDrawable(new ColorDrawable(0));

                postTipPopup.setFocusable(false);
                // Posted to the post bar so it runs after the bar is laid out and has a position
                // to anchor to.
                view.post(new PopupShowTask(this, view, popWidthAdjust, popHeight));
            }
        } else {
            String day = TimeUtils2.formatMonthDay(System.currentTimeMillis());
            if (!day.equals(PrefsCache.getNewsPrefs().getString("last_post_tip_show_in_tribe", null))) {
                PrefsCache.getNewsPrefs().edit().putString("last_post_tip_show_in_tribe", day).apply();
                // Without a valid popover style, a view action on the post bar runs after a 2000
                // ms delay instead.
                AppUtilHolder.postMainDelayed(new DelayedViewAction(view, 0), 2000L);
            }
        }
    }
}
