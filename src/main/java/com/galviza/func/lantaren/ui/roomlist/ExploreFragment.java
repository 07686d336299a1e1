/*
 * Shows the explore list of voice rooms as a paged, swipe-to-refresh RecyclerView. The list
 * refreshes on reload, or when the page becomes visible and enough time has passed since the last
 * refresh. The view binding, adapter, view model and fromUser flag are each built on first use by
 * small provider classes, so onCreate can wire up the list before onCreateView returns the
 * binding's root. Three collectors launched in the lifecycle scope handle load state, paging data
 * and refresh scrolling. Room system events from the RxBus reach EventDispatcher on the main
 * thread.
 */
package com.galviza.func.lantaren.ui.roomlist;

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

import app.callback2.SwitchingCallback;
import app.britenex.home.EventDispatcher;
import app.roomlist.paging.ExploreLoadStateCollector;
import app.roomlist.paging.ExplorePagingDataCollector;
import app.roomlist.paging.ExploreRefreshScrollCollector;
import app.util5.MainThreadTransformer;
import app.util5.RxBus;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.audiolive.common.base.SmartBaseFragment;
import com.galviza.func.lantaren.databinding.FragmentExploreBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter;
import com.galviza.ui_component.widget.FixDragLayout;

import event.RoomSystemEvent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Lazy;
import ps.g_2;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

@Route(path = "/LantaRen/ExploreFragment")
public final class ExploreFragment extends SmartBaseFragment {

    /**
     * Reads the fromUser argument from FromUserArgument; false when there are no arguments.
     */
    public final Lazy fromUserLazy = g_2.b(new FromUserArgument(this));

