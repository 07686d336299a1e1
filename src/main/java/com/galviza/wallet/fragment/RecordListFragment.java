/*
 * Shows a pull-to-refresh, paged list of records whose view model is built for a type passed in
 * the arguments. newInstance stores the type under "param1", and onCreate copies it into
 * paramValue. onCreate then sets up the RecyclerView with a load-state footer, launches three
 * collector jobs and attaches the refresh listener; onCreateView returns the same lazily inflated
 * root. The view model factory reads paramValue only when the view model is first requested, so
 * the type must be set before that. onReload asks the adapter to retry failed loads.
 */
package com.galviza.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.wallet.callbacks.LoadStateCollectorJob;
import app.wallet.callbacks.PagingDataCollectorJob;
import app.wallet.callbacks.ScrollToTopCollectorJob;

import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter;
import com.galviza.ui_component.widget.FixDragLayout;
import com.galviza.wallet.adapter.RecordListAdapter;
import com.galviza.wallet.databinding.FragmentWalletDetailBinding;
import com.galviza.wallet.viewmodel.RecordListViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import refresh.TokenCompleteListener;

/**
 * A fragment representing a list of Items.
 */
public final class RecordListFragment extends BaseFragment {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Type read from the "param1" argument in onCreate; stays 0 when the fragment has no
     * arguments, which matches DEFAULT_TYPE.
     */
    public int paramValue;
    public final Lazy binding$delegate;
    public final Lazy adapter$delegate;
    public final Lazy viewModel$delegate;

    public RecordListFragment() {
        // Runs only when the view model is first requested, so it captures paramValue as it is at
        // that moment, not at construction.
        final Function0 factoryProducer = new Function0() {
            @Override
            public Object invoke() {
                return new RecordListViewModel.Factory(RecordListFragment.this.paramValue, RecordListFragment.this);
            }
        };
        final RecordListFragment$OwnerProducer ownerProducer = new RecordListFragment$OwnerProducer(this);
        // The view model lives in this fragment's own ViewModelStore, reached through the owner
        // and store producers, and is created on the first getValue using the factory above.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordListViewModel.class),
                new RecordListFragment$StoreProducer(ownerProducer), factoryProducer);
        // Inflated once on first use and then shared, so onCreate and onCreateView both work on
        // this same view tree.
        this.binding$delegate = LazyKt.lazy(new Function0<FragmentWalletDetailBinding>() {
            @Override
            public FragmentWalletDetailBinding invoke() {
                View view = RecordListFragment.this.getLayoutInflater()
                        .inflate(com.galviza.britenex.R.layout.fragment_wallet_detail, null, false);
                // id of the view being looked up, reported if it is missing
                int missingId = com.galviza.britenex.R.id.list;
                RecyclerView list = ViewBindings.findChildViewById(view,
                        com.galviza.britenex.R.id.list);
                if (list != null) {
                    // missingId is advanced before each lookup so the exception names the first
                    // absent view; e.g. if list is found but swipe_refresh is not, the message
                    // carries swipe_refresh's resource name.
                    missingId = com.galviza.britenex.R.id.swipe_refresh;
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view,
                            com.galviza.britenex.R.id.swipe_refresh);
                    if (swipeRefresh != null) {
                        // The root is cast to FixDragLayout, so the layout's root must be that
                        // type or this throws ClassCastException.
                        return new FragmentWalletDetailBinding((FixDragLayout) view, list, swipeRefresh);
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });
        // The adapter is created on first access by a shared, stateless producer.
        this.adapter$delegate = LazyKt.lazy(RecordListFragment$AdapterProducer.INSTANCE);
    }

    /**
     * e.g. newInstance(2) stores 2 under "param1", which onCreate later copies into paramValue.
     */
    public static final RecordListFragment newInstance(int type) {
        RecordListFragment fragment = new RecordListFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        fragment.setArguments(args);
        return fragment;
    }

    public final FragmentWalletDetailBinding getBinding() {
        return (FragmentWalletDetailBinding) this.binding$delegate.getValue();
    }

    public final RecordListAdapter getAdapter() {
        return (RecordListAdapter)this.adapter$delegate.getValue();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is copied before the collector jobs are launched, so anything they start
        // afterwards sees the real type.
        Bundle arguments = getArguments();
        if (arguments != null) {
            paramValue = arguments.getInt("param1");
        }
        // Calling getBinding here inflates the layout during onCreate, before onCreateView asks
        // for it.
        getBinding().list.setLayoutManager(new LinearLayoutManager(getContext()));
        // withLoadStateFooter wraps the adapter so a PostsLoadStateAdapter row follows the items;
        // that footer is handed the same adapter.
        getBinding().list.setAdapter(getAdapter().withLoadStateFooter(new PostsLoadStateAdapter(getAdapter())));

        // Each job runs in the lifecycle scope; launchWhenCreated suspends it while the lifecycle
        // is below CREATED, and the scope cancels it on destroy.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(
                new LoadStateCollectorJob(this, null)
        );

        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(
                new PagingDataCollectorJob(this, null)
        );

        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(
                new ScrollToTopCollectorJob(this, null)
        );

        // The swipe gesture is handled by a TokenCompleteListener built with this fragment.
        getBinding().swipeRefresh.setOnRefreshListener(new TokenCompleteListener(this));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Returns the root inflated earlier instead of inflating with the given inflater and
        // container.
        return getBinding().rootView;
    }

    @Override
    public void onReload(final View view) {
        super.onReload(view);
        // retry re-attempts the most recent failed page load of the paging adapter.
        getAdapter().retry();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is registered with the base class's load service only after super.onViewCreated
        // has run.
        registerLoadService(getBinding().list);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }
}
