/*
 * Builds the signed-in Me page: a profile header followed by one row per user setting, all inside
 * a vertical LinearLayout. The page is kept current from a HomepageMeViewModel and from
 * MePointStore alerts. onCreate creates the view model scoped to this fragment, publishes it
 * through a static field shared with HomepageMeFragment and starts loading user info and account
 * data. onCreateView, which runs later, attaches the LiveData observers that feed the header and
 * rows. Login events from the RxBus, and each return to visibility, trigger further handling and
 * reloads.
 */
package com.galviza.audiolive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.melnorix.user.databinding.HomepageMeTopLayoutBinding;
import com.melnorix.user.model.UserSettingModel;
import com.melnorix.user.ui.HomepageMeFragment;
import com.melnorix.user.viewmodel.HomepageMeViewModel;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.databinding.FragmentBritenexMeBinding;
import com.galviza.britenex.R;

import app.user2.FollowInfoBinder;
import app.user2.UserSettingsProvider;

import app.group.ClickDispatcher;

import app.britenex.home.MePageObserver;
import app.britenex.home.MeUserInfoObserver;

import app.userstats.MePointStore;

import app.util6.AppUtils;

import app.util5.MainThreadTransformer;
import app.util5.RxBus;

import app.dispatch6.ConsumerDispatcher;

import event.LoginEvent;

