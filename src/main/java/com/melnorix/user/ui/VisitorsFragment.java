/*
 * Shows a four-tab pager of a user's visitors, following, followers and friends, with a title bar
 * that names the selected tab and its count. The arguments bundle, filled by launch, supplies
 * userId, the starting index as a string and the numList counts. Each tab uses the same position
 * in tabTitles, getFragments and numList, so these must stay in step. The views and the fragment
 * list reach GradualFragment through the get...View and getFragments overrides. initView wires the
 * title, back icon and tab listener, and passes each shown count to updateCount.
 */
package com.melnorix.user.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.fentedex.news.activity.AppUtils;
import com.fentedex.news.widget.ViewClickListener;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.melnorix.user.base.GradualFragment;
import com.melnorix.user.databinding.WidgetCustomTabContainerBinding;
import com.melnorix.user.databinding.WidgetTitleBarBinding;
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding;
import com.melnorix.user.ui.setting.UserLinkFragment;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.framework.base.FwApp;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import ps.g_2;
import app.user.UserInfoService;
import app.userstats.MePointStore;
import kotlin.jvm.functions.Function0;
import router.Router;
import kotlin.jvm.internal.Lambda;

@Route(path = "/user/VisitorsFragment")
public final class VisitorsFragment extends GradualFragment {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Titles in tab order: visitors, following, followers, friends; indices 0 to 3 here must match
     * getFragments and the numList given to launch. A missing string becomes "", so the title text
     * built from it never contains null.
     */
    public final String[] tabTitles;

