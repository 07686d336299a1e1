/*
 * Hosts a vertical list of room search results. The view binding and the adapter are built lazily
 * on first use. The SearchViewModel is scoped to the parent fragment's store, so the parent and
 * this list share one instance. onCreateView returns the bound root; onViewCreated then attaches a
 * LinearLayoutManager and the adapter to rv_room_list and observes the view model's keyword for as
 * long as the view lives. A small map caches looked-up views and is cleared when the view is
 * destroyed.
 */
package com.galviza.func.lantaren.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.common.user.viewholder.SearchViewModel;
import com.galviza.func.lantaren.databinding.FragmentSearchRoomBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.observer.ObserverDispatcher2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@Route(path = "/LantaRen/SearchRoomFragment")
public final class SearchRoomFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Lookup cache for _$_findCachedViewById, keyed by view id. It only ever holds views found
     * under the current fragment view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final Lazy binding$delegate;
    
    public final Lazy adapter$delegate;
    
    public final Lazy viewModel$delegate;

    {
        // Inflates the layout and binds its views, failing if a required view is missing
        final class BindingProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = SearchRoomFragment.this.getLayoutInflater()
                        .inflate(com.galviza.britenex.R.layout.fragment_search_room, null, false);
                RecyclerView rvRoomList = (RecyclerView) ViewBindings.findChildViewById(view,
                        com.galviza.britenex.R.id.rv_room_list);
                if (rvRoomList == null) {
                    String resourceName = view.getResources()
                            .getResourceName(com.galviza.britenex.R.id.rv_room_list);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return new FragmentSearchRoomBinding((FrameLayout) view, rvRoomList);
            }

            public BindingProvider() {
                super(0);
            }
        }
        // The view model is shared with the parent fragment
        final class ParentFragmentProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // requireParentFragment throws if this fragment is not nested in another one. The
                // view model therefore must not be read before this fragment is attached to a
                // parent.
                Fragment fragment = SearchRoomFragment.this.requireParentFragment();
                return fragment;
            }

            public ParentFragmentProvider() {
                super(0);
            }
        }
        binding$delegate = LazyKt.lazy(new BindingProvider());
        adapter$delegate = LazyKt.lazy(AdapterProvider.INSTANCE);
        // The store comes from the parent fragment, so every child that requests SearchViewModel
        // this way receives the same instance.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProvider(
                new ParentFragmentProvider()), null);
    }

    /**
     * initial binding
     */
    public FragmentSearchRoomBinding getBinding() {
        // Inflated on the first call and then returned for every later call on this fragment
        // instance.
        return (FragmentSearchRoomBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Reading the binding here triggers inflation if it has not happened yet, so a missing
        // rv_room_list throws at this point.
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that a later lookup cannot return views from the destroyed
        // hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A LinearLayoutManager lays the rows out in one vertical column. The keyword observer
        // registered after the adapter uses the view lifecycle owner, so it stops when this view
        // is destroyed.
        getBinding().rvRoomList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is created by AdapterProvider on first access and reused after that.
        getBinding().rvRoomList.setAdapter((SearchRoomAdapter) this.adapter$delegate.getValue());
        ((SearchViewModel) this.viewModel$delegate.getValue()).keyword.observe(getViewLifecycleOwner(), new ObserverDispatcher2(this));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Checks the cache first. On a miss it searches the current root view and returns null if
        // there is no view yet or the id is not found. Only views that were actually found are
        // cached.
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            if (view == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