import login3.TouristLogin;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import reactive.RxFunctions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BriteNexMeFragment extends BaseFragment {
    /**
     * Static and overwritten by every onCreate, so with two instances it points at the newest
     * one's view model; it stays null until the first onCreate.
     */
    public static HomepageMeViewModel viewModel;
    public final Lazy binding$delegate;
    public final FollowInfoBinder settingsHelper;
    /**
     * Built through ModelFactory on first use, giving this fragment its own UserSettingsProvider.
     */
    public final Lazy settingsService$delegate;
    public final Lazy topLayoutBinding$delegate;

    public final FragmentBritenexMeBinding getBinding() {
        return (FragmentBritenexMeBinding) this.binding$delegate.getValue();
    }

    public final UserSettingsProvider getSettingsService() {
        return (UserSettingsProvider) this.settingsService$delegate.getValue();
    }

    public final HomepageMeTopLayoutBinding getTopLayoutBinding() {
        return (HomepageMeTopLayoutBinding) this.topLayoutBinding$delegate.getValue();
    }

    public BriteNexMeFragment() {
        final class BindingInitializer extends Lambda<FragmentBritenexMeBinding> implements Function0<FragmentBritenexMeBinding> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final FragmentBritenexMeBinding invoke() {
                View view = BriteNexMeFragment.this.getLayoutInflater().inflate(R.layout.fragment_britenex_me, null, false);
                LinearLayout scrollView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.scroll_view);
                if (scrollView == null) {
                    String resourceName = view.getResources().getResourceName(R.id.scroll_view);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return new FragmentBritenexMeBinding((FrameLayout) view, scrollView);
            }
        }
        this.binding$delegate = LazyKt.lazy(new BindingInitializer());
        final class TopLayoutBindingInitializer extends Lambda<HomepageMeTopLayoutBinding> implements Function0<HomepageMeTopLayoutBinding> {
            TopLayoutBindingInitializer() {
                super(0);
            }

            @Override
            public final HomepageMeTopLayoutBinding invoke() {
                return HomepageMeTopLayoutBinding.inflate(BriteNexMeFragment.this.getLayoutInflater());
            }
        }
        this.topLayoutBinding$delegate = LazyKt.lazy(new TopLayoutBindingInitializer());
        this.settingsHelper = new FollowInfoBinder();
        this.settingsService$delegate = LazyKt.lazy(ModelFactory.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The header is added first so it sits above the setting rows appended below it.
        getBinding().scrollView.addView(getTopLayoutBinding().root);
        getTopLayoutBinding().root.setOnClickListener(new ClickDispatcher(this));
        // 8 is View.GONE, so the extra entry is hidden and takes no space.
        getTopLayoutBinding().extraEntry.setVisibility(8);
        HomepageMeViewModel homepageMeViewModel = viewModel;
        if (homepageMeViewModel != null) {
            LiveData userInfoLiveData = homepageMeViewModel.userInfoLiveData;
            if (userInfoLiveData != null) {
                // The null checks skip observation when no view model exists yet; observers are
                // bound to the view lifecycle, so they stop when the view is destroyed.
                userInfoLiveData.observe(getViewLifecycleOwner(), new MeUserInfoObserver(this, 0));
            }
        }
        MePointStore pointStore = MePointStore.instance;
        MePointStore.visitorsAlert.observe(getViewLifecycleOwner(), new MePageObserver(this, 0));
        MePointStore.followsAlert.observe(getViewLifecycleOwner(), new MeUserInfoObserver(this, 1));
        // One params object is shared by every row: full width (-1), 58dp tall, with 14dp start
        // and end margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, AppUtils.dipToPx((Number) 58));
        layoutParams.setMarginStart(AppUtils.dipToPx((Number) 14));
        layoutParams.setMarginEnd(AppUtils.dipToPx((Number) 14));
        for (UserSettingModel next : getSettingsService().buildSettings(requireContext())) {
            // A row is skipped only when both hold: this is the More app and the row's idKey is
            // "About"; otherwise every row from buildSettings is inflated and appended in order.
            if (!TouristLogin.isMoreApp() || !Intrinsics.areEqual("About", next.idKey)) {
                LinearLayout linearLayout2 = getBinding().scrollView;
                UserSettingsProvider settingsService2 = getSettingsService();
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                LayoutInflater layoutInflater2 = getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater2, "layoutInflater");
                linearLayout2.addView(settingsService2.bindItem(requireContext, layoutInflater2, next).root, layoutParams);
            }
        }
        HomepageMeViewModel homepageMeViewModel2 = viewModel;
        if (homepageMeViewModel2 != null) {
            LiveData userInfoLiveData2 = homepageMeViewModel2.userInfoLiveData;
            if (userInfoLiveData2 != null) {
                // userInfoLiveData gets a second observer here, registered after the rows exist,
                // using variant 2 of MeUserInfoObserver.
                userInfoLiveData2.observe(getViewLifecycleOwner(), new MeUserInfoObserver(this, 2));
            }
        }
        HomepageMeViewModel homepageMeViewModel3 = viewModel;
        if (homepageMeViewModel3 != null) {
            LiveData userAccountLiveData = homepageMeViewModel3.userAccountLiveData;
            if (userAccountLiveData != null) {
                userAccountLiveData.observe(getViewLifecycleOwner(), new MePageObserver(this, 1));
            }
        }
        return getBinding().root;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is scoped to this fragment through its own store.
        HomepageMeViewModel instance = new ViewModelProvider(this).get(HomepageMeViewModel.class);
        viewModel = instance;
        HomepageMeFragment.sharedViewModel = instance;
        // Starts the loads before any view exists; LiveData then delivers the latest value to the
        // observers added in onCreateView.
        refreshViewModels();
        // Reading the field forces RxBus class initialization.
        ThreadPoolExecutor executor = RxBus.ioPool;
        // LoginEvent values are moved to the main thread and handed to ConsumerDispatcher; the
        // subscription is registered through BaseFragment's addDisposable.
        addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(LoginEvent.class).compose(MainThreadTransformer.INSTANCE).subscribe(new ConsumerDispatcher(this), RxFunctions.ON_ERROR_MISSING, RxFunctions.ON_COMPLETE, RequestMax.INSTANCE));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the page is shown again; hiding does nothing here.
        if (!hidden) {
            refreshViewModels();
        }
    }

    /**
     * Each load is skipped while viewModel is still null.
     */
    public final void refreshViewModels() {
        HomepageMeViewModel homepageMeViewModel = viewModel;
        if (homepageMeViewModel != null) {
            homepageMeViewModel.getUserInfoData();
        }
        HomepageMeViewModel homepageMeViewModel2 = viewModel;
        if (homepageMeViewModel2 != null) {
            homepageMeViewModel2.getUserAccountInfo();
        }
    }
}
