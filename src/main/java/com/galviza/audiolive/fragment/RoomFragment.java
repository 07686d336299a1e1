/*
 * Renders the rooms home tab: three pages (related, popular, explore) in a ViewPager2 driven by a
 * TabLayout. A header padded below the status bar holds search, rank, task and create-room
 * buttons. TabViewPagerFragment takes the pages from createFragments and the titles from
 * getTabTitles, and both keep the order that getCurrentTabName maps back to report labels.
 * onViewCreated wires the tabs, opens on the second page, refreshes MyRoomViewModel and sends a
 * home_tab_show report. Show and hide changes resend that report and are forwarded to the second
 * page.
 */
package com.galviza.audiolive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.roomlist.paging.RoomTypeRegistry;

import com.fentedex.news.activity.DispatchObserver;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.audiolive.common.fragment.TabViewPagerFragment;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.databinding.FragmentRoomBinding;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment;
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel;
import com.galviza.britenex.R;

import app.util5.MainThreadTransformer;
import app.util5.RxBus;
import app.util5.StatusBarHelper;

import java.util.concurrent.ThreadPoolExecutor;

import app.britenex.home.HomeClickListener;
import app.britenex.home.RoomTaskClickListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.ArraysKt;

import event.VisibilityEvent;

import app.support.SharedPrefsHelper;

import reactive.RxFunctions;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import app.callback3.ReportHelper;
import app.callback3.ResponseHandler;

