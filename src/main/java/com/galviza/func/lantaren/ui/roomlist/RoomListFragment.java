/*
 * Hosts one paged list of voice rooms whose kind comes from the "type" argument. The constructor
 * only wires producers for the view model, the search view model, the view binding, the adapter
 * and the argument values. onCreate must set roomType before getRoomListViewModel() and
 * getAdapter() are first called, because both producers read roomType at that moment. onCreate
 * picks a grid or linear layout and starts the load-state and paging collectors. onViewCreated
 * sets up the load-state views and the event-bus subscriptions, and a change in visibility sends a
 * report and may refresh the popular list.
 */
package com.galviza.func.lantaren.ui.roomlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.util5.MainThreadTransformer;
import app.util5.RxBus;
import app.util6.AppUtils;
import app.britenex.home.EventDispatcher;
import app.loadstate.DarkEmptyCallback;
import app.loadstate.DarkErrorCallback;
import app.loadstate.EmptyCallback;
import app.loadstate.ErrorCallback;
import app.loadstate.LoadingCallback;
import app.observer.ObserverDispatcher2;
import app.roomlist.paging.RoomListCallback;
import app.roomlist.paging.RoomListLoadStateCollector;
import app.roomlist.paging.RoomListScrollToTopCollector;
import app.roomlist.paging.RoomListPagingCollector;

import event.LoginEvent;
import event.RoomSystemEvent;
import events.IdEvent;
import app.callback2.SwitchingCallback;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.galviza.audiolive.common.base.SmartBaseFragment;
import com.galviza.audiolive.common.user.viewholder.SearchViewModel;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.databinding.FragmentRoomListBinding;
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter;
import com.galviza.ui_component.widget.FixDragLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import ps.g_2;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

