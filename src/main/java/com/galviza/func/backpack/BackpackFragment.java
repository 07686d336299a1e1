/*
 * Shows the backpack as tabs over a ViewPager2, one BackpackListFragment per BackpackTab. The
 * layout binding and the requested starting tab come from builders passed to g_2.b and are read
 * through getValue(). onViewCreated, and onReload after it shows the loading state, pass a new
 * BackpackTabLoader with the lifecycle scope to it.g_2.f. applyTabs stores the tab list, calls
 * setupTabs and moves the pager to the tab whose tagType matches the "index" argument.
 * getTabTitles and createFragments both walk tabs in the same order, so title i pairs with
 * fragment i.
 */
package com.galviza.func.backpack;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import backpack.BackpackClickListener;
import backpack.BackpackTabLoader;

import com.fentedex.news.widget.ViewClickListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.fragment.TabViewPagerFragment;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.func.backpack.data.BackpackTab;
import com.galviza.func.backpack.databinding.FragmentBackpackBinding;
import com.galviza.func.backpack.list.BackpackListFragment;
import com.galviza.britenex.R;

import java.util.List;

import app.loadstate.LoadingCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import ps.g_2;

import qs.h_2;

import app.util5.AppLanguage;

import kotlin.jvm.functions.Function0;

@Route(path = "/backpack/BackpackFragment")
public final class BackpackFragment extends TabViewPagerFragment {
    public static final int $stable;

    private static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;

    static {
        $stable = 0;
    }

    /**
     * Inflates fragment_backpack with no parent and looks up each required child in a fixed order,
     * advancing missingId before every lookup. Example: if container_content and iv_back exist but
     * iv_expired does not, the exception names R.id.iv_expired.
     */
    public final Lazy binding = g_2.b(new Function0<FragmentBackpackBinding>() {
        @Override
        public FragmentBackpackBinding invoke() {
            View view = getLayoutInflater().inflate(R.layout.fragment_backpack, null, false);
            // id of the first view that could not be found
            int missingId = R.id.container_content;
            LinearLayout containerContent = (LinearLayout) ViewBindings.findChildViewById(view,
                    R.id.container_content);
            if (containerContent != null) {
                missingId = R.id.iv_back;
                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view,
                        R.id.iv_back);
                if (ivBack != null) {
                    missingId = R.id.iv_expired;
                    AppCompatImageView ivExpired = (AppCompatImageView) ViewBindings.findChildViewById(view,
                            R.id.iv_expired);
                    if (ivExpired != null) {
                        missingId = R.id.tab_layout;
                        CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(view,
                                R.id.tab_layout);
                        if (tabLayout != null) {
                            missingId = R.id.tv_expired;
                            TextView tvExpired = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.tv_expired);
                            if (tvExpired != null) {
                                missingId = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.tv_title);
                                if (tvTitle != null) {
                                    missingId = R.id.view_pager;
                                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view,
                                            R.id.view_pager);
                                    if (viewPager != null) {
                                        return new FragmentBackpackBinding((LinearLayout) view, containerContent,
                                                ivBack, ivExpired, tabLayout, tvExpired, tvTitle, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the id into a
            // readable name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });

    public List<BackpackTab> tabs;
    /**
     * Reads the starting tab from the string argument "index": a missing bundle or key gives 0,
     * and "2" gives 2. Text such as "abc" makes parseInt throw, which is caught and also gives 0.
     * applyTabs matches this number against tab tagType values, not pager positions.
     */
    public final Lazy initialIndex = g_2.b(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            Integer index;
            try {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    String indexStr = bundle.getString("index");
                    if (indexStr != null) {
                        index = Integer.parseInt(indexStr);
                    } else {
                        index = null;
                    }
                } else {
                    index = null;
                }
            } catch (Exception e) {
                index = DEFAULT_INDEX;
            }
            return index != null ? index : DEFAULT_INDEX;
        }
    });

    @Override
    public String[] getTabTitles() {
        String[] titles = new String[0];
        // While tabs is unset, the result is an empty array.
        if (tabs != null) {
            for (BackpackTab tab : tabs) {
                String tagTypeNameEn = tab.tagTypeNameEn;
                String tagTypeNameAr = tab.tagTypeNameAr;
                // The Arabic name is used when Intrinsics.areEqual returns true for the current language and
                // "ar", falling back to the English name if the Arabic one is null. A null result
                // becomes an empty title.
                String title = Intrinsics.areEqual(AppLanguage.instance.getLanguage2(), "ar") ? (tagTypeNameAr != null ? tagTypeNameAr : tagTypeNameEn) : tagTypeNameEn;
                titles = h_2.h(titles, title != null ? title : "");
            }
        }
        return titles;
    }

    @Override
    public Fragment[] createFragments() {
        Fragment[] fragments = new Fragment[0];
        if (tabs != null) {
            for (BackpackTab item : tabs) {
                // A tab with no tagType passes -1 to its list fragment.
                int tagType = item.tagType != null ? item.tagType : -1;
                Fragment fragment = new BackpackListFragment();
                Bundle args = new Bundle();
                args.putInt("tagType", tagType);
                fragment.setArguments(args);
                fragments = h_2.h(fragments, fragment);
            }
        }
        return fragments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root comes from the binding, which inflates with getLayoutInflater(), so the
        // inflater and container arguments play no part in inflation.
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onReload(View view) {
        super.onReload(view);
        showCallBack(LoadingCallback.class);
        it.g_2.f(LifecycleOwnerKt.getLifecycleScope(this), null, null, (Function2) (scope, continuation) -> new BackpackTabLoader(this).load((Continuation) continuation), 3, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().imageViewLeft.setOnClickListener(new BackpackClickListener(this, 0));
        getBinding().imageViewRight.setOnClickListener(new ViewClickListener(this));
        getBinding().titleView.setOnClickListener(new BackpackClickListener(this, 1));
        // bodyLayout is registered with the load service before the first tab load starts.
        registerLoadService(getBinding().bodyLayout);
        it.g_2.f(LifecycleOwnerKt.getLifecycleScope(this), null, null, (Function2) (scope, continuation) -> new BackpackTabLoader(this).load((Continuation) continuation), 3, null);
    }

    public final FragmentBackpackBinding getBinding() {
        return (FragmentBackpackBinding) binding.getValue();
    }

    public static final void applyTabs(BackpackFragment fragment, List<BackpackTab> data) {
        // getTabTitles and createFragments build from this field, so it is assigned before
        // setupTabs runs.
        fragment.tabs = data;
        fragment.setupTabs(fragment.getBinding().tabLayout, fragment.getBinding().viewPager);

        if (fragment.tabs != null) {
            int index = 0;
            for (BackpackTab item : fragment.tabs) {
                Integer tagType = item.tagType;
                int initialIndex = ((Number) fragment.initialIndex.getValue()).intValue();
                // Compares each tab's tagType with initialIndex, not the tab's position. Example:
                // tagTypes 3, 5 and 7 with "index" "5" select pager item 1 without animation. If
                // several tabs match, the last one wins, and if none match the pager keeps its
                // current item.
                if (tagType != null && tagType.intValue() == initialIndex) {
                    fragment.getBinding().viewPager.setCurrentItem(index, false);
                }
                index++;
            }
        }
    }
}
