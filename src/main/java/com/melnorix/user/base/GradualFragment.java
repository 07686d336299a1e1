/*
 * Base class for screens built from one fixed layout: an app bar with a toolbar, an absorb area
 * and a top area, above a ViewPager2 of fragments, with an optional bottom bar. Subclasses supply
 * the child views, pager fragments and bottom bar height through abstract and overridable hooks.
 * onCreateView returns the root of the lazily built binding, and onViewCreated then fills each
 * container in a fixed order and calls initView last. All containers receive the layout params
 * from getChildLayoutParams.
 */
package com.melnorix.user.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.news.activity.AppUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.melnorix.user.adapter.FmPagerAdapter;
import com.melnorix.user.databinding.FragmentGradualBinding;
import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.britenex.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.follow.ui.AppBarOffsetListener;

import kotlin.jvm.internal.Lambda;

/**
 * 带 AppBarLayout 与 ViewPager2 的 Fragment 基类
 */
public abstract class GradualFragment extends MultiFragment {
    /**
     * Read through getBinding; the layout is inflated on the first read, which onCreateView
     * triggers.
     */
    public final Lazy binding$delegate;
    /**
     * Filled by GradualFragmentLayoutParams, giving match-parent width and wrap-content height.
     */
    public final Lazy defaultLayoutParams$delegate;
    /**
     * Sentinel height meaning no bottom bar is added and the content area takes the full height.
     */
    public static final int NO_HEIGHT = 0;

    public GradualFragment() {
        // Builds FragmentGradualBinding by hand and throws NullPointerException if any required
        // child is missing from fragment_gradual.
        final class BindingLoader extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Inflated with no parent, so the fragment's container plays no part; the fragment
                // framework attaches the returned root.
                View view = GradualFragment.this.getLayoutInflater()
                        .inflate(R.layout.fragment_gradual, null, false);
                // 依次查找必需的子 View，缺失时报告对应的资源名
                int id = R.id.abl_top;
                // Each lookup runs only if the previous one succeeded, so when the chain stops, id
                // still holds the first missing view; a missing toolbar, for example, leaves id as
                // R.id.toolbar.
                AppBarLayout appBar = ViewBindings.findChildViewById(view, R.id.abl_top);
                if (appBar != null) {
                    id = R.id.absorb_container;
                    FrameLayout absorbContainer = ViewBindings.findChildViewById(view, R.id.absorb_container);
                    if (absorbContainer != null) {
                        id = R.id.cdl_content;
                        CoordinatorLayout contentLayout = ViewBindings.findChildViewById(view, R.id.cdl_content);
                        if (contentLayout != null) {
                            id = R.id.fl_bottom_bar;
                            FrameLayout bottomBar = ViewBindings.findChildViewById(view, R.id.fl_bottom_bar);
                            if (bottomBar != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    id = R.id.top_container;
                                    FrameLayout topContainer = ViewBindings.findChildViewById(view, R.id.top_container);
                                    if (topContainer != null) {
                                        id = R.id.vp_content;
                                        ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.vp_content);
                                        if (viewPager != null) {
                                            return new FragmentGradualBinding((ConstraintLayout) view, appBar,
                                                    absorbContainer, contentLayout, bottomBar, toolbar, topContainer,
                                                    viewPager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only reached when one lookup returned null; the message names that view's
                // resource.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingLoader() {
                super(0);
            }
        }
        binding$delegate = LazyKt.lazy(new BindingLoader());
        defaultLayoutParams$delegate = LazyKt.lazy(GradualFragmentLayoutParams.INSTANCE);
    }

    public final FragmentGradualBinding getBinding() {
        return (FragmentGradualBinding) this.binding$delegate.getValue();
    }

    /**
     * AppBarLayout 偏移回调
     * 不需要时返回 null
     */
    public Function1<Float, Unit> getOffsetCallback() {
        return null;
    }

    /**
     * 放入 Toolbar 的 View
     */
    public abstract View getToolbarView();

    /**
     * 放入 absorb_container 的 View
     */
    public abstract View getAbsorbView();

    /**
     * 放入 top_container 的 View
     */
    public abstract View getTopContainerView();

    /**
     * 底部栏 View
     */
    public View getBottomBarView() {
        return AppUtils.createEmptyView(this);
    }

    /**
     * 底部栏高度
     * 返回 NO_HEIGHT 时不添加底部栏，内容区域占满高度
     */
    public int getBottomBarHeight() {
        return NO_HEIGHT;
    }

    /**
     * FmPagerAdapter 对应的 Fragments
     */
    public abstract ArrayList<Fragment> getFragments();

    /**
     * 初始化完成后回调
     */
    public abstract void initView();

    public final ViewGroup.LayoutParams getChildLayoutParams() {
        return (ViewGroup.LayoutParams) this.defaultLayoutParams$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The container and saved state are ignored; the view comes from the lazy binding.
        return getBinding().rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The listener is given this fragment; getOffsetCallback is the hook subclasses override
        // to receive offsets.
        getBinding().appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        // getBottomBarHeight is read twice on the else branch, so an override should return the
        // same value both times.
        if (getBottomBarHeight() == NO_HEIGHT) {
            // A height of -1 is MATCH_PARENT, so the content fills the space left empty by the
            // missing bottom bar.
            getBinding().contentLayout.getLayoutParams().height = -1;
        } else {
            // The value is a raw pixel height given to the bottom bar container.
            getBinding().bottomBar.getLayoutParams().height = getBottomBarHeight();
            getBinding().bottomBar.addView(getBottomBarView(), getChildLayoutParams());
        }

        ViewPager2 viewPager2 = getBinding().viewPager;
        // The adapter takes this fragment as host, so its pages are children of this fragment.
        FmPagerAdapter adapter = new FmPagerAdapter(this);
        ArrayList<Fragment> fragments = getFragments();
        // The list is replaced with the subclass's fragments before the adapter is attached; page
        // count equals their number.
        adapter.fragmentList.clear();
        adapter.fragmentList.addAll(fragments);
        adapter.notifyDataSetChanged();
        viewPager2.setAdapter(adapter);

        // Child views are added only after the pager is set up, each with the shared default
        // layout params.
        getBinding().toolbar.addView(getToolbarView(), getChildLayoutParams());
        getBinding().absorbContainer.addView(getAbsorbView(), getChildLayoutParams());
        getBinding().topContainer.addView(getTopContainerView(), getChildLayoutParams());
        // A value of 1 is View.OVER_SCROLL_IF_CONTENT_SCROLLS.
        getBinding().viewPager.setOverScrollMode(1);
        // Runs last, so subclasses see every container filled and the pager adapter attached.
        initView();
    }
}
