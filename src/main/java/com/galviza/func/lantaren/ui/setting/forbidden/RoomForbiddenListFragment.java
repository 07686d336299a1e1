/*
 * Shows one forbidden-user list for a voice room, set up from the fragment arguments type,
 * roomInfo and title. Three lazies tie it together: the view model is built through a factory that
 * reads type and roomInfo, the binding inflates the list layout, and the adapter is built from the
 * same type and roomInfo. onCreate must read the arguments before it first touches getBinding or
 * getAdapter, because each lazy copies the fields only once. It then wires the RecyclerView with a
 * load-state footer, launches three lifecycle coroutines and sets a swipe-to-refresh listener.
 * onCreateView returns the binding root already built, and onViewCreated registers the adapter's
 * subscription.
 */
package com.galviza.func.lantaren.ui.setting.forbidden;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.lantaren.forbidden.ObserveLoadStateCoroutine;
import app.lantaren.forbidden.ObservePagingDataCoroutine;
import app.lantaren.forbidden.ScrollOnRefreshCoroutine;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.FragmentRoomForbiddenListBinding;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import listeners.TokenCompleteListener;

import titlebar.TitleBarUtils;

@Route(path = "/LantaRen/RoomForbiddenListFragment")
public final class RoomForbiddenListFragment extends BaseFragment {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Cache of views keyed by id; _$_findCachedViewById fills it and onDestroyView clears it so
     * views from a destroyed hierarchy are not returned.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public RoomInfo roomInfo;
    public String title;
    public Integer type;
    /**
     * The view model store comes from this fragment itself, via FragmentProvider and
     * ViewModelStoreProvider; the factory is also produced lazily, so type and roomInfo are read
     * only when the view model is first requested.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomForbiddenListViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), new ViewModelFactoryProducer());
    public final Lazy binding$delegate = LazyKt.lazy(new BindingProducer());
    public final Lazy adapter$delegate = LazyKt.lazy(new AdapterProducer());

    final class ViewModelFactoryProducer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            RoomForbiddenListFragment fragment = RoomForbiddenListFragment.this;
            // The factory receives the fragment itself as its third argument, next to the current
            // type and roomInfo.
            return new RoomForbiddenListViewModel.Factory(fragment.type, fragment.roomInfo, fragment);
        }

        ViewModelFactoryProducer() {
            super(0);
        }
    }

    // Inflates the list layout and binds its children; a missing child view is reported by its resource name.
    final class BindingProducer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // Inflated with no parent and attach false, so the root's own layout parameters are
            // not resolved against a container here.
            View view = RoomForbiddenListFragment.this.getLayoutInflater()
                    .inflate(com.galviza.britenex.R.layout.fragment_room_forbidden_list, null, false);
            int id = com.galviza.britenex.R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view,
                    com.galviza.britenex.R.id.list);
            if (list != null) {
                id = com.galviza.britenex.R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                        com.galviza.britenex.R.id.swipe_refresh);
                if (swipeRefresh != null) {
                    id = com.galviza.britenex.R.id.title_bar;
                    View titleBar = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.title_bar);
                    if (titleBar != null) {
                        // The title bar child must be a FrameLayout; it serves as both the root
                        // and the second view of its binding.
                        FrameLayout titleBarLayout = (FrameLayout) titleBar;
                        LayoutTitleBarHolderWhiteBinding titleBarBinding = new LayoutTitleBarHolderWhiteBinding(titleBarLayout,
                                titleBarLayout);
                        // The inflated root must be a LinearLayout; this binding becomes the
                        // fragment's single content view.
                        return new FragmentRoomForbiddenListBinding((LinearLayout) view, list, swipeRefresh, titleBarBinding);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        BindingProducer() {
            super(0);
        }
    }

    final class AdapterProducer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            RoomForbiddenListFragment fragment = RoomForbiddenListFragment.this;
            // Runs on the first getAdapter call and reads type and roomInfo at that moment; the
            // adapter is never rebuilt afterwards.
            return new RoomForbiddenListAdapter(fragment.roomInfo, fragment.type);
        }

        AdapterProducer() {
            super(0);
        }
    }

    /**
     * The lazy yields one binding for the fragment's lifetime, so every later view creation reuses
     * the same view tree.
     */
    public final FragmentRoomForbiddenListBinding getBinding() {
        return (FragmentRoomForbiddenListBinding) this.binding$delegate.getValue();
    }

    public final RoomForbiddenListAdapter getAdapter() {
        return (RoomForbiddenListAdapter) this.adapter$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments, type, roomInfo and title stay null; with arguments but no ARG_TYPE,
        // getInt gives 0, a type for which the adapter subscribes to nothing.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.type = Integer.valueOf(arguments.getInt("ARG_TYPE"));
            this.roomInfo = (RoomInfo) arguments.getParcelable("ARG_ROOM_INFO");
            this.title = arguments.getString("ARG_TITLE");
        }
        TitleBarUtils.addTitleBar(this, 0, this.title, false, 5);
        // This may be the first getBinding call, which inflates the layout already during
        // onCreate.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // withLoadStateFooter returns a concatenated adapter, so the RecyclerView's adapter is not
        // the RoomForbiddenListAdapter itself; the footer adapter is handed the same paging
        // adapter.
        getBinding().recyclerView.setAdapter(getAdapter().withLoadStateFooter(new PostsLoadStateAdapter(getAdapter())));
        // launchWhenCreated runs each block once the lifecycle reaches at least CREATED and
        // suspends it while the lifecycle is below that; each coroutine receives this fragment.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ObserveLoadStateCoroutine(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ObservePagingDataCoroutine(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ScrollOnRefreshCoroutine(this, null));
        // The refresh listener holds this fragment and is invoked on each pull-to-refresh gesture.
        getBinding().swipeRefresh.setOnRefreshListener(new TokenCompleteListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        // Ignores the inflater and container and returns the lazily built root, the same view on
        // every call.
        LinearLayout root = getBinding().rootLayout;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        registerLoadService(getBinding().recyclerView);
        // A null item animator turns off RecyclerView change animations, so rebinding rows does
        // not cross-fade.
        getBinding().recyclerView.setItemAnimator(null);
        // The value is null when type is neither 1 nor 2.
        addDisposable(getAdapter().disposable);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // On a miss the view is searched under getView() and cached only when found; misses are
        // never cached, so a later call searches again, and null comes back when there is no view
        // or no match.
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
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