    {
        String[] titles = new String[4];
        String visitors = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.user_visitors);
        titles[0] = visitors == null ? "" : visitors;
        String following = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.user_following);
        titles[1] = following == null ? "" : following;
        String followers = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.user_followers);
        titles[2] = followers == null ? "" : followers;
        String friends = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.user_friends);
        titles[3] = friends != null ? friends : "";
        tabTitles = titles;
    }

    public final Lazy userId$delegate = g_2.b(new UserIdProvider());

    public final Lazy tabBinding$delegate = g_2.b(new TabBindingProvider());

    public final Lazy titleBarContainerBinding$delegate = g_2.b(new TitleBarContainerBindingProvider());

    public final Lazy pageIndex$delegate = g_2.b(new PageIndexProvider());

    /**
     * 包含数量的集合.
     */
    public final Lazy numList$delegate = g_2.b(new NumListProvider());

    /**
     * 标题栏.
     */
    public final Lazy titleBarBinding$delegate = g_2.b(new TitleBarBindingProvider());

    /**
     * Reads the "userId" argument; a missing bundle and a missing key both end as "", never null,
     * and updateCount lets an empty id through without comparing it to the signed-in user.
     */
    final class UserIdProvider extends Lambda implements Function0 {
        UserIdProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            Bundle arguments = getArguments();
            String string = arguments == null ? null : arguments.getString("userId", "");
            return string == null ? "" : string;
        }
    }

    /**
     * Inflates the custom tab strip and binds it to the base class's viewPager with tabTitles, so
     * getBinding() must already be usable when the tab binding is first requested by getAbsorbView
     * or initView.
     */
    final class TabBindingProvider extends Lambda implements Function0 {
        TabBindingProvider() {
            super(0);
        }

        @Override
        public final WidgetCustomTabContainerBinding invoke() {
            WidgetCustomTabContainerBinding inflate = WidgetCustomTabContainerBinding.inflate(getLayoutInflater());
            inflate.tabBar.setupWithPager(getBinding().viewPager, tabTitles, true);
            inflate.tabBar.setTabMode(TabLayout.MODE_AUTO);
            return inflate;
        }
    }

    final class TitleBarContainerBindingProvider extends Lambda implements Function0 {
        TitleBarContainerBindingProvider() {
            super(0);
        }

        @Override
        public final WidgetTitleBarContainerBinding invoke() {
            return WidgetTitleBarContainerBinding.inflate(getLayoutInflater());
        }
    }

    /**
     * The index arrives as a string because launch stores it with putString. A missing bundle or
     * key gives null and so 0; a non-numeric value such as "abc" makes parseInt throw, and the
     * catch also gives 0. An out-of-range number such as 7 is passed through and is only
     * range-checked in initView.
     */
    final class PageIndexProvider extends Lambda implements Function0 {
        PageIndexProvider() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            Integer index;
            try {
                Bundle arguments = getArguments();
                String string = arguments == null ? null : arguments.getString("index");
                index = string == null ? null : Integer.valueOf(Integer.parseInt(string));
            } catch (Exception e) {
                index = 0;
            }
            return index != null ? index.intValue() : 0;
        }
    }

    /**
     * Per-tab counts in tab order; null when there are no arguments or no "numList" key, and every
     * reader checks for that.
     */
    final class NumListProvider extends Lambda implements Function0 {
        NumListProvider() {
            super(0);
        }

        @Override
        public final int[] invoke() {
            Bundle arguments = getArguments();
            return arguments == null ? null : arguments.getIntArray("numList");
        }
    }

    final class TitleBarBindingProvider extends Lambda implements Function0 {
        TitleBarBindingProvider() {
            super(0);
        }

        @Override
        public final WidgetTitleBarBinding invoke() {
            return WidgetTitleBarBinding.inflate(getLayoutInflater());
        }
    }

    public final String getUserId() {
        return (String) this.userId$delegate.getValue();
    }

    public final int[] getNumList() {
        return (int[]) this.numList$delegate.getValue();
    }

    public final int getPageIndex() {
        return ((Number) this.pageIndex$delegate.getValue()).intValue();
    }

    public final WidgetTitleBarBinding getTitleBarBinding() {
        return (WidgetTitleBarBinding) this.titleBarBinding$delegate.getValue();
    }

    /**
     * Returns the tab strip root from the tab binding, which also binds the tabs to the pager on
     * first use.
     */
    @Override
    public View getAbsorbView() {
        ConstraintLayout root = ((WidgetCustomTabContainerBinding) tabBinding$delegate.getValue()).rootView;
        Intrinsics.checkNotNullExpressionValue(root, "widgetCustomTabBinding.root");
        return root;
    }

    /**
     * One UserLinkFragment per tab, all for the same userId, with type strings in the same order
     * as tabTitles.
     */
    @Override
    public ArrayList<Fragment> getFragments() {
        return kotlin.collections.CollectionsKt.arrayListOf(new Fragment[]{UserLinkFragment.newInstance(getUserId(), "typeVisitors"),
                UserLinkFragment.newInstance(getUserId(), "typeFollowing"),
                UserLinkFragment.newInstance(getUserId(), "typeFollowers"),
                UserLinkFragment.newInstance(getUserId(), "typeFriends")});
    }

    @Override
    public View getToolbarView() {
        LinearLayout root = ((WidgetTitleBarContainerBinding) titleBarContainerBinding$delegate.getValue()).rootView;
        Intrinsics.checkNotNullExpressionValue(root, "titleBarContainerBinding.root");
        return root;
    }

    @Override
    public View getTopContainerView() {
        return AppUtils.createEmptyView(this);
    }

    /**
     * Writes 0 over every negative entry of the array returned by getNumList, visiting indices 0
     * to length-1. For {3, -1, 5, 2}, the entries checked are 3, -1, 5 and 2, and only index 1 is
     * set to 0. An empty array gives length -1 and skips the loop.
     */
    @Override
    public void initView() {
        if (getNumList() != null) {
            int[] numList = getNumList();
            Intrinsics.checkNotNull(numList);
            int length = numList.length - 1;
            if (length >= 0) {
                int i = 0;
                do {
                    int i2 = i + 1;
                    int[] numList2 = getNumList();
                    Intrinsics.checkNotNull(numList2);
                    if (numList2[i] < 0) {
                        int[] numList3 = getNumList();
                        Intrinsics.checkNotNull(numList3);
                        numList3[i] = 0;
                    }
                    if (i2 > length) {
                        break;
                    } else {
                        i = i2;
                    }
                } while (true);
            }
        }
        FrameLayout frameLayout = ((WidgetTitleBarContainerBinding) titleBarContainerBinding$delegate.getValue()).titleBar;
        final WidgetTitleBarBinding titleBarBinding = getTitleBarBinding();
        titleBarBinding.backIcon.setOnClickListener(new ViewClickListener(this));

        // Only indices 0 to 3 get a title and a count. For index 2, if the count read from numList
        // is 15, then 15 goes to updateCount and the title becomes tabTitles[2] followed by
        // "(15)". When the lookup yields null, the title is the tab name alone.
        if (getPageIndex() < tabTitles.length && getPageIndex() >= 0) {
            int[] numList4 = getNumList();
            Integer l = numList4 == null ? null : kotlin.collections.ArraysKt.getOrNull(numList4, getPageIndex());
            updateCount(Integer.valueOf(getPageIndex()), l);
            int[] numList5 = getNumList();
            Integer l2 = numList5 == null ? null : kotlin.collections.ArraysKt.getOrNull(numList5, getPageIndex());
            String num = l2 == null ? null : l2.toString();
            getTitleBarBinding().titleView.setText(num == null ? tabTitles[getPageIndex()] :
                    tabTitles[getPageIndex()] + '(' + num + ')');
        }
        // The title bar is added to its container after its text is set; the pager then jumps to
        // the starting page without a smooth scroll.
        frameLayout.addView(titleBarBinding.rootView);
        getBinding().viewPager.setCurrentItem(getPageIndex(), false);
        ((WidgetCustomTabContainerBinding) tabBinding$delegate.getValue()).tabBar
                .addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Repeats the initial title logic for each newly selected tab, so the count is saved
            // and the title updated whenever the user changes tabs; a null tab or a position
            // outside 0 to 3 is ignored.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getPosition() < tabTitles.length && tab.getPosition() >= 0) {
                    int[] numList = getNumList();
                    Integer l = numList == null ? null : kotlin.collections.ArraysKt.getOrNull(numList, tab.getPosition());
                    updateCount(Integer.valueOf(tab.getPosition()), l);
                    int[] numList2 = getNumList();
                    Integer l2 = numList2 == null ? null : kotlin.collections.ArraysKt.getOrNull(numList2, tab.getPosition());
                    String num = l2 == null ? null : l2.toString();
                    getTitleBarBinding().titleView.setText(num == null ? tabTitles[tab.getPosition()] :
                            tabTitles[tab.getPosition()] + '(' + num + ')');
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Saves a count only when the ids line up. A non-empty userId must pass Intrinsics.areEqual against the
     * current UserInfo id (null when there is no UserInfo), or the method returns without saving;
     * an empty userId skips this check.
     */
    public final void updateCount(Integer index, Integer count) {
        String userId = getUserId();
        if (((userId == null || userId.length() == 0) ? 1 : 0) == 0) {
            String userId2 = getUserId();
            UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
            if (!Intrinsics.areEqual(userId2, userInfo == null ? null : userInfo.getUserId())) {
                return;
            }
        }
        if (count == null) {
            return;
        }
        // Index 0 goes to saveVisitorsCount and index 2 to saveFollowsCount; indices 1 and 3, like
        // a null count, store nothing.
        if (index != null && index.intValue() == 0) {
            MePointStore.instance.saveVisitorsCount(count);
        } else if (index != null && index.intValue() == 2) {
            MePointStore.instance.saveFollowsCount(count);
        }
    }

    /**
     * Opens the /user/EmptyHolderActivity route, names this fragment's route in routerStr and
     * passes the arguments in childBundle. index is stored as a string, which is why
     * PageIndexProvider parses it. numList may be null, and then no counts are shown.
     */
    public static final void launch(Context context, int index, int[] numList, String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Postcard withString = Router.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/VisitorsFragment");
        Bundle bundle = new Bundle();
        bundle.putString("index", String.valueOf(index));
        bundle.putString("userId", userId);
        bundle.putIntArray("numList", numList);
        withString.withBundle("childBundle", bundle)
                .navigation(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the root of the base class binding, whose viewPager the tab strip is bound to.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
