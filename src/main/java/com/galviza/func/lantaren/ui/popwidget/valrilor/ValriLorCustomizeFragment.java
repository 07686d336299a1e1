/*
 * Shows the customized lucky-pan list on the second page of ValriLorSettingDialogFragment. Its
 * binding comes from the initializer below. The list is loaded by ValriLorCusViewModel using the
 * room id held by ValriLorCtlViewModel, and tapping a row records that row's id in the customize
 * view model. The two view models are created by createViewModelLazy with different store
 * producers: cusViewModel lives in this fragment's own store, while ctlViewModel uses
 * FragmentViewModelStoreProducer and FragmentDefaultFactoryProducer. The recycler's own listener
 * switches the load-state page between empty, error and success.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import app.newbie.ViewClickListener;

import pk.ClickDispatcher;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galviza.audiolive.common.base.MultiLogFragment;
import com.galviza.func.lantaren.databinding.ValriLorFragmentCustomizeBinding;
import com.galviza.func.lantaren.ui.popwidget.valrilor.base.SweetSimpleRecyclerView;
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorCusModel;
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel;
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCusViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import app.loadstate.EmptyCallback;
import app.loadstate.ErrorCallback;

import app.home.listeners.LiveDataObserver;

import kotlin.Lazy;
import ps.g_2;

import ui.ItemClickListener;
import ui.ToggleListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;

public final class ValriLorCustomizeFragment extends MultiLogFragment {
    public static final int initialTab = 0;
    /**
     * Holds views found by _$_findCachedViewById, keyed by resource id; onDestroyView empties it
     * so views from a destroyed hierarchy are not returned again.
     */
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();
    public final Lazy bindingLazy;
    public final kotlin.Lazy cusViewModelLazy;
    public final kotlin.Lazy ctlViewModelLazy;

    public ValriLorCustomizeFragment() {
        // Inflates the layout and binds its child views, failing on any missing one
        final class BindingInitializer extends Lambda implements Function0 {
            /**
             * missingId is set before each lookup, so when the chain stops the exception names the
             * first absent view; for example, if iv_icon and rl_add are found but ssrv is not, the
             * message names ssrv.
             */
            @Override
            public Object invoke() {
                // Inflated with no parent, so no parent layout params apply; the root is later
                // cast to ConstraintLayout, so the layout's root element must be one.
                View rootView = ValriLorCustomizeFragment.this.getLayoutInflater()
                        .inflate(com.galviza.britenex.R.layout.lucky_pan_fragment_customize, null, false);
                int missingId = com.galviza.britenex.R.id.iv_icon;
                AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                        com.galviza.britenex.R.id.iv_icon);
                if (iconView != null) {
                    missingId = com.galviza.britenex.R.id.rl_add;
                    RelativeLayout addLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                            com.galviza.britenex.R.id.rl_add);
                    if (addLayout != null) {
                        missingId = com.galviza.britenex.R.id.ssrv;
                        SweetSimpleRecyclerView recyclerView = (SweetSimpleRecyclerView) ViewBindings
                                .findChildViewById(rootView, com.galviza.britenex.R.id.ssrv);
                        if (recyclerView != null) {
                            missingId = com.galviza.britenex.R.id.tv_save;
                            TextView saveText = (TextView) ViewBindings.findChildViewById(rootView,
                                    com.galviza.britenex.R.id.tv_save);
                            if (saveText != null) {
                                missingId = com.galviza.britenex.R.id.tv_tips;
                                TextView tipsText = (TextView) ViewBindings.findChildViewById(rootView,
                                        com.galviza.britenex.R.id.tv_tips);
                                if (tipsText != null) {
                                    return new ValriLorFragmentCustomizeBinding((ConstraintLayout) rootView, iconView,
                                            addLayout, recyclerView, saveText, tipsText);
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
        // FragmentProducer returns this fragment, and ViewModelStoreProducer reads that owner's
        // ViewModelStore, so ValriLorCusViewModel is kept in this fragment's store; the null
        // factory producer leaves the fragment's default factory in use.
        FragmentProducer ownerProducer = new FragmentProducer(this);
        cusViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(ValriLorCusViewModel.class),
                new ViewModelStoreProducer(ownerProducer), null);
        // ValriLorCtlViewModel takes its store and factory from producers built on this fragment;
        // its roomId is the key for every list load here.
        ctlViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(ValriLorCtlViewModel.class),
                new FragmentViewModelStoreProducer(this), new FragmentDefaultFactoryProducer(this));
    }

    public final ValriLorFragmentCustomizeBinding getBinding() {
        return (ValriLorFragmentCustomizeBinding) bindingLazy.getValue();
    }

    public final ValriLorCtlViewModel getCtlViewModel() {
        return (ValriLorCtlViewModel) ctlViewModelLazy.getValue();
    }

    public final ValriLorCusViewModel getCusViewModel() {
        return (ValriLorCusViewModel) cusViewModelLazy.getValue();
    }

    /**
     * Returns the root held by the binding instead of inflating with the given inflater and
     * container.
     */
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

    /**
     * After the base class handles the reload, the list is requested again in the same way as in
     * onViewCreated.
     */
    @Override
    public void onReload(View view) {
        super.onReload(view);
        getCusViewModel().loadCusList(String.valueOf(getCtlViewModel().roomId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the recycler with the base class's load service before the listener below
        // calls showCallBack and before the first load is requested.
        registerLoadService(getBinding().optionRecycler);

        /*
            添加自定义盘回调
         */
        getBinding().optionRecycler.setDelegateType(CustomizeDelegate.class);
        // Each callback ignores its boolean argument and only picks a load-state page:
        // onPlayingChanged shows EmptyCallback, onMutedChanged shows ErrorCallback and
        // onVisibleChanged shows SuccessCallback.
        getBinding().optionRecycler.addListener(new ToggleListener() {
            @Override
            public void onPlayingChanged(boolean isPlaying) {
                ValriLorCustomizeFragment.this.showCallBack(EmptyCallback.class);
            }

            @Override
            public void onMutedChanged(boolean isMuted) {
                ValriLorCustomizeFragment.this.showCallBack(ErrorCallback.class);
            }

            @Override
            public void onVisibleChanged(boolean isVisible) {
                ValriLorCustomizeFragment.this.showCallBack(SuccessCallback.class);
            }
        });

        /*
            监听数据
         */
        getCusViewModel().cusList.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
        // The cusList observer above is bound to getViewLifecycleOwner, so it is dropped when the
        // view is destroyed and registered again on the next onViewCreated. This starts the first
        // load with the room id as text; a room id of 42 is sent as "42".
        getCusViewModel().loadCusList(String.valueOf(getCtlViewModel().roomId));

        /*
            点击事件
         */
        getBinding().optionRecycler.setSweetOnClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                // Only ValriLorCusModel rows with a non-null id are recorded; other data is
                // ignored, and this listener only adds to cusIdSet.
                if (data instanceof ValriLorCusModel) {
                    String id = ((ValriLorCusModel) data).getId();
                    if (id != null) {
                        ValriLorCustomizeFragment.this.getCusViewModel().cusIdSet.add(id);
                    }
                }
            }
        });

        getBinding().containerLayout.setOnClickListener(new ClickDispatcher(this));

        getBinding().titleText.setOnClickListener(new ViewClickListener(this));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        findViewCache.clear();
    }

    /**
     * Serves the cached view when there is one; otherwise it looks the id up under getView() and
     * caches only a found view. A miss, or a call made while the fragment has no view, returns
     * null and caches nothing, so a later call retries the lookup.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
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
