/*
 * Fragment showing the lucky pan authority list from a lazily built binding and two lazily
 * obtained view models. ValriLorCtlViewModel comes from the activity's store, so its roomId is
 * the one other fragments of that activity see, while ValriLorAuViewModel comes from this
 * fragment's own store. onViewCreated shows a loading state, requests the list with the
 * controller's roomId, wires the save button and observes authList; onReload repeats the same
 * request.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.activity.DispatchObserver;
import com.galviza.audiolive.common.base.MultiLogFragment;
import com.galviza.func.lantaren.databinding.ItemValriLorAuthorityBinding;
import com.galviza.func.lantaren.databinding.ValriLorFragmentAuthorityBinding;
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorAuViewModel;
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.newbie.ViewClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.loadstate.LoadingCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

public final class ValriLorAuthorityFragment extends MultiLogFragment {

    /**
     * Cache for _$_findCachedViewById, keyed by view id and cleared in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final int DEFAULT_ID = 0;

    /**
     * Holds the inflated layout for one view lifecycle; replaced with a fresh lazy in
     * onDestroyView.
     */
    public Lazy bindingLazy;

    private final Function0<ValriLorFragmentAuthorityBinding> bindingInit;

    public final Lazy ctlViewModelLazy;

    public final Lazy auViewModelLazy;

    public final ArrayList<ItemValriLorAuthorityBinding> itemBindings;

    public final ValriLorFragmentAuthorityBinding getFragmentBinding() {
        return (ValriLorFragmentAuthorityBinding) this.bindingLazy.getValue();
    }

    public final ValriLorCtlViewModel getCtlViewModel() {
        return (ValriLorCtlViewModel) this.ctlViewModelLazy.getValue();
    }

    public final ValriLorAuViewModel getAuViewModel() {
        return (ValriLorAuViewModel) this.auViewModelLazy.getValue();
    }

    public ValriLorAuthorityFragment() {
        // Inflates lucky_pan_fragment_authority with no parent, then checks ll_container, sv and
        // tv_save in that order; missingId follows each check so the exception names the first
        // absent view.
        this.bindingInit = new Function0<ValriLorFragmentAuthorityBinding>() {

            @Override
            public ValriLorFragmentAuthorityBinding invoke() {
                View inflate =
                        ValriLorAuthorityFragment.this.getLayoutInflater().inflate(R.layout.lucky_pan_fragment_authority, (ViewGroup) null, false);
                int missingId = R.id.ll_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, missingId);
                if (linearLayout != null) {
                    missingId = R.id.sv;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, missingId);
                    if (scrollView != null) {
                        missingId = R.id.tv_save;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                        if (textView != null) {
                            return new ValriLorFragmentAuthorityBinding((ConstraintLayout) inflate, linearLayout, scrollView, textView);
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        };
        this.bindingLazy = LazyKt.lazy(this.bindingInit);
        // The store comes from the activity and ActivityProducer is the factory producer, so this
        // instance outlives the fragment's view and is shared with other fragments of the same
        // activity.
        this.ctlViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ValriLorCtlViewModel.class), new ActivityViewModelStoreProducer(this), new ActivityProducer(this));

        // FragmentProducer returns this fragment, so ViewModelStoreProducer yields the fragment's
        // own store; a null factory producer makes createViewModelLazy use the fragment's default
        // factory.
        Function0 function0 = new FragmentProducer(this);
        this.auViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ValriLorAuViewModel.class), new ViewModelStoreProducer(function0), null);

        this.itemBindings = new ArrayList();
    }

    /**
     * Inflater and container are not used: the lazy binding is built on the first call and the
     * same root is returned on any later call until the view is destroyed.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return this.getFragmentBinding().rootView;
    }


    /**
     * Clears the id cache so lookups do not return views from the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
        this.bindingLazy = LazyKt.lazy(this.bindingInit);
    }

    /**
     * Repeats the first request, turning the controller's current roomId into a string.
     */
    @Override
    public void onReload(@NonNull View view) {
        super.onReload(view);
        this.getAuViewModel().loadAuList(String.valueOf(this.getCtlViewModel().roomId));
    }

    /**
     * sv is registered with the load service before LoadingCallback is requested, then the list is
     * loaded.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.registerLoadService(this.getFragmentBinding().sv);
        this.showCallBack(LoadingCallback.class);
        this.getAuViewModel().loadAuList(String.valueOf(this.getCtlViewModel().roomId));
        this.getFragmentBinding().tvSave.setOnClickListener(new ViewClickListener(this));
        // Observing with the view lifecycle owner ends the observation when this view is
        // destroyed, so a recreated view does not add a second live observer.
        this.getAuViewModel().authList.observe(this.getViewLifecycleOwner(), new DispatchObserver(this));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Returns a cached view, or finds it under getView and caches it; if there is no root or no
     * such id it returns null and caches nothing, so the next call searches again.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }
}
