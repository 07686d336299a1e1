/*
 * Runs the VIP page. The layout binding is inflated on the first `getBinding()` call and then
 * reused, and `VipViewModel` is resolved lazily from this fragment's own ViewModelStore through
 * `FragmentProvider` and `ViewModelStoreProducer`. `onCreate` starts the VIP info load before any
 * view exists, and `onViewCreated` registers the load service and observes `vipInfo` through
 * `ObserverDispatcher2`. This lets results that arrive before or after the view is created both reach
 * the screen. `onReload` shows the loading state and runs the same load again, and `onResume`
 * sends a page-show report each time the page becomes visible.
 */
package com.galviza.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.FlowLayout;
import com.galviza.wallet.databinding.FragmentVipBinding;
import com.galviza.wallet.viewmodel.VipViewModel;
import coroutines.CoroutineBuilders;
import kotlin.jvm.functions.Function0;
import app.wallet.coin.VipInfoCoroutine;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.loadstate.LoadingCallback;
import login3.TouristLogin;
import app.observer.ObserverDispatcher2;
import java.util.Objects;

/**
 * VIP会员页面
 */

@Route(path = "/wallet/VipFragment")
public final class VipFragment extends BaseFragment {
    public static final int NO_FLAG = 0;
    /**
     * Holds the `BindingInflater` built in the constructor. Because the Lazy keeps the binding for
     * the fragment's whole life, every `onCreateView` returns the same root view rather than a
     * fresh inflation.
     */
    public final Lazy binding;
    /**
     * Resolved against this fragment's ViewModelStore. A null factory producer makes androidx use
     * the fragment's default factory, and the view model lives as long as this fragment, not its
     * activity.
     */
    public final Lazy viewModelHolder;

