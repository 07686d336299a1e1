/*
 * Fragment showing a single icon inside a LinearLayout. It obtains MsgRVHelperViewModel and
 * LantaRenViewModel lazily through createViewModelLazy, using the provider classes in this
 * package, and builds its view binding lazily from the view that is already inflated. Once the
 * view exists, onViewCreated observes showScrollButton with ObserverDispatcher for the view's
 * lifetime and hands root clicks to ClickDispatcher. It also keeps its own id-to-view cache for
 * _$_findCachedViewById, emptied whenever the view is destroyed.
 */
package com.galviza.func.lantaren.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.func.lantaren.databinding.FragmentClearMsgWidgetBinding;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.func.lantaren.viewmodel.MsgRVHelperViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import ps.g_2;

import app.observer.ObserverDispatcher;

import pk.ClickDispatcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

public final class ClearMsgWidget extends BaseFragment {
    /**
     * Yields the binding on the first getValue and the same object afterwards, so the first read
     * must come after onCreateView has returned a view.
     */
    public final Lazy bindingLazy$delegate;
    /**
     * Id-to-view cache for _$_findCachedViewById; only successful lookups are stored.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap();
    public final kotlin.Lazy msgViewModelLazy$delegate;
    public final kotlin.Lazy lantaRenViewModelLazy$delegate;

    public ClearMsgWidget() {
        // Binds the already created view on first access
        final class ClearMsgBindingProvider extends Lambda implements Function0 {
            ClearMsgBindingProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // requireView throws IllegalStateException if no view exists yet.
                View view = ClearMsgWidget.this.requireView();
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view,
                        com.galviza.britenex.R.id.iv_icon);
                if (icon == null) {
                    String resourceName = view.getResources().getResourceName(com.galviza.britenex.R.id.iv_icon);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The layout's root must be a LinearLayout or this cast fails.
                return new FragmentClearMsgWidgetBinding((LinearLayout) view, icon);
            }
        }
        this.bindingLazy$delegate = g_2.b(new ClearMsgBindingProvider());
        final ClearMsgWidget clearMsgWidget2 = this;
        // createViewModelLazy calls the store and factory providers only on the first getValue,
        // not here in the constructor.
        this.msgViewModelLazy$delegate = FragmentViewModelLazyKt.createViewModelLazy(clearMsgWidget2, JvmClassMappingKt.getKotlinClass(MsgRVHelperViewModel.class), new ActivityStoreProvider(clearMsgWidget2), new ActivityFactoryProvider(clearMsgWidget2));
        final ClearMsgWidget clearMsgWidget3 = this;
        this.lantaRenViewModelLazy$delegate = FragmentViewModelLazyKt.createViewModelLazy(clearMsgWidget3, JvmClassMappingKt.getKotlinClass(LantaRenViewModel.class), new LantaRenStoreProvider(clearMsgWidget3), new LantaRenFactoryProvider(clearMsgWidget3));
    }

    public final FragmentClearMsgWidgetBinding getBinding() {
        return (FragmentClearMsgWidgetBinding) this.bindingLazy$delegate.getValue();
    }

    public final LantaRenViewModel getLantaRenViewModel() {
        return (LantaRenViewModel) this.lantaRenViewModelLazy$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(com.galviza.britenex.R.layout.fragment_clear_msg_widget, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the old view's children so later lookups search the next view instead of returning
        // stale ones.
        this.cachedViews.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((MsgRVHelperViewModel) this.msgViewModelLazy$delegate.getValue()).showScrollButton.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        // The first binding read happens here, after the view exists, so requireView in the
        // binding provider succeeds.
        getBinding().rootLayout.setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.cachedViews.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.cachedViews;
        View view = map.get(Integer.valueOf(i));
        // On a miss it searches the current view and returns null when there is no view or no such
        // id. Misses are not cached, so a later call tries again.
        if (view == null) {
            View view2 = getView();
            view = null;
            if (view2 != null) {
                View findViewById = view2.findViewById(i);
                if (findViewById != null) {
                    map.put(Integer.valueOf(i), findViewById);
                    view = findViewById;
                }
            }
        }
        return view;
    }
}