@Route(path = "/LantaRen/RoomListFragment")
public final class RoomListFragment extends SmartBaseFragment {
    public static final int DEFAULT_INT = 0;
    /**
     * Null until onCreate reads the "type" argument; "live", "search" and "popular" each change
     * the layout, the load views or the auto-refresh.
     */
    public String roomType;
    /**
     * Views found by _$_findCachedViewById, keyed by id; emptied when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Lazy fromUser$delegate;
    public final kotlin.Lazy roomListViewModel$delegate;
    public final kotlin.Lazy searchViewModel;
    public final Lazy binding$delegate;
    public final Lazy adapter$delegate;
    public final Lazy userId$delegate;
    public boolean isFirstLoad;

    public RoomListFragment() {
        final class FromUserProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Missing arguments or a missing key both give false.
                Bundle arguments = RoomListFragment.this.getArguments();
                return Boolean.valueOf(arguments == null ? false : arguments.getBoolean("fromUser", false));
            }

            public FromUserProducer() {
                super(0);
            }
        }
        this.fromUser$delegate = g_2.b(new FromUserProducer());
        final class ViewModelFactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                RoomListFragment roomListFragment = RoomListFragment.this;
                // Read when the factory is produced, so roomType must already have been set by
                // onCreate.
                String str = roomListFragment.roomType;
                return new RoomListViewModel.Factory(str, roomListFragment);
            }

            public ViewModelFactoryProducer() {
                super(0);
            }
        }
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The FragmentProvider makes this fragment the owner of the ViewModelStore, so the view
        // model belongs to this fragment and not to its activity or parent.
        this.roomListViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(RoomListViewModel.class), new RoomListViewModelStoreProducer(fragmentProvider), factoryProducer);
        final class ParentFragmentProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // requireParentFragment throws when this fragment is not nested in another
                // fragment. The search view model therefore lives in the parent's store and is
                // shared with the parent's other children.
                Fragment requireParentFragment = RoomListFragment.this.requireParentFragment();
                return requireParentFragment;
            }

            public ParentFragmentProducer() {
                super(0);
            }
        }
        ParentFragmentProducer parentFragmentProducer = new ParentFragmentProducer();
        // A null factory lets the default factory build SearchViewModel.
        this.searchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(SearchViewModel.class), new SearchViewModelStoreProducer(parentFragmentProducer), null);
        final class BindingProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = RoomListFragment.this.getLayoutInflater().inflate(com.galviza.britenex.R.layout.fragment_room_list, null, false);
                // Id of the first required child view that could not be found.
                int missingId = com.galviza.britenex.R.id.recycle_view;
                // missingId moves forward as each required view is found, so the exception names
                // the first absent view: recycle_view if the list is missing, otherwise
                // swipe_refresh.
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.recycle_view);
                if (recyclerView != null) {
                    missingId = com.galviza.britenex.R.id.swipe_refresh;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.swipe_refresh);
                    if (swipeRefresh != null) {
                        return new FragmentRoomListBinding((FixDragLayout) view, recyclerView, swipeRefresh);
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingProducer() {
                super(0);
            }
        }
        this.binding$delegate = g_2.b(new BindingProducer());
        final class AdapterProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                RoomListFragment roomListFragment = RoomListFragment.this;
                // The adapter reads roomType when it is first produced and is tied to this
                // fragment's lifecycle scope.
                return new RoomInfoListAdapter(roomListFragment.roomType, LifecycleOwnerKt.getLifecycleScope(roomListFragment));
            }

            public AdapterProducer() {
                super(0);
            }
        }
        this.adapter$delegate = g_2.b(new AdapterProducer());
        final class UserIdProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                String string;
                Bundle arguments = RoomListFragment.this.getArguments();
                // Missing arguments or a missing key give an empty string, never null.
                return (arguments == null || (string = arguments.getString("userId", "")) == null) ? "" : string;
            }

            public UserIdProducer() {
                super(0);
            }
        }
        this.userId$delegate = g_2.b(new UserIdProducer());
        this.isFirstLoad = true;
    }

    public final FragmentRoomListBinding getBinding() {
        return (FragmentRoomListBinding) this.binding$delegate.getValue();
    }

    public final RoomInfoListAdapter getAdapter() {
        return (RoomInfoListAdapter) this.adapter$delegate.getValue();
    }

    public final RoomListViewModel getRoomListViewModel() {
        return (RoomListViewModel) this.roomListViewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.roomType = arguments.getString("type");
        }
        // These calls create the view model, so they must come after roomType has been read.
        getRoomListViewModel().setUserList((Boolean) this.fromUser$delegate.getValue());
        getRoomListViewModel().userId = (String) this.userId$delegate.getValue();
        if (Intrinsics.areEqual(this.roomType, "live")) {
            RecyclerView recyclerView = getBinding().recyclerView;
            // Live rooms use two columns, and RoomListSpanSizeLookup lets the footer row span
            // both.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setSpanSizeLookup(new RoomListSpanSizeLookup(this));
            recyclerView.setLayoutManager(gridLayoutManager);
            // Sets 12 dp on the sides, 8 dp on top and nothing at the bottom.
            getBinding().recyclerView.setPadding(AppUtils.dipToPx(12), AppUtils.dipToPx(8), AppUtils.dipToPx(12), 0);
        } else {
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerView recyclerView2 = getBinding().recyclerView;
        RoomInfoListAdapter adapter = getAdapter();
        // The list adapter is wrapped with a PostsLoadStateAdapter footer. For that reason the
        // span lookup counts items on the inner adapter, not on the wrapper.
        recyclerView2.setAdapter(adapter.withLoadStateFooter(new PostsLoadStateAdapter(adapter)));
        // The three collectors start once the lifecycle is at least CREATED and are cancelled
        // together with the lifecycle scope.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> new RoomListScrollToTopCollector(this).collectLoadStates(continuation));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> new RoomListPagingCollector(this).collect(continuation));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> new RoomListLoadStateCollector(this).collect(continuation));
        getBinding().swipeRefresh.setOnRefreshListener(new SwitchingCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        FixDragLayout rootLayout = getBinding().rootLayout;
        return rootLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here keeps _$_findCachedViewById from returning views of a
        // destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onReload(View view) {
        super.onReload(view);
        // A reload from the load-state view triggers a refresh of the adapter's data.
        getAdapter().refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (Intrinsics.areEqual(this.roomType, "search")) {
            // Search gets its own load views with a no-results tip and no swipe refresh. It reacts
            // to the keyword LiveData, observed with the view lifecycle so the observer stops when
            // the view is destroyed.
            setLoadService(LoadSir.beginBuilder().addCallback(new EmptyCallback()).addCallback(new LoadingCallback()).addCallback(new ErrorCallback()).addCallback(new DarkEmptyCallback()).addCallback(new DarkErrorCallback()).build().register(getBinding().recyclerView));
            LoadService loadService = getLoadService();
            String string = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.search_no_results);
            // Falls back to an empty tip when the string is null.
            if (string == null) {
                string = "";
            }
            EmptyCallback.setTips(loadService, string);
            getBinding().swipeRefresh.setEnabled(false);
            ((SearchViewModel) this.searchViewModel.getValue()).keyword.observe(getViewLifecycleOwner(), new ObserverDispatcher2(this));
        } else {
            registerLoadService(getBinding().recyclerView);
        }
        ThreadPoolExecutor executor = RxBus.ioPool;
        RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
        // Each subscription moves delivery to the main thread through MainThreadTransformer and is
        // handed to addDisposable. The two RoomListCallback handlers are told apart by their
        // second argument: 0 for RoomSystemEvent and 1 for LoginEvent.
        mr.f_2 events = rxBus.observeEvents(RoomSystemEvent.class);
        MainThreadTransformer transformer = MainThreadTransformer.INSTANCE;
        mr.f_2 compose = events.a(transformer);
        RoomListCallback roomListCallback = new RoomListCallback(this, 0);
        io.reactivex.functions.Consumer<Throwable> consumer = sr.a_2.e;
        io.reactivex.functions.Action emptyAction = sr.a_2.c;
        RequestMax instance = RequestMax.INSTANCE;
        addDisposable(compose.f(roomListCallback, consumer, emptyAction, instance));
        addDisposable(rxBus.observeEvents(IdEvent.class).a(transformer).f(new EventDispatcher(this), consumer, emptyAction, instance));
        addDisposable(rxBus.observeEvents(LoginEvent.class).a(transformer).f(new RoomListCallback(this, 1), consumer, emptyAction, instance));
    }

    @Override
    public void onVisibleToUserChanged(boolean visible) {
        if (visible) {
            String str = this.roomType;
            if (str == null) {
                str = "";
            }
            // An absent roomType is reported as an empty string.
            ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("home_room_list_show", "", "", "", str), "", "", "", "");
            // The popular list refreshes itself once the remotely configured interval has passed.
            if (System.currentTimeMillis() - getRoomListViewModel().lastRefreshTime > com.google.firebase.remoteconfig.a_2.e().f("room_list_auto_refresh_second") * 1000 && Intrinsics.areEqual(this.roomType, "popular")) {
                // For example, a configured 300 seconds becomes 300,000 ms. A list last refreshed
                // 360,000 ms ago refreshes when it is shown again, and one refreshed 200,000 ms
                // ago does not.
                getAdapter().refresh();
            }
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        // Misses are not cached, so a lookup for an absent id searches the view tree again next
        // time; before the view exists the result is null.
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
