/*
 * Builds the "me" page on GradualFragment, supplying a lazily inflated title bar, a top header, a
 * scroll-offset callback and one child MeDoorListFragment. onCreate gets this page's
 * HomepageMeViewModel, stores it in a static field, and calls getUserInfoData and
 * getUserAccountInfo on it. initView then observes that view model's user info and two
 * MePointStore alerts against the view lifecycle. AlphaListener shows the hidden title bar and
 * fades its background as the offset changes.
 */
package com.melnorix.user.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.fentedex.news.activity.AppUtils;
import com.fentedex.news.activity.DispatchObserver;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnorix.user.base.GradualFragment;
import com.melnorix.user.databinding.HomepageMeTopLayoutBinding;
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding;
import com.melnorix.user.viewmodel.HomepageMeViewModel;

import java.util.ArrayList;

import app.group.ClickDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util9.StatusBarUtils;

import app.usercenter.HomepageMeObserver;

import app.user2.FollowInfoBinder;

import app.userstats.MePointStore;

import app.util8.CommonUtils;

@Route(path = "/user/HomepageMeFragment")
public final class HomepageMeFragment extends GradualFragment {
    /**
     * Static, so it outlives any single fragment instance and is replaced on each onCreate.
     * initView reads it, and a null value skips the user info observer.
     */
    public static HomepageMeViewModel sharedViewModel;

    public final Lazy<HomepageMeTopLayoutBinding> topViewBinding = LazyKt.lazy(new TopBindingFactory());
    public final Lazy<WidgetTitleBarContainerBinding> titleBarBinding = LazyKt.lazy(new TitleBarBindingFactory());
    public final FollowInfoBinder scrollHelper = new FollowInfoBinder();
    public final Function1<Float, Unit> alphaListener = new AlphaListener();

    @Override
    public View getToolbarView() {
        LinearLayout root = (LinearLayout) getTitleBarBinding().getRoot();
        return root;
    }

    @Override
    public View getTopContainerView() {
        ConstraintLayout root = (ConstraintLayout) getTopViewBinding().getRoot();
        return root;
    }

    @Override
    public View getAbsorbView() {
        return AppUtils.createEmptyView(this);
    }

    @Override
    public Function1<Float, Unit> getOffsetCallback() {
        return alphaListener;
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        // Returns a fresh list holding a new child on each call.
        Fragment[] fragments = new Fragment[1];
        fragments[0] = new MeDoorListFragment();
        return CommonUtils.newArrayListOf(fragments);
    }

    public final WidgetTitleBarContainerBinding getTitleBarBinding() {
        return (WidgetTitleBarContainerBinding) this.titleBarBinding.getValue();
    }

    public final HomepageMeTopLayoutBinding getTopViewBinding() {
        return (HomepageMeTopLayoutBinding) this.topViewBinding.getValue();
    }

    @Override
    public void initView() {
        // Stays hidden until AlphaListener receives a positive offset.
        getTitleBarBinding().getRoot().setVisibility(View.GONE);
        getTopViewBinding().getRoot().setOnClickListener(new ClickDispatcher(this));
        HomepageMeViewModel viewModel = sharedViewModel;
        if (viewModel != null) {
            LiveData userInfoLiveData = viewModel.userInfoLiveData;
            if (userInfoLiveData != null) {
                // Observing with the view lifecycle owner removes the observer when the view is
                // destroyed, so a recreated view does not pile up observers.
                userInfoLiveData.observe(this.getViewLifecycleOwner(), new HomepageMeObserver(this, 0));
            }
        }

        MePointStore.visitorsAlert.observe(this.getViewLifecycleOwner(), new DispatchObserver(this));
        MePointStore.followsAlert.observe(this.getViewLifecycleOwner(), new HomepageMeObserver(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so MeDoorListFragment gets this same instance through
        // requireParentFragment when it is hosted here.
        HomepageMeViewModel viewModel = new ViewModelProvider((Fragment) this).get(HomepageMeViewModel.class);
        sharedViewModel = viewModel;
        if (viewModel != null) {
            viewModel.getUserInfoData();
        }

        HomepageMeViewModel current = sharedViewModel;
        if (current != null) {
            current.getUserAccountInfo();
        }
    }

    // Shows the title bar once scrolled and fades its background with the offset
    final class AlphaListener extends Lambda implements Function1 {

        AlphaListener() {
            super(1);
        }

        @Override
        public Object invoke(Object offset) {
            // Unwraps the boxed Float from the generic Function1 call and forwards it to the
            // primitive overload.
            this.invoke(((Number) offset).floatValue());
            return Unit.INSTANCE;
        }

        public final void invoke(float alpha) {
            // 8 and 0 are View.GONE and View.VISIBLE, so any offset at or below zero hides the
            // bar.
            if (alpha <= 0.0F) {
                getTitleBarBinding().getRoot().setVisibility(8);
            } else {
                getTitleBarBinding().getRoot().setVisibility(0);
            }

            Drawable background = getTitleBarBinding().getRoot().getBackground();
            if (background != null) {
                // Scales the offset to a drawable alpha: 0.5 gives 127.5, which truncates to 127,
                // and 1.0 gives 255.
                background.setAlpha((int) (alpha * (float) 255));
            }

        }
    }

    final class TitleBarBindingFactory extends Lambda implements Function0 {

        TitleBarBindingFactory() {
            super(0);
        }

        @Override
        public WidgetTitleBarContainerBinding invoke() {
            WidgetTitleBarContainerBinding binding = WidgetTitleBarContainerBinding.inflate(getLayoutInflater());
            Fragment fragment = HomepageMeFragment.this;
            // This is the background that AlphaListener later fades.
            binding.getRoot().setBackground(fragment.getResources()
                    .getDrawable(com.galviza.britenex.R.drawable.bg_title_bar));
            // Sizing this placeholder to the status bar height keeps the title content below the
            // status bar.
            binding.statusBarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(fragment.requireContext());
            return binding;
        }
    }

    final class TopBindingFactory extends Lambda implements Function0 {

        TopBindingFactory() {
            super(0);
        }

        @Override
        public HomepageMeTopLayoutBinding invoke() {
            return HomepageMeTopLayoutBinding.inflate(getLayoutInflater());
        }
    }
}