    /**
     * The view model is scoped to this fragment: FragmentProvider supplies the fragment whose
     * store is used, and ExploreViewModel.Factory builds the instance.
     */
    public final kotlin.Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            JvmClassMappingKt.getKotlinClass(ExploreViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)),
            new FactoryProvider(this)
    );

    /**
     * Comes from BindingProvider, which inflates without a parent. onCreate and onCreateView both
     * go through getBinding, so they share one view hierarchy.
     */
    public final Lazy bindingLazy = g_2.b(new BindingProvider(this));

    /**
     * One adapter with source "explore"; the list, its footer, onReload and onVisibleToUserChanged
     * all act on this same instance.
     */
    public final Lazy adapterLazy = g_2.b(new AdapterProvider(this));

    public final FragmentExploreBinding getBinding() {
        return (FragmentExploreBinding) bindingLazy.getValue();
    }

    public final RoomInfoListAdapter getAdapter() {
        return (RoomInfoListAdapter) adapterLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before onCreateView, which works only because the binding is inflated
        // on demand rather than into the container.
        getBinding().contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The footer shows load state for the same adapter, so paging progress and errors appear
        // as the last row of the list.
        getBinding().contentList.setAdapter(
                getAdapter().withLoadStateFooter(
                        new PostsLoadStateAdapter(getAdapter())
                )
        );
        // launchWhenCreated keeps each collector suspended while the lifecycle is below CREATED.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> new ExploreLoadStateCollector(this).collect(continuation));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> new ExplorePagingDataCollector(this).collect(continuation));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> new ExploreRefreshScrollCollector(this).collect(continuation));
        getBinding().refreshLayout.setOnRefreshListener(new SwitchingCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the root built earlier instead of inflating again, so the views configured in
        // onCreate are the ones shown.
        FixDragLayout root = getBinding().dragLayout;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views, so later lookups do not return views from the destroyed hierarchy.
        cachedViews.clear();
    }

    @Override
    public void onReload(View view) {
        super.onReload(view);
        getAdapter().refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ThreadPoolExecutor executor = RxBus.ioPool;
        // The subscription is handed to addDisposable, and its observer runs on the main thread
        // through MainThreadTransformer.
        addDisposable(
                RxBus.SingletonHolder.INSTANCE.observeEvents(RoomSystemEvent.class).a(MainThreadTransformer.INSTANCE).f(
                        new EventDispatcher(this),
                        sr.a_2.e, sr.a_2.c,
                        RequestMax.INSTANCE
                )
        );
        // The load service is attached to the content list only once the view exists.
        registerLoadService(getBinding().contentList);
    }

    @Override
    public void onVisibleToUserChanged(boolean visibleToUser) {
        if (visibleToUser) {
            // A show event is reported every time the page becomes visible, whether or not a
            // refresh follows.
            ReportBuilderHelper.createReport("home_room_list_show", "", "", "", "explore").extra("").extra1("").extra2("").extra3("").send();
            // The remote value counts seconds, hence the multiplication by 1000 to compare against
            // the millisecond clock. Example: with a value of 300 and the last refresh 6 minutes
            // ago, 360000 > 300000 and the list refreshes; at 4 minutes it does not.
            if (System.currentTimeMillis() - ((ExploreViewModel) viewModelLazy.getValue()).lastRefreshTime > FirebaseRemoteConfig.getInstance().getLong("room_list_auto_refresh_second") * 1000) {
                getAdapter().refresh();
            }
        }
    }

    /**
     * Maps ids to views and is filled by _$_findCachedViewById; the LinkedHashMap keeps insertion
     * order.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    @Override
    public void _$_clearFindViewByIdCache() {
        cachedViews.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // A miss falls back to findViewById on the current root. A null result is not cached, so
        // the next call searches again, and before the view exists the result is null.
        View view = cachedViews.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null)
                    cachedViews.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public static final class FactoryProvider extends Lambda implements Function0 {
        final /* synthetic */ ExploreFragment this$0;

        public FactoryProvider(ExploreFragment exploreFragment) {
            super(0);
            this.this$0 = exploreFragment;
        }

        @Override
        public final Object invoke() {
            // Gives the factory this fragment as it stands.
            return new ExploreViewModel.Factory(this.this$0);
        }
    }

    public static final class BindingProvider extends Lambda implements Function0 {
        final /* synthetic */ ExploreFragment this$0;

        public BindingProvider(ExploreFragment exploreFragment) {
            super(0);
            this.this$0 = exploreFragment;
        }

        @Override
        public final Object invoke() {
            LayoutInflater inflater = this.this$0.getLayoutInflater();
            // Inflated with a null parent; the root must be a FixDragLayout for the cast below.
            View root = inflater.inflate(R.layout.fragment_explore, null, false);

            int id = R.id.recycle_view;
            // Each required child is checked in turn. The first missing one throws a
            // NullPointerException naming its resource, so a broken layout shows up on the first
            // getBinding call.
            RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recycleView == null) {
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
                if (swipeRefresh == null) {
                    String resourceName = root.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } else {
                    return new FragmentExploreBinding((FixDragLayout) root, recycleView, swipeRefresh);
                }
            }
        }
    }

    public static final class FromUserArgument extends Lambda implements Function0 {
        final /* synthetic */ ExploreFragment this$0;

        public FromUserArgument(ExploreFragment exploreFragment) {
            super(0);
            this.this$0 = exploreFragment;
        }

        @Override
        public final Object invoke() {
            Bundle arguments = this.this$0.getArguments();
            // False both when there are no arguments and when the key is absent.
            return arguments != null ? arguments.getBoolean("fromUser", false) : false;
        }
    }

    public static final class AdapterProvider extends Lambda implements Function0 {
        final /* synthetic */ ExploreFragment this$0;

        public AdapterProvider(ExploreFragment exploreFragment) {
            super(0);
            this.this$0 = exploreFragment;
        }

        @Override
        public final Object invoke() {
            // Passes the "explore" source and this fragment's lifecycle scope to the adapter.
            return new RoomInfoListAdapter("explore", LifecycleOwnerKt.getLifecycleScope(this.this$0));
        }
    }
}