import app.dispatch2.CallbackDispatcher;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RoomFragment extends TabViewPagerFragment implements TabLayout.OnTabSelectedListener {
    /**
     * Index of the related page in the order built by createFragments.
     */
    public static final int TAB_RELATED_INDEX = 0;
    public final Lazy viewModel$delegate;
    public final Lazy binding$delegate;

    public final FragmentRoomBinding getBinding() {
        return (FragmentRoomBinding) this.binding$delegate.getValue();
    }

    public RoomFragment() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        // The store comes from SingletonViewModelStore rather than from this fragment, so
        // MyRoomViewModel lives in that shared store; only the factory comes from the fragment.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MyRoomViewModel.class), ViewModelStoreProvider.INSTANCE, factoryProvider);
        final class BindingInitializer extends Lambda<FragmentRoomBinding> implements Function0<FragmentRoomBinding> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final FragmentRoomBinding invoke() {
                View view = RoomFragment.this.getLayoutInflater().inflate(R.layout.fragment_room, null, false);
                // missingId is advanced before each lookup, so when one fails it names that view;
                // e.g. if btn_search is absent after btn_create_room and btn_rank are found, the
                // exception reports btn_search.
                int missingId = R.id.btn_create_room;
                AppCompatImageView btnCreateRoom = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_create_room);
                if (btnCreateRoom != null) {
                    missingId = R.id.btn_rank;
                    AppCompatImageView btnRank = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_rank);
                    if (btnRank != null) {
                        missingId = R.id.btn_search;
                        AppCompatImageView btnSearch = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_search);
                        if (btnSearch != null) {
                            missingId = R.id.btn_task;
                            AppCompatImageView btnTask = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_task);
                            if (btnTask != null) {
                                missingId = R.id.group_top;
                                LinearLayout groupTop = (LinearLayout) ViewBindings.findChildViewById(view, R.id.group_top);
                                if (groupTop != null) {
                                    missingId = R.id.tab_layout;
                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                                    if (tabLayout != null) {
                                        missingId = R.id.view_pager;
                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                                        if (viewPager != null) {
                                            return new FragmentRoomBinding((FrameLayout) view, btnCreateRoom, btnRank, btnSearch,
                                                    btnTask, groupTop, tabLayout, viewPager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.binding$delegate = LazyKt.lazy(new BindingInitializer());
    }

    public final MyRoomViewModel getViewModel() {
        return (MyRoomViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public Fragment[] createFragments() {
        // Page order here is related, all, explore, and must match getTabTitles and
        // getCurrentTabName.
        Fragment[] fragments = new Fragment[3];
        fragments[0] = new RoomRelatedFragment();
        fragments[1] = new RoomAllFragment();
        Fragment exploreFragment = new ExploreFragment();
        // ExploreFragment gets an empty Bundle rather than no arguments.
        exploreFragment.setArguments(new Bundle());
        fragments[2] = exploreFragment;
        return fragments;
    }

    @Override
    public String[] getTabTitles() {
        String string = getString(R.string.related);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.related)");
        String string2 = getString(R.string.popular);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.popular)");
        String string3 = getString(R.string.explore);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.explore)");
        return new String[]{string, string2, string3};
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FrameLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RoomTypeRegistry.initStatusMap();
        LinearLayout linearLayout = getBinding().groupTop;
        // Top padding equals the status bar height, so the header sits below it.
        linearLayout.setPadding(0, StatusBarHelper.getStatusBarHeight(FwApp.appContext), 0, 0);
        // Tabs are set up before the listener is added and before index 1 is read, since getTabAt
        // returns null for a tab that does not exist yet.
        setupTabs(getBinding().tabLayout, getBinding().viewPager);
        getBinding().tabLayout.addOnTabSelectedListener(this);
        TabLayout.Tab tabAt = getBinding().tabLayout.getTabAt(1);
        if (tabAt != null) {
            // Opens on the second page without smooth scrolling; if there is no tab at index 1,
            // the current page is left as is.
            getBinding().viewPager.setCurrentItem(tabAt.getPosition(), false);
        }
        getBinding().btnSearch.setOnClickListener(new HomeClickListener(this, 0));
        getBinding().searchIcon.setOnClickListener(new HomeClickListener(this, 1));
        getBinding().btnRank.setOnClickListener(new RoomTaskClickListener(this, 0));
        getViewModel().refresh();
        getViewModel().roomState.observe(getViewLifecycleOwner(), new DispatchObserver(this));
        updateTaskButton();
        // Reading the field forces RxBus class initialization.
        ThreadPoolExecutor executor = RxBus.ioPool;
        // VisibilityEvent values are moved to the main thread and handled by CallbackDispatcher,
        // with errors routed to ResponseHandler.ROOM_FRAGMENT_ERROR.
        addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(VisibilityEvent.class).compose(MainThreadTransformer.INSTANCE).subscribe(new CallbackDispatcher(this), ResponseHandler.ROOM_FRAGMENT_ERROR, RxFunctions.ON_COMPLETE, RequestMax.INSTANCE));
        // Sent after the page switch, so the label reflects the page now current, normally all.
        new ReportBuilder().eventName("home_tab_show").label(getCurrentTabName()).send();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the page at index 1 is told about the change; getOrNull gives null rather than
        // throwing when the array has no such entry.
        Fragment fragment = (Fragment) ArraysKt.getOrNull(this.fragments, 1);
        if (fragment != null) {
            fragment.onHiddenChanged(hidden);
        }
        if (!hidden) {
            ReportHelper.newReport("home_tab_show").label(getCurrentTabName()).send();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        boolean exploreSelected = false;
        updateTabTextStyle(tab, true);
        AppCompatImageView appCompatImageView = getBinding().btnRank;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.btnRank");
        // btnRank is hidden (8) only while the explore page at index 2 is selected; a null tab
        // counts as not explore, so the button shows.
        if (tab != null && tab.getPosition() == 2) {
            exploreSelected = true;
        }
        appCompatImageView.setVisibility(!exploreSelected ? 0 : 8);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        updateTabTextStyle(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabTextStyle(tab, false);
    }

    /**
     * Expects the tab view to hold its label as child 1; if that child is not a TextView nothing
     * is restyled, and any exception from the lookup is swallowed.
     */
    public final void updateTabTextStyle(TabLayout.Tab tab, boolean selected) {
        TextView textView;
        if (tab != null) {
            try {
                View childAt = tab.view.getChildAt(1);
                if (childAt instanceof TextView) {
                    textView = (TextView) childAt;
                } else {
                    textView = null;
                }
                if (textView != null) {
                    textView.setTextAppearance(getContext(), selected ? R.style.tab_home_text_bold : R.style.tab_home_text_normal);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final void updateTaskButton() {
        // Both values are read on every call, so the result follows the current remote config and
        // stored flag.
        boolean showTaskCenter = FirebaseRemoteConfig.getInstance().getBoolean("main_task_center_show");
        // needRequest defaults to true when the key is missing, which keeps the button hidden
        // until the flag is stored as false.
        boolean needRequest = SharedPrefsHelper.getInstance("user_info_sp").preferences.getBoolean("needRequest", true);
        boolean taskButtonVisible = false;
        // The action param carries the same visibility decision, e.g. config true and needRequest
        // true sends "false" and the button becomes GONE.
        ReportHelper.newReport("main_task_center_show").actionParam(String.valueOf(showTaskCenter && !needRequest)).label(getCurrentTabName()).send();
        AppCompatImageView appCompatImageView = getBinding().btnTask;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.btnTask");
        if (showTaskCenter && !needRequest) {
            taskButtonVisible = true;
        }
        appCompatImageView.setVisibility(taskButtonVisible ? 0 : 8);
        // The click listener depends only on the config flag, so it is attached even when
        // needRequest keeps the button hidden.
        if (showTaskCenter) {
            getBinding().btnTask.setOnClickListener(new RoomTaskClickListener(this, 1));
        }
    }

    /**
     * Maps page 0 to related, 1 to all and 2 to explore; any other index yields null, which is
     * then passed on as the report label.
     */
    public final String getCurrentTabName() {
        int currentItem = getBinding().viewPager.getCurrentItem();
        if (currentItem != 0) {
            if (currentItem != 1) {
                return currentItem != 2 ? null : "explore";
            }
            return "all";
        }
        return "related";
    }
}
