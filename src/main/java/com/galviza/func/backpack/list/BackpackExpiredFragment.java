/*
 * Shows the user's expired equipment as a list with pull-to-refresh and full-screen loading, error
 * and empty states. The view binding, view model and list adapter are each created lazily on first
 * use and then reused for the fragment's lifetime. onViewCreated wraps the RecyclerView in a state
 * layer, attaches the adapter, starts the first load and subscribes to three LiveData values of
 * the view model. updateContent reads all three values together and picks one display state, so
 * the result does not depend on the order in which the changes arrive.
 */
package com.galviza.func.backpack.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.func.backpack.data.Equipment;
import com.galviza.func.backpack.databinding.FragmentBackpackExpiredBinding;
import com.galviza.func.backpack.list.adapter.EquipmentExpiredListAdapter;
import com.galviza.func.backpack.list.viewmodel.BackpackExpiredViewModel;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import app.home.listeners.LiveDataObserver;
import app.loadstate.ErrorCallback;
import app.loadstate.LoadingCallback;
import app.backpack.observers.EquipmentEmptyCallback;
import app.backpack.observers.ExpiredFragmentObserver;
import app.callback2.SwitchingCallback;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import titlebar.TitleBarUtils;

@Route(path = "/backpack/BackpackExpiredFragment")
public final class BackpackExpiredFragment extends BaseFragment {
    public static final int DEFAULT_INDEX;

    /**
     * Inflation happens on the first getBinding call, normally from onCreateView, and later calls
     * return that same binding.
     */
    public final Lazy bindingDelegate = LazyKt.lazy(new BindingProvider());

    /**
     * The view model lives in this fragment's own ViewModelStore, so it survives configuration
     * changes and every getViewModel call gets the same instance; it is built by the factory from
     * ViewModelFactoryProvider.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BackpackExpiredViewModel.class)
            , new ViewModelStoreProvider(new FragmentProvider(this))
            , ViewModelFactoryProvider.INSTANCE);

    /**
     * One adapter, made on first access, serves both the RecyclerView set up in onViewCreated and
     * the list submissions in updateContent.
     */
    public final Lazy adapterDelegate = LazyKt.lazy(EquipmentAdapterProvider.INSTANCE);

    /**
     * Inflates the fragment layout and binds its views, failing with the name of the first missing view.
     */
    private final class BindingProvider extends Lambda implements Function0 {
        public BindingProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated without a parent; the fragment framework attaches the root after
            // onCreateView returns it.
            View view = BackpackExpiredFragment.this.getLayoutInflater()
                    .inflate(com.galviza.britenex.R.layout.fragment_backpack_expired, null, false);
            // missingId is advanced just before each lookup, so the exception names the first view
            // not found; a layout that has recycle_view but lacks swipe_refresh reports
            // swipe_refresh.
            int missingId = com.galviza.britenex.R.id.recycle_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                    com.galviza.britenex.R.id.recycle_view);
            if (recyclerView != null) {
                missingId = com.galviza.britenex.R.id.swipe_refresh;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                        com.galviza.britenex.R.id.swipe_refresh);
                if (refreshLayout != null) {
                    missingId = com.galviza.britenex.R.id.title_bar;
                    View titleBar = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.title_bar);
                    if (titleBar != null) {
                        // The title bar's root must be a FrameLayout, and it serves as both the
                        // root and the only view of the nested binding.
                        FrameLayout titleBarLayout = (FrameLayout) titleBar;
                        LayoutTitleBarHolderWhiteBinding titleBarBinding = new LayoutTitleBarHolderWhiteBinding(titleBarLayout,
                                titleBarLayout);
                        return new FragmentBackpackExpiredBinding((LinearLayout) view, recyclerView, refreshLayout, titleBarBinding);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final FragmentBackpackExpiredBinding getBinding() {
        return (FragmentBackpackExpiredBinding)bindingDelegate.getValue();
    }


    public final BackpackExpiredViewModel getViewModel() {
        return (BackpackExpiredViewModel)viewModelDelegate.getValue();
    }

    /**
     * Null flags count as false and a null list counts as empty.
     */
    public final void updateContent() {
        List<Equipment> equipments = getViewModel().expiredEquipments.getValue();
        Boolean isLoading = getViewModel().isLoading.getValue();
        Boolean hasError = getViewModel().hasError.getValue();

        // While loading with nothing to show, the full-screen loading state replaces the list. If
        // items are already present, the list stays up with only the swipe spinner running, and
        // the list is not resubmitted.
        if (Intrinsics.areEqual(isLoading, Boolean.TRUE)) {
            if (equipments == null || equipments.isEmpty()) {
                getBinding().refreshLayout.setRefreshing(false);
                showCallBack(LoadingCallback.class);
            } else {
                getBinding().refreshLayout.setRefreshing(true);
                showCallBack(SuccessCallback.class);
            }
        } else if (Intrinsics.areEqual(hasError, Boolean.TRUE) && (equipments == null || equipments.isEmpty())) {
            getBinding().refreshLayout.setRefreshing(false);
            showCallBack(ErrorCallback.class);
        } else {
            getBinding().refreshLayout.setRefreshing(false);
            // Once loading ends, an empty list shows the empty state; any other list is diffed
            // into the adapter.
            if (equipments == null || equipments.isEmpty()) {
                showCallBack(EquipmentEmptyCallback.class);
            } else {
                ((EquipmentExpiredListAdapter)adapterDelegate.getValue()).submitList(equipments);
                showCallBack(SuccessCallback.class);
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarUtils.addTitleBar(this, 0, getString(com.galviza.britenex.R.string.expired), false, 5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater argument is only checked, because the binding inflates through the
        // fragment's own layout inflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LinearLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        // Issues a fresh load after the base handling; the display then follows the view model's
        // LiveData updates.
        this.getViewModel().loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The state layer wraps the RecyclerView and starts in the loading state, so the loading
        // view shows before any data arrives.
        this.setLoadService((new LoadSir.Builder()).addCallback(new EquipmentEmptyCallback()).addCallback(new LoadingCallback()).addCallback(new ErrorCallback()).setDefaultCallback(LoadingCallback.class).build().register(this.getBinding().recyclerView, this));
        this.getBinding().refreshLayout.setOnRefreshListener(new SwitchingCallback(this));
        this.getBinding().recyclerView.setAdapter((EquipmentExpiredListAdapter)this.adapterDelegate.getValue());
        // The load starts before the observers are added. LiveData still delivers its latest value
        // to a new observer once the view lifecycle is active, so an early result is not lost.
        this.getViewModel().loadData();
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // though the fragment may live on.
        this.getViewModel().expiredEquipments.observe(this.getViewLifecycleOwner(), new ExpiredFragmentObserver(this, 0));
        this.getViewModel().isLoading.observe(this.getViewLifecycleOwner(), new LiveDataObserver(this));
        this.getViewModel().hasError.observe(this.getViewLifecycleOwner(), new ExpiredFragmentObserver(this, 1));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
