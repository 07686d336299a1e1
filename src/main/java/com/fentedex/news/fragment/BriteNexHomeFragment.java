/*
 * Runs the main tabbed home screen. onViewCreated fills two lists, channel descriptors and
 * fragments, for the for-you feed, the space/tribe tab, the inbox, the me tab and an optional push
 * tab read from a config string. It hands both lists to a MainPagerAdapter on the ViewPager and
 * links the tab layout to that pager. The lists must stay index-aligned, because page selection,
 * page refer and hidden-state forwarding read both by the same position. Badge changes reach
 * updateRedPoint through a DynamicDotManager listener that is added in onCreate and removed in
 * onDestroy. The dot data and the space-tab dot config are fetched at the end of view creation by
 * observers that are handed this fragment.
 */
package com.fentedex.news.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.core.state.i_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.DynamicDotBaseData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.MainPagerAdapter;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.CommonConfigRequest;
import com.fentedex.news.explore.ExploreFragment;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.fentedex.news.tribe.tab.MainTribeTabFragment;
import com.fentedex.news.video.ui.VideosFragment;
import com.fentedex.news.widget.SlidingHomeTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.netease.tech.uibus.UIBusService;
import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import app.task.ReportActions;
import app.services.LayoutUtils;
import app.util4.DynamicDotManager;
import app.dispatch.ApiFactory;
import app.config3.FeedManager;
import app.bundle.BundleFactory;
import app.util9.AppUtilHolder;
import app.util9.DensityUtils;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ServiceLocator;
import app.home.listeners.BriteNexDotObserver;
import app.home.listeners.BriteNexErrorObserver;
import app.home.listeners.RedPointUpdater;
import app.home.listeners.StringMapTypeToken;

import account.PageNode;
import account.PageReferUtil;
import account.PageReferable;
import account.PageTracker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own tab-select, page-change, click and ViewSwitcher view-factory callback, so all UI
 * events on this screen are routed back into the methods below.
 */
