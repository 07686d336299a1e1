/*
 * Shows one mall tab as a two-column grid that can be pulled to refresh. The constructor only
 * prepares producers for the view model, the list adapter and the binding. The view model is
 * resolved lazily and its factory reads tabArg at that moment, which is in onViewCreated, after
 * onCreate has stored the argument. onViewCreated then wires the list, the refresh gesture and
 * observers onto the model's three LiveData fields. onReload starts a fresh load.
 */
package com.galviza.mall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.mall.adapter.MallListAdapter;
import com.galviza.mall.databinding.FragmentCarBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.FixDragLayout;

import app.observer.ObserverDispatcher;
import app.mall.car.MallObserver;
import app.callback2.SwitchingCallback;

import kotlin.Lazy;
import ps.g_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Route(path = "/mall_func/MallSubFragment")
public final class MallSubFragment extends BaseFragment {
    public String defaultTab = "mall";
    /**
     * Resolved through this fragment's own ViewModelStore, so the model lasts as long as the
     * fragment, not as long as the activity.
     */
    public final kotlin.Lazy viewModel$delegate;
    public final Lazy listAdapter$delegate;
    public final Lazy binding$delegate;
    /**
     * Set from the "param1" argument in onCreate, and null until then.
     */
    public String tabArg;
    public static final Companion Companion = new Companion(null);

    public MallSubFragment() {
        final class ViewModelFactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Falls back to an empty tab ID when no "param1" argument was supplied.
                return new CarViewModel.Factory(tabArg != null ? tabArg : "");
            }

            public ViewModelFactoryProducer() {
                super(0);
            }
        }
        ViewModelFactoryProducer fv = new ViewModelFactoryProducer();

        // The chain FragmentOwnerProducer → ViewModelStoreProducer makes this fragment the store
        // owner, and fv supplies the factory that carries the tab ID.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                JvmClassMappingKt.getKotlinClass(CarViewModel.class),
                new ViewModelStoreProducer(new FragmentOwnerProducer(this)),
                fv
        );

        final class AdapterProducer extends Lambda implements Function0 {
            @Override
            public MallListAdapter invoke() {
                return new MallListAdapter(
                        new DetailsClickHandler(MallSubFragment.this),
                        new FriendSearchLauncher(MallSubFragment.this),
                        new PurchaseLauncher(MallSubFragment.this)
                );
            }

            public AdapterProducer() {
                super(0);
            }
        }
        listAdapter$delegate = g_2.b(new AdapterProducer());

        final class BindingProducer extends Lambda implements Function0 {
            @Override
            public FragmentCarBinding invoke() {
                // Inflated without a parent, so the root's XML layout params are not applied until
                // the fragment manager attaches the view.
                View root = MallSubFragment.this.getLayoutInflater().inflate(R.layout.fragment_car, null, false);
                // viewId always holds the ID tried last. The exception therefore names the first
                // missing child: if the list is found but swipe_refresh is not, the message cites
                // swipe_refresh.
                int viewId = R.id.list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
                if (recyclerView != null) {
                    viewId = R.id.swipe_refresh;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, viewId);
                    if (swipeRefresh != null) {
                        // The root is cast to FixDragLayout, so the layout's root element must be
                        // that type or this throws ClassCastException.
                        return new FragmentCarBinding((FixDragLayout) root, recyclerView, swipeRefresh);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
            }

            public BindingProducer() {
                super(0);
            }
        }
        binding$delegate = g_2.b(new BindingProducer());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    public final FragmentCarBinding getBinding() {
        return (FragmentCarBinding) binding$delegate.getValue();
    }

    public final CarViewModel getViewModel() {
        return (CarViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only "param1" is kept; "param2" is read and discarded.
            tabArg = bundle.getString("param1");
            bundle.getString("param2");
        }
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The inflater and container go unused; the view comes from the binding, which was
        // inflated without attaching.
        return getBinding().getRoot();
    }

    @Override
    public void onReload(View view) {
        super.onReload(view);
        // Reloads through the same entry point as the constructor, and mask 1 forces refresh to
        // false.
        CarViewModel.loadMallDetails$default(getViewModel(), false, 1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentCarBinding carBinding = getBinding();
        // Hands the list to the base class's load service, which decides what the list area shows.
        registerLoadService(carBinding.recyclerView);
        carBinding.swipeRefresh.setOnRefreshListener(new SwitchingCallback(this));
        RecyclerView recyclerView = carBinding.recyclerView;
        recyclerView.setAdapter((MallListAdapter)listAdapter$delegate.getValue());
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        CarViewModel vm = getViewModel();
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // receive the current value again when a new view is created.
        vm.loadingLiveData.observe(getViewLifecycleOwner(), new MallObserver(this,0));
        // callbackLiveData carries a LoadSir Callback class, and ObserverDispatcher gets each
        // class that is posted.
        vm.callbackLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        vm.mallDetailsLiveData.observe(getViewLifecycleOwner(), new MallObserver(this,1));
    }

    /**
     * Holds no state; the constructor ignores its marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
