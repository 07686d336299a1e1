/*
 * Bottom sheet for lucky-pan settings. It shows three pages in a ViewPager2
 * (ValriLorRecommendFragment, ValriLorCustomizeFragment and ValriLorAuthorityFragment) and labels
 * them with a CustomTabLayout. onViewCreated first sets the pager's adapter, then moves to the
 * first page, then ties the tab layout to the same pager with titles read from app resources. The
 * title array is built in the same order as the pages, so the two must change together.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pk.ClickDispatcher;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.databinding.FragmentValriLorSettingDialogBinding;
import com.galviza.func.lantaren.ui.popwidget.BaseBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.FmPagerAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import ps.g_2;

import app.util5.ScreenUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ValriLorSettingDialogFragment extends BaseBottomSheetDialogFragment {
    public static final int initialTab = 0;
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();
    public final Lazy bindingLazy;

    public ValriLorSettingDialogFragment() {
        // Inflates the layout and binds its child views, failing on any missing one
        final class BindingInitializer extends Lambda implements Function0 {
            /**
             * Each id is stored in missingId before its lookup: with ctl, iv_close and tv_title
             * found but v_line absent, the exception names v_line. v_line is fetched as a plain
             * View, since the binding needs no narrower type for it.
             */
            @Override
            public Object invoke() {
                View rootView = ValriLorSettingDialogFragment.this.getLayoutInflater()
                        .inflate(com.galviza.britenex.R.layout.fragment_lucky_pan_setting_dialog, null, false);
                int missingId = com.galviza.britenex.R.id.ctl;
                CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(rootView,
                        com.galviza.britenex.R.id.ctl);
                if (tabLayout != null) {
                    missingId = com.galviza.britenex.R.id.iv_close;
                    AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                            com.galviza.britenex.R.id.iv_close);
                    if (closeIcon != null) {
                        missingId = com.galviza.britenex.R.id.tv_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView,
                                com.galviza.britenex.R.id.tv_title);
                        if (titleText != null) {
                            missingId = com.galviza.britenex.R.id.v_line;
                            View lineView = ViewBindings.findChildViewById(rootView,
                                    com.galviza.britenex.R.id.v_line);
                            if (lineView != null) {
                                missingId = com.galviza.britenex.R.id.vp2;
                                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView,
                                        com.galviza.britenex.R.id.vp2);
                                if (pager != null) {
                                    return new FragmentValriLorSettingDialogBinding((ConstraintLayout) rootView,
                                            tabLayout, closeIcon, titleText, lineView, pager);
                                }
                            }
                        }
                    }
                }
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        bindingLazy = g_2.b(new BindingInitializer());
    }

    @Override
    public int getScreenHeight() {
        return (int) (ScreenUtils.getScreenHeight(requireContext()) * 0.7);
    }

    public final FragmentValriLorSettingDialogBinding getBinding() {
        return (FragmentValriLorSettingDialogBinding) bindingLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        findViewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter must be set before setCurrentItem and setupWithPager, because ViewPager2
        // ignores setCurrentItem while it has no adapter.
        super.onViewCreated(view, savedInstanceState);

        /*
            初始化vp2
         */
        ViewPager2 pager = getBinding().pager;
        FmPagerAdapter adapter = new FmPagerAdapter(this);
        // The page order is recommend, customize, authority, and titles[0..2] below follow that
        // same order.
        adapter.setFragments(n0.a_2.e(new Fragment[]{new ValriLorRecommendFragment(), new ValriLorCustomizeFragment(),
                new ValriLorAuthorityFragment()}));
        pager.setAdapter(adapter);

        getBinding().closeImage.setOnClickListener(new ClickDispatcher(this));

        // Selects page 0 directly, without the smooth-scroll animation.
        getBinding().pager.setCurrentItem(0, false);

        //初始化tab
        CustomTabLayout tabLayout = getBinding().tabLayout;
        ViewPager2 tabPager = getBinding().pager;
        String[] titles = new String[3];
        // Titles are read through the application context, not the fragment's, and each falls back
        // to an empty string when the lookup yields null.
        String recommendTitle = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.pan_recommend);
        titles[0] = recommendTitle == null ? "" : recommendTitle;
        String customizeTitle = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.pam_customize);
        titles[1] = customizeTitle == null ? "" : customizeTitle;
        String authorityTitle = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.pan_authority);
        titles[2] = authorityTitle != null ? authorityTitle : "";
        // tabPager is the same ViewPager2 that received the adapter above, so the tabs line up
        // with the three pages just set.
        tabLayout.setupWithPager(tabPager, titles, true);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        findViewCache.clear();
    }
}