public class BriteNexHomeFragment extends NewsBaseFragment implements SlidingHomeTabLayout.OnTabSelectListener,
        ViewPager.OnPageChangeListener, ViewSwitcher.ViewFactory, View.OnClickListener, PageReferable {

    public static final int defaultPosition = 0;
    /**
     * Page fragments in tab order; entry i is the page for channels entry i, and both are rebuilt
     * together in onViewCreated.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Channel descriptors in the same order as fragments; selectChannel and the channel click
     * report look positions up here.
     */
    public final List<ChannelData> channels = new ArrayList<>();
    public SlidingHomeTabLayout tabLayout;
    public RtlViewPager viewPager;
    public View postButton, tribeTipLayout;
    public MeMainTabFragment meTabFragment;
    /**
     * Mirrors whether the one-time space tip is on screen; it becomes true on first display and
     * false when the tip is tapped.
     */
    public boolean tribeTipVisible = false;

    /**
     * Assigned only when the push tab is added, and sent as the channel id in the push-tab click
     * report.
     */
    public String currentChannelId;
    /**
     * Last dot type returned by bindDotView; it stays NONE until updateRedPoint first reaches a
     * red point view.
     */
    public DynamicDotBaseData.DynamicDotType redPointType = DynamicDotBaseData.DynamicDotType.NONE;

    /**
     * Any dot state change in DynamicDotManager re-runs updateRedPoint, so the me-tab badge
     * follows the shared dot state without polling.
     */
    public final DynamicDotManager.Listener dotChangeListener = new DynamicDotManager.Listener() {
        @Override
        public void onChanged() {
            updateRedPoint();
        }
    };
    public boolean spaceTabDotShown = false;

    public BriteNexHomeFragment() {
    }

    /**
     * Static, with the fragment passed explicitly, and it needs tabLayout to exist, so it only
     * works after onViewCreated. The config is a JSON string map whose startTime and endTime hold
     * epoch milliseconds as strings. Example: startTime "1000", endTime "5000" and a clock of 3000
     * make the window match, and the red point update is posted.
     */
    public static void handleTribeDotConfig(BriteNexHomeFragment briteNexHomeFragment, String str) {
        Objects.requireNonNull(briteNexHomeFragment);
        if (TextUtils.isEmpty(str)) {
            // An empty argument falls back to the last cached config, so a failed or empty fetch
            // can still use a stored window.
            str = PrefsCache.getNewsPrefs().getString("main_space_tab_dot_show", null);
        }
        if (str != null) {
            Type type = new StringMapTypeToken(briteNexHomeFragment).getType();
            try {
                HashMap hashMap = (HashMap) new Gson().fromJson(str, type);
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = (String) hashMap.get("startTime");
                String str3 = (String) hashMap.get("endTime");
                String.format("handleTribeDotConfig startTime=%s;currentTime=%d;endTime=%s", str2, Long.valueOf(currentTimeMillis), str3);
                // A missing bound becomes 0. With no endTime the upper limit is 0, so the window
                // check fails for any current time.
                long parseLong = TextUtils.isEmpty(str2) ? 0L : Long.parseLong(str2);
                long parseLong2 = TextUtils.isEmpty(str3) ? 0L : Long.parseLong(str3);
                // Both ends are inclusive. The context check skips the update once the fragment is
                // detached.
                if (parseLong <= currentTimeMillis && currentTimeMillis <= parseLong2 && briteNexHomeFragment.getContext() != null) {
                    // Posting on the tab layout runs RedPointUpdater on the UI thread one second
                    // later, after the tabs have been laid out.
                    briteNexHomeFragment.tabLayout.postDelayed(new RedPointUpdater(briteNexHomeFragment), 1000L);
                }
            } catch (Exception e10) {
                // Bad JSON, a non-numeric time or a missing map all end here, and no badge is
                // shown.
                e10.getMessage();
                e10.printStackTrace();
            }
        }
    }

    /**
     * PrefsCache.cacheVersion is used as the tab index, and onViewCreated sets it to 3, the me
     * tab's position. The avatar is shown only while getAccount returns an account; otherwise
     * passing null clears the logo, even if cached accountInfo still exists.
     */
    public void updateMeLogo() {
        AccountInfo accountInfo = AccountHelper.getInstance().accountInfo;
        String headUrl = accountInfo != null ? accountInfo.avatar : null;

        if (AccountHelper.getInstance().getAccount() != null) {
            tabLayout.getTab(PrefsCache.cacheVersion).setMeLogo(headUrl);
        } else {
            tabLayout.getTab(PrefsCache.cacheVersion).setMeLogo(null);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * DynamicDotManager binds the badge to the me tab's red point view and returns its type. Each
     * type then resizes the view: NEW gets 2dp padding and a 4dp end margin, RED_DOT gets no
     * padding and a 24dp end margin, and NUMBER keeps its size and padding but moves to a 6dp end
     * margin. Other types leave the layout unchanged.
     */
    public final void updateRedPoint() {
        // This is also reached from the dot listener, which can fire while the fragment is
        // detached; without a context dp2px cannot run.
        if (getContext() == null) return;
        if (tabLayout.getTab(PrefsCache.cacheVersion) == null) return;
        TextView redPointView = tabLayout.getTab(PrefsCache.cacheVersion).getRedPointView();
        if (redPointView == null) return;
        redPointType = DynamicDotManager.getInstance().bindDotView(redPointView, true);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) redPointView.getLayoutParams();
        switch (redPointType) {
            case NEW:
                int padding = DensityUtils.dp2px(getContext(), 2);
                redPointView.setPadding(padding, padding, padding, padding);
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.setMarginEnd(DensityUtils.dp2px(getContext(), 4));
                redPointView.setLayoutParams(layoutParams);
                break;
            case RED_DOT:
                redPointView.setPadding(0, 0, 0, 0);
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.setMarginEnd(DensityUtils.dp2px(getContext(), 24));
                redPointView.setLayoutParams(layoutParams);
                break;
            case NUMBER:
                layoutParams.setMarginEnd(DensityUtils.dp2px(getContext(), 6));
                redPointView.setLayoutParams(layoutParams);
                break;
            default:
                break;
        }
        // The exposure event is sent on every call that reaches a red point view, including type
        // NONE, so each resume and each dot change produces one report.
        AnalyticsReporter.report(
                ReportActions.newActionBuilder("personal_head_exp")
                        .actionParam(redPointType.getValue()).build());
    }

    /**
     * The channel click report is guarded by a bounds check, but the fragments lookups are not, so
     * fragments must cover every position the pager reports.
     */
    @Override
    public void onPageSelected(int position) {
        if (fragments.get(position) instanceof VideosFragment) {
            if (LayoutUtils.getVideoChannel().isNew) {
                i_2.a("sp_key_video_channel_is_new", false);
            }
        } else if (fragments.get(position) instanceof PushFragment) {
            AnalyticsReporter.report(new Report.Builder()
                    .channelId(currentChannelId)
                    .action("button_click")
                    .refer("push_channel_tab")
                    .build());
        }
        if (channels != null && position >= 0 && position < channels.size()) {
            ChannelData channelData = channels.get(position);
            AnalyticsReporter.report(new Report.Builder()
                    .channelId(channelData.channelId)
                    .action("button_click")
                    .refer("channel")
                    .build());
        }
        // Pages inside a ViewPager get no hide or show callbacks of their own, so the me tab is
        // told directly that it is visible.
        if (fragments.get(position) instanceof MeMainTabFragment && meTabFragment != null) {
            meTabFragment.onHiddenChanged(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * The ViewSwitcher factory produces single-line, start-aligned, vertically centred 16sp text
     * that fills its frame and ends with an ellipsis when it overflows.
     */
    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#7e7e7e"));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the tip only hides it; the preference that keeps it from showing again was
        // already cleared when it first appeared.
        if (id == R.id.tribe_tip_lay) {
            tribeTipVisible = false;
            tribeTipLayout.setVisibility(View.GONE);
        } else if (id == R.id.post_btn) {
            AnalyticsReporter.report(new Report.Builder()
                    .action("button_click")
                    .actionParam("post")
                    .refer("tab_post")
                    .build());
            UIBusService service = (UIBusService) ServiceLocator.getService(UIBusService.class);
            if (service != null) {
                Bundle bundle = BundleFactory.bundleOf("refer", "tab_post");
                if (service.openUri(Uri.parse("morebuzz://post_bottom_dialog"), bundle)) {
                    PageTracker.getInstance().previous = new PageNode("MainActivity_post_empty");
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not the view's, and paired with the removal
        // in onDestroy so the manager does not keep this fragment alive.
        DynamicDotManager.getInstance().addListener(dotChangeListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_plus_fragment_home, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DynamicDotManager.getInstance().removeListener(dotChangeListener);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The avatar refresh waits 200ms on the main thread, while the red point updates at once.
        AppUtilHolder.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                updateMeLogo();
            }
        }, 200);
        updateRedPoint();
    }

    /**
     * Only the page currently shown is told about the parent's hidden change. ArticleListFragment
     * is checked first, so it also refreshes on resume when the parent is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        int currentItem = viewPager.getCurrentItem();
        // An index outside the list, for example before the pages are built, is ignored.
        if (currentItem >= fragments.size() || currentItem < 0) {
            return;
        }
        Fragment item = fragments.get(currentItem);
        if (item instanceof ArticleListFragment) {
            ArticleListFragment articlelistfragment = (ArticleListFragment) item;
            articlelistfragment.onParentFragmentHiddenChanged(hidden);
            if (!hidden) {
                articlelistfragment.refreshOnResume();
            }
        } else if (item instanceof SmartBaseFragment) {
            ((SmartBaseFragment) item).onParentFragmentHiddenChanged(hidden);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.news_content);
        postButton = view.findViewById(R.id.post_btn);
        tribeTipLayout = view.findViewById(R.id.tribe_tip_lay);
        SVGAImageView handIv = view.findViewById(R.id.hand_iv);
        postButton.setOnClickListener(this);
        tribeTipLayout.setOnClickListener(this);
        // Clearing first stops a recreated view from appending a second set of tabs to lists that
        // survive on the fragment.
        channels.clear();
        fragments.clear();
        List<ChannelData> arrayList = channels;
        ChannelData channelData = LayoutUtils.getForYouChannel();
        // Add order fixes the tab positions: for-you 0, space 1, chatroom 2, me 3, then push 4
        // when configured. getPageNameByIndex and cacheVersion depend on this order.
        arrayList.add(channelData);
        HomeArticleListFragment newsFragment = new HomeArticleListFragment();

        List<Fragment> arrayList2 = fragments;
        arrayList2.add(newsFragment);
        List<ChannelData> arrayList4 = channels;
        ChannelData channelData3 = new ChannelData("tribe_main", FwApp.application.getString(R.string.space), true, "", 0, R.drawable.selector_tribe_bottom);
        arrayList4.add(channelData3);
        MainTribeTabFragment spaceTabFragment = new MainTribeTabFragment();
        Bundle tribeBundle = new Bundle();

        tribeBundle.putString("channel_id", "tribe_tab");

        spaceTabFragment.setArguments(tribeBundle);

        List<Fragment> arrayList6 = fragments;

        arrayList6.add(spaceTabFragment);
        List<ChannelData> arrayList8 = channels;

        ChannelData channelData5 = LayoutUtils.getChatroomChannel();
        arrayList8.add(channelData5);
        InboxMainFragment chatRoomFragment = new InboxMainFragment();

        List<Fragment> arrayList10 = fragments;
        arrayList10.add(chatRoomFragment);
        List<ChannelData> arrayList12 = channels;
        ChannelData channelData7 = new ChannelData("me_profile", FwApp.application.getString(R.string.me), true, "", 0, R.drawable.selector_me_bottom);
        arrayList12.add(channelData7);
        MeMainTabFragment meTabFragment = new MeMainTabFragment();
        this.meTabFragment = meTabFragment;
        List<Fragment> arrayList14 = fragments;

        arrayList14.add(meTabFragment);
        // Index of the me tab added just above; updateMeLogo and updateRedPoint address that tab
        // through this value.
        PrefsCache.cacheVersion = 3;
        // Push channel tab config: name|channelId|param
        String pushChannelTab = FeedManager.getPushChannelTab();
        // Only a value with exactly three parts adds the tab. For example "Alerts|push_1|abc"
        // creates a tab named Alerts with channel id push_1, and its PushFragment gets param1
        // "Alerts" and param2 "abc".
        if (!TextUtils.isEmpty(pushChannelTab)) {
            // The pipe is escaped because split takes a regular expression, where a bare pipe
            // would split between every character.
            String[] split = pushChannelTab.split("\\|");
            if (split.length == 3) {
                String str6 = split[0];
                String str7 = split[1];
                String str8 = split[2];

                ChannelData channelData8 = new ChannelData();
                channelData8.channelName = str6;
                channelData8.channelId = str7;
                channelData8.imgUrl = null;
                currentChannelId = channelData8.channelId;
                this.channels.add(channelData8);

                PushFragment pushFragment = new PushFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("param1", str6);
                bundle3.putString("param2", str8);
                pushFragment.setArguments(bundle3);
                this.fragments.add(pushFragment);
            }
        }
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments, channels);
        viewPager.setAdapter(mainPagerAdapter);
        // The pager must already have its adapter, or setCurrentItem has no pages to move to. If
        // no channel has id "for_you", the pager stays on its first page.
        selectChannel("for_you");
        // Setting the limit to the page count keeps every tab's fragment alive, so switching tabs
        // never recreates a page or loses its state.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        // The flag defaults to true and is cleared right after the first display, so the tip
        // appears once per install.
        if (PrefsCache.getNewsPrefs().getBoolean("TRIBE_TAB_TIP_SHOW", true)) {
            tribeTipVisible = true;
            tribeTipLayout.setVisibility(View.VISIBLE);
            PrefsCache.getNewsPrefs().edit().putBoolean("TRIBE_TAB_TIP_SHOW", false).apply();
        } else {
            tribeTipLayout.setVisibility(View.GONE);
        }

        ApiFactory.getService(ApiService.class).dynamicDot().compose(
                ResponseTransformer.DEFAULT
        ).subscribe(new BriteNexErrorObserver(this));
        // Request the config for the space tab dot
        CommonConfigRequest commonConfigRequest = new CommonConfigRequest("main_space_tab_dot_show");
        // The config endpoint takes a JSON array of requests as a string; here it holds one
        // serialized request for the space-tab dot key.
        JsonArray arrayList1 = new JsonArray();
        arrayList1.add(new Gson().toJsonTree(commonConfigRequest));
        ApiFactory.getService(ApiService.class).getCommonConfigObsevable(arrayList1.toString()).compose(ResponseTransformer.DEFAULT).subscribe(new BriteNexDotObserver(this));
    }

    /**
     * The search is linear and the first matching id wins. It does nothing before the view exists
     * or when no channel has that id.
     */
    public void selectChannel(@NonNull String channelId) {
        if (viewPager == null) {
            return;
        }
        for (int i = 0; i < channels.size(); i++) {
            ChannelData channelData = channels.get(i);
            if (channelId.equals(channelData.channelId)) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Page types not listed here, including an out-of-range index or a missing pager, give an
     * empty string.
     */
    @Override
    public String getPageRefer() {
        StringBuilder sb = new StringBuilder();
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem >= 0 && currentItem < fragments.size()) {
                Fragment fragment = fragments.get(currentItem);
                if (fragment instanceof ForyouFragment) {
                    sb.append("for_you");
                } else if (fragment instanceof ExploreFragment) {
                    Objects.requireNonNull((ExploreFragment) fragment);
                    sb.append("explore");
                } else if (fragment instanceof InboxMainFragment) {
                    InboxMainFragment inboxMainFragment = (InboxMainFragment) fragment;
                    sb.append(inboxMainFragment.getPageRefer());
                } else if (fragment instanceof VideosFragment) {
                    VideosFragment videosFragment = (VideosFragment) fragment;
                    sb.append(videosFragment.getPageRefer());
                } else if (fragment instanceof NewsFragment) {
                    NewsFragment newsFragment = (NewsFragment) fragment;
                    sb.append(newsFragment.getPageRefer());
                } else if (fragment instanceof PushFragment) {
                    sb.append("push");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Follows the fixed order of the first four tabs; the optional push tab and any other index
     * map to an empty string.
     */
    public final String getPageNameByIndex(int index) {
        switch (index) {
            case 0:
                return "for_you";
            case 1:
                return "tribe";
            case 2:
                return "chatroom";
            case 3:
                return "me";
            default:
                return "";
        }
    }

    @Override
    public String getPageId() {
        return PageReferUtil.resolveRefer(this);
    }
}
