/*
 * Entry view for the lucky pan, a root layout with a header image and an icon, driven by bus
 * events. When the view is created it subscribes to ValriLorMessageEvent, ValriLorEndEvent and
 * EnabledEvent. Each stream is delivered on the main thread to a ValriLorEnterDataConsumer built
 * with its own index (1, 0, 2), so one consumer class can tell the streams apart. All three
 * subscriptions go through addDisposable. View models load lazily: the enter model is scoped to
 * this fragment, while the ctl and voice room models come from the activity's store and are shared
 * with the activity's other fragments.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.base.MultiLogFragment;
import com.galviza.func.lantaren.databinding.FragmentValriLorEnterBinding;
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel;
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorEnterViewModel;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

import event.EnabledEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.valrilor.ValriLorEndEvent;

import valrilor.ValriLorEnterDataConsumer;
import valrilor.ValriLorEnterErrorConsumer;
import valrilor.ValriLorMessageEvent;

import app.home.listeners.LiveDataObserver;

import app.util5.MainThreadTransformer;
import app.util5.RxBus;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * 进场开奖组件，轮盘开奖入口
 */
public final class ValriLorEnterFragment extends MultiLogFragment {

    /**
     * Kotlin lazy computes the binding once, on first getValue, and caches it, so every
     * onCreateView returns the same root view.
     */
    public final Lazy binding = LazyKt.lazy(new BindingProvider(this));

    /**
     * Store comes from this fragment via FragmentProvider and OwnerStoreProvider; the null factory
     * lets the default factory build the model.
     */
    public final Lazy enterViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ValriLorEnterViewModel.class),
            new ValriLorEnterFragment$OwnerStoreProvider(new ValriLorEnterFragment$FragmentProvider(this)), null);

    /**
     * Store and factory both come from requireActivity(), so the first read must happen while the
     * fragment is attached or it throws.
     */
    public final Lazy ctlViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ValriLorCtlViewModel.class),
            new ValriLorEnterFragment$CtlStoreProvider(this), new ValriLorEnterFragment$CtlFactoryProvider(this));

    /**
     * Resolved the same way as the ctl model, so it is the activity-wide instance.
     */
    public final Lazy lantaRenViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(LantaRenViewModel.class),
            new ValriLorEnterFragment$LantaRenStoreProvider(this),
                    new ValriLorEnterFragment$LantaRenFactoryProvider(this));

    public static final int INITIAL_INDEX = 0;

    public Boolean visibleFlag;

    public final FragmentValriLorEnterBinding getBinding() {
        return (FragmentValriLorEnterBinding) this.binding.getValue();
    }

    public final ValriLorCtlViewModel getCtlViewModel() {
        return (ValriLorCtlViewModel) this.ctlViewModel.getValue();
    }

    /**
     * End events use consumer index 0; the last two arguments are the completion and subscription
     * callbacks.
     */
    public final void subscribeRoomEvent() {
        // Reading the executor loads RxBus before subscribing
        ThreadPoolExecutor executor = RxBus.ioPool;
        addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(ValriLorEndEvent.class).compose(MainThreadTransformer.INSTANCE)
                .subscribe(new ValriLorEnterDataConsumer(this, 0), new ValriLorEnterErrorConsumer(this, 0),
                        sr.a_2.c, RequestMax.INSTANCE));
    }

    /**
     * Message events use consumer index 1 for both the data and the error consumer.
     */
    public final void subscribeCtlEvent() {
        // Reading the executor loads RxBus before subscribing
        ThreadPoolExecutor executor = RxBus.ioPool;
        addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(ValriLorMessageEvent.class).compose(MainThreadTransformer.INSTANCE)
                .subscribe(new ValriLorEnterDataConsumer(this, 1), new ValriLorEnterErrorConsumer(this, 1),
                        sr.a_2.c, RequestMax.INSTANCE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens in BindingProvider with no parent, so container and savedInstanceState
        // are not used here.
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so _$_findCachedViewById cannot return views of the destroyed
        // hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each call adds three new subscriptions, since nothing here checks for existing ones.
        subscribeCtlEvent();
        subscribeRoomEvent();
        // Reading the executor loads RxBus before subscribing
        ThreadPoolExecutor executor = RxBus.ioPool;
        // Enabled events use consumer index 2, and their errors go to sr.a_2.e instead of a
        // fragment-bound consumer.
        addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(EnabledEvent.class).compose(MainThreadTransformer.INSTANCE)
                .subscribe(new ValriLorEnterDataConsumer(this, 2), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        // The activity is the lifecycle owner, so this observer stays active after this view is
        // destroyed, until the activity itself is destroyed.
        getCtlViewModel().resultVisible.observe(requireActivity(), new LiveDataObserver(this));
    }

    /**
     * Builds the binding by inflating the layout and checking the required children in order,
     * throwing when one is absent.
     */
    private static final class BindingProvider extends Lambda implements Function0 {

        private final Fragment fragment;

        BindingProvider(ValriLorEnterFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            View layoutInflater = this.fragment.getLayoutInflater().inflate(R.layout.fragment_lucky_pan_enter,
                    null, false);

            // missingId moves to iv_icon only after iv_header is found, so the message names the
            // first absent view; for example, if the header is present but the icon is not, it
            // names iv_icon.
            int missingId = R.id.iv_header;
            CircleImageView ivHead = (CircleImageView) ViewBindings.findChildViewById(layoutInflater,
                    R.id.iv_header);
            if (ivHead != null) {
                missingId = R.id.iv_icon;
                AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(layoutInflater,
                        R.id.iv_icon);
                if (ivIcon != null) {
                    return new FragmentValriLorEnterBinding((ConstraintLayout) layoutInflater, ivHead, ivIcon);
                }
            }

            String missingResourceName = layoutInflater.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache16.clear();
    }

    /**
     * Cache from view id to view, filled by _$_findCachedViewById.
     */
    public Map<Integer, View> viewCache16 = new LinkedHashMap<>();

    /**
     * Returns a cached view if present, otherwise looks it up in getView() and caches only a
     * non-null hit. It returns null before the view exists or when the id is not found, and misses
     * are not cached, so later calls look again.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        View view;
        Map<Integer, View> map = this.viewCache16;
        Integer valueOf = Integer.valueOf(i);
        view = map.get(valueOf);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null) {
                    map.put(valueOf, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
