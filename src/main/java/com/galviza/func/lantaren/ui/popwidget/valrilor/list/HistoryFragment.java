/*
 * Shows the lucky pan history as a paged list with a load-state footer and pull-to-refresh. The
 * view is built lazily through binding$delegate, so onCreate can set up the RecyclerView before
 * onCreateView returns that same root. A HistoryViewModel scoped to this fragment gets the query.
 * Three coroutines started in onCreate then collect load states, paged data and scroll events for
 * this fragment.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.base.MultiLogFragment;
import com.galviza.func.lantaren.databinding.FragmentHistoryBinding;
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel;
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import lantaren.valrilor.HistoryDataCollector;
import lantaren.valrilor.HistoryLoadStateCollector;
import lantaren.valrilor.HistoryScrollCollector;

import refresh.TokenCompleteListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

public final class HistoryFragment extends MultiLogFragment {
    public static final int $stable = 0;

    public final Lazy adapter$delegate;
    public final Lazy binding$delegate;

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public final Lazy viewModel$delegate;

    /**
     * The room whose lucky pan history is listed (the history query's roomId), taken in onCreate
     * from the room screen's ValriLorCtlViewModel.
     */
    public String queryParam;

    public HistoryFragment() {
        final Function0 parentFragmentFactory = new Function0() {
            @Override
            public final Object invoke() {
                // Builds the factory from the string "param" and this fragment. The store comes
                // from this fragment itself through FragmentProvider, so the ViewModel lasts as
                // long as this fragment does.
                return new HistoryViewModel.Factory("param", HistoryFragment.this);
            }
        };
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), parentFragmentFactory);
        this.binding$delegate = LazyKt.lazy(new Function0<FragmentHistoryBinding>() {
            @Override
            public final FragmentHistoryBinding invoke() {
                // Inflated with no parent so it can be built in onCreate, before onCreateView gets
                // a container. The Lazy means the first caller creates the view, and every later
                // getBinding returns that same view tree.
                View view = HistoryFragment.this.getLayoutInflater().inflate(com.galviza.britenex.R.layout.fragment_history, null, false);
                // missingId follows the id being checked, so the exception names the first view
                // that is missing, checking list before swipe_refresh.
                int missingId = com.galviza.britenex.R.id.list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.list);
                if (recyclerView != null) {
                    missingId = com.galviza.britenex.R.id.swipe_refresh;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.swipe_refresh);
                    if (swipeRefreshLayout != null) {
                        return new FragmentHistoryBinding((ConstraintLayout) view, recyclerView, swipeRefreshLayout);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        });
        // The adapter is created on the first getAdapter call and then shared by the list, its
        // footer and onReload.
        this.adapter$delegate = LazyKt.lazy(AdapterFactory.INSTANCE);
    }

    public final DataListAdapter getAdapter() {
        return (DataListAdapter) this.adapter$delegate.getValue();
    }

    public final FragmentHistoryBinding getBinding() {
        return (FragmentHistoryBinding) this.binding$delegate.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // A cached view is returned at once. Otherwise the id is searched in the current root view
        // and cached if found. A miss, or a call when there is no view yet, returns null and
        // caches nothing, so the lookup runs again next time.
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(id);
        if (foundView == null) {
            return null;
        }
        map.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.queryParam = String.valueOf(new ViewModelProvider(requireActivity()).get(ValriLorCtlViewModel.class).roomId);
        ((HistoryViewModel) this.viewModel$delegate.getValue()).setQuery(this.queryParam);
        getBinding().historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list shows the paging adapter followed by a footer driven by that adapter's load
        // states.
        getBinding().historyList.setAdapter(getAdapter().withLoadStateFooter(new PostsLoadStateAdapter(getAdapter())));
        // Each collector runs in the fragment's lifecycle scope. It starts once the fragment is at
        // least CREATED, is suspended while the fragment is below that state, and is cancelled
        // when the lifecycle is destroyed.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> new HistoryLoadStateCollector(this).collect(continuation));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new HistoryDataCollector(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new HistoryScrollCollector(this, null));
        getBinding().refreshLayout.setOnRefreshListener(new TokenCompleteListener(this));
        registerLoadService(getBinding().refreshLayout);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Returns the root already built by getBinding, so nothing is inflated here and the
        // inflater goes unused.
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached view references so they do not outlive the destroyed view.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onReload(View view) {
        super.onReload(view);
        // refresh makes the paging data load again from the start.
        getAdapter().refresh();
    }
}