    public VipFragment() {
        // Inflates fragment_vip and binds all of its required views
        final class BindingInflater extends Lambda<FragmentVipBinding> implements Function0<FragmentVipBinding> {
            BindingInflater() {
                super(0);
            }

            @Override
            public FragmentVipBinding invoke() {
                // Inflated with no parent and without attaching, so the fragment manager can
                // attach the returned root itself; the root must be a `FrameLayout`, because the
                // binding constructor casts it.
                View rootView = VipFragment.this.getLayoutInflater().inflate(R.layout.fragment_vip, null, false);
                int id;
                // Each lookup stores its resource id in `id` before searching, so a `break` leaves
                // the id of the first missing view for the error message below.
                missingId:
                {
                    id = R.id.cl_card;
                    ConstraintLayout clCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_card);
                    if (clCard == null) {
                        break missingId;
                    }
                    id = R.id.fl_content;
                    FlowLayout flContent = (FlowLayout) ViewBindings.findChildViewById(rootView, R.id.fl_content);
                    if (flContent == null) {
                        break missingId;
                    }
                    id = R.id.iv_card;
                    AppCompatImageView ivCard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_card);
                    if (ivCard == null) {
                        break missingId;
                    }
                    id = R.id.iv_header;
                    EffectsHeaderView ivHeader = (EffectsHeaderView) ViewBindings.findChildViewById(rootView, R.id.iv_header);
                    if (ivHeader == null) {
                        break missingId;
                    }
                    id = R.id.iv_left;
                    AppCompatImageView ivLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_left);
                    if (ivLeft == null) {
                        break missingId;
                    }
                    id = R.id.iv_qus;
                    AppCompatImageView ivQus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_qus);
                    if (ivQus == null) {
                        break missingId;
                    }
                    id = R.id.iv_right;
                    AppCompatImageView ivRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right);
                    if (ivRight == null) {
                        break missingId;
                    }
                    id = R.id.iv_vip;
                    AppCompatImageView ivVip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vip);
                    if (ivVip == null) {
                        break missingId;
                    }
                    id = R.id.ll_container;
                    LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_container);
                    if (llContainer == null) {
                        break missingId;
                    }
                    id = R.id.ns_content;
                    NestedScrollView nsContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.ns_content);
                    if (nsContent == null) {
                        break missingId;
                    }
                    id = R.id.tv_exp;
                    TextView tvExp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_exp);
                    if (tvExp == null) {
                        break missingId;
                    }
                    id = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                    if (tvName == null) {
                        break missingId;
                    }
                    id = R.id.tv_next_exp;
                    TextView tvNextExp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_next_exp);
                    if (tvNextExp == null) {
                        break missingId;
                    }
                    id = R.id.tv_re_charge;
                    TextView tvReCharge = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_re_charge);
                    if (tvReCharge == null) {
                        break missingId;
                    }
                    id = R.id.tv_right_title;
                    TextView tvRightTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_right_title);
                    if (tvRightTitle == null) {
                        break missingId;
                    }
                    // Reached only when all fifteen lookups succeeded; the order of the arguments
                    // must match the `FragmentVipBinding` constructor.
                    return new FragmentVipBinding((FrameLayout) rootView, clCard, flContent, ivCard, ivHeader,
                            ivLeft, ivQus, ivRight, ivVip, llContainer, nsContent, tvExp, tvName, tvNextExp,
                            tvReCharge, tvRightTitle);
                }
                // For example, if `tv_exp` is absent, `id` still holds `R.id.tv_exp`, and the
                // exception names its full resource name in the form package:id/tv_exp; the layout
                // is never partially bound.
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // `FragmentProvider` supplies this fragment as the owner, and `ViewModelStoreProducer`
        // turns it into the store only when `getViewModel()` is first called.
        binding = LazyKt.lazy(new BindingInflater());
        FragmentProvider ownerProducer = new FragmentProvider(this);
        viewModelHolder = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(VipViewModel.class),
                new ViewModelStoreProducer(ownerProducer), null);
    }

    /**
     * The first call inflates and binds `fragment_vip`; later calls return that same binding.
     */
    public final FragmentVipBinding getBinding() {
        return (FragmentVipBinding) binding.getValue();
    }

    /**
     * The first call creates or fetches the view model from this fragment's store; later calls
     * return the cached instance.
     */
    public final VipViewModel getViewModel() {
        return (VipViewModel) viewModelHolder.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

        // The load runs in `viewModelScope`, so it survives view destruction and is cancelled only
        // when the view model is cleared; its result is picked up by the `vipInfo` observer
        // attached in `onViewCreated`.
        VipViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null,
                new VipInfoCoroutine(viewModel, null), 3, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // In the More app the root background switches to black before the view is returned, so
        // the colour is in place on first draw.
        if (TouristLogin.isMoreApp()) {
            getBinding().root.setBackgroundResource(R.color.vip_bg_black);
        }
        // Inflate the layout for this fragment
        return getBinding().root;
    }

    @Override
    public void onReload(View ignore) {
        super.onReload(ignore);
        // The loading state is shown before the same VIP info coroutine as in `onCreate` is
        // relaunched; the existing view-lifecycle observer receives the new result.
        showCallBack(LoadingCallback.class);
        VipViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null,
                new VipInfoCoroutine(viewModel, null), 3, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mask `0x1fe` has every bit from `0x2` to `0x100` set, so each of these tests yields
        // "". That makes `param5` to `param8` and the four values passed to `create` empty
        // strings, never null.
        String param5 = (0x1fe & 0x20) != 0 ? "" : null;
        String param6 = (0x1fe & 0x40) != 0 ? "" : null;
        String param7 = (0x1fe & 0x80) != 0 ? "" : null;
        String param8 = (0x1fe & 0x100) == 0 ? null : "";
        // The report is sent on every resume, including a return from another screen, not only on
        // the first display.
        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_vip_page_show", (0x1fe & 2) != 0 ? "" : null,
                (0x1fe & 4) != 0 ? "" : null, (0x1fe & 8) != 0 ? "" : null, (0x1fe & 0x10) != 0 ? "" : null),
                param5, param6, param7, param8);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load service is registered before the observer is attached, so callbacks such as the
        // one shown in `onReload` have a target by the time data arrives.
        registerLoadService(getBinding().iv);
        // The observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed; a recreated view re-observes and LiveData delivers the latest `vipInfo`
        // again.
        getViewModel().vipInfo.observe(getViewLifecycleOwner(), new ObserverDispatcher2(this));
    }
}
