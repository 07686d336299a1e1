/*
 * Shows a user list inside a parent search screen, built from a "default" list and a main list.
 * Each list is a paged UserLinkListAdapter with a load-state footer, and a LoadSir state view sits
 * over the loading area. Arguments give userId, roomId, pageType and pageMode; pageType, userId
 * and roomId build this fragment's own UserFriendViewModel. SearchViewModel comes from the parent
 * fragment's store, so the parent's keyword is observed here. The binding is created in onCreate
 * and reused by onCreateView and onViewCreated, where both lists, their collectors and the state
 * views are set up.
 */
package com.melnorix.user.ui.searchFriend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.melnorix.user.databinding.FragmentSendFriendBinding;
import com.melnorix.user.ui.setting.UserLinkListAdapter;
import com.galviza.audiolive.common.base.MultiLogFragment;
import com.galviza.audiolive.common.user.viewholder.SearchViewModel;
import com.galviza.framework.base.FwApp;
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter;
import com.galviza.ui_component.widget.FixDragLayout;

import java.util.Objects;

import friendsearch.AppModule;
import userfriend.InitDefaultAdapterCollector;
import friendsearch.InitListAdapterCollector;
import friendsearch.ListPagingCollector;

import app.home.listeners.LiveDataObserver;

import app.loadstate.DarkEmptyCallback;
import app.loadstate.DarkErrorCallback;
import app.loadstate.EmptyBackgroundCallback;
import app.loadstate.ErrorCallback;
import app.loadstate.LoadingCallback;
import app.loadstate.TipsTransport;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import ps.g_2;

import refresh.TokenCompleteListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;

@Route(path = "/user/UserFriendFragment")
public final class UserFriendFragment extends MultiLogFragment {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * userId and roomId default to "" when absent, so the view model factory never receives null
     * for them.
     */
    public final Lazy userId$delegate = g_2.b(new UserIdProvider());

    public final Lazy roomId$delegate = g_2.b(new RoomIdProvider());

    /**
     * Created on first access and scoped to this fragment's own ViewModelStore through
     * FragmentProvider and UserFriendStoreProducer. It is built by the factory from
     * ViewModelFactoryProvider, so each fragment keeps its own instance rather than sharing one.
     */
    public final kotlin.Lazy userFriendViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            JvmClassMappingKt.getKotlinClass(UserFriendViewModel.class), new UserFriendStoreProducer(new FragmentProvider(this)),
            new ViewModelFactoryProvider());

    public boolean firstLoad = true;
    public final Lazy pageType$delegate = g_2.b(new PageTypeProvider());
    public final Lazy pageMode$delegate = g_2.b(new PageModeProvider());

    public final Lazy binding$delegate = g_2.b(new BindingProvider());

    public final Lazy listAdapter$delegate = g_2.b(new ListAdapterProvider());

    public final Lazy secondListAdapter$delegate = g_2.b(new SecondListAdapterProvider());

    /**
     * Scoped to the parent fragment's store with the default factory, so this fragment gets the
     * same SearchViewModel instance the parent and its other children get from that store.
     * requireParentFragment throws if there is no parent.
     */
    public final kotlin.Lazy searchViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            JvmClassMappingKt.getKotlinClass(SearchViewModel.class), new SearchStoreProducer(new ParentFragmentProvider()), null);

    final class UserIdProvider extends Lambda implements Function0 {
        UserIdProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            Bundle arguments = getArguments();
            String userId = arguments != null ? arguments.getString("userId", "") : null;
            return userId == null ? "" : userId;
        }
    }

    final class RoomIdProvider extends Lambda implements Function0 {
        RoomIdProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            Bundle arguments = getArguments();
            String roomId = arguments == null ? null : arguments.getString("roomId", "");
            return roomId == null ? "" : roomId;
        }
    }

    final class ViewModelFactoryProvider extends Lambda implements Function0 {
        ViewModelFactoryProvider() {
            super(0);
        }

        /**
         * The factory receives pageType, userId, roomId and this fragment; pageType is null when
         * the fragment has no arguments.
         */
        @Override
        public final UserFriendViewModel.Factory invoke() {
            UserFriendViewModel.Factory factory = new UserFriendViewModel.Factory(
                    getPageType(UserFriendFragment.this), (String) userId$delegate.getValue(),
                    (String) roomId$delegate.getValue(), UserFriendFragment.this);
            return factory;
        }
    }

    final class ParentFragmentProvider extends Lambda implements Function0 {
        ParentFragmentProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Fragment fragment = requireParentFragment();
            Intrinsics.checkNotNullExpressionValue(fragment, "requireParentFragment()");
            return fragment;
        }
    }

    /**
     * The main list and the default list get separate result handlers: PickFriendResultHandler
     * here, PickFriendResultRelay for the second adapter.
     */
    final class ListAdapterProvider extends Lambda implements Function0 {
        ListAdapterProvider() {
            super(0);
        }

        @Override
        public final UserLinkListAdapter invoke() {
            return new UserLinkListAdapter(null, new PickFriendResultHandler(UserFriendFragment.this));
        }
    }

    final class SecondListAdapterProvider extends Lambda implements Function0 {
        SecondListAdapterProvider() {
            super(0);
        }

        @Override
        public final UserLinkListAdapter invoke() {
            UserLinkListAdapter adapter = new UserLinkListAdapter(null, new PickFriendResultRelay(UserFriendFragment.this));
            return adapter;
        }
    }

    /**
     * "typeVisitors" is used only when the bundle lacks the key; with no bundle at all the result
     * is null. pageMode below behaves the same way with "modeLight".
     */
    final class PageTypeProvider extends Lambda implements Function0 {
        PageTypeProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            Bundle arguments = getArguments();
            return arguments == null ? null : arguments.getString("pageType", "typeVisitors");
        }
    }

    final class PageModeProvider extends Lambda implements Function0 {
        PageModeProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            Bundle arguments = getArguments();
            return arguments == null ? null : arguments.getString("pageMode", "modeLight");
        }
    }

    /**
     * Binds fragment_send_friend by hand: it inflates the layout without a parent and looks up
     * list, list_default, loading, swipe_refresh and swipe_refresh_default in that order. i always
     * holds the id being looked for, so the thrown NullPointerException names the first missing
     * view. The root must be a FixDragLayout, or the cast fails.
     */
    final class BindingProvider extends Lambda implements Function0 {

        BindingProvider() {
            super(0);
        }

        @Override
        public final FragmentSendFriendBinding invoke() {
            View inflate = LayoutInflater.from(requireContext())
                    .inflate(com.galviza.britenex.R.layout.fragment_send_friend, null, false);
            int i = com.galviza.britenex.R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.list);
            if (list != null) {
                i = com.galviza.britenex.R.id.list_default;
                RecyclerView listDefault = (RecyclerView) ViewBindings.findChildViewById(inflate,
                        com.galviza.britenex.R.id.list_default);
                if (listDefault != null) {
                    i = com.galviza.britenex.R.id.loading;
                    View loading = ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.loading);
                    if (loading != null) {
                        i = com.galviza.britenex.R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate,
                                com.galviza.britenex.R.id.swipe_refresh);
                        if (swipeRefresh != null) {
                            i = com.galviza.britenex.R.id.swipe_refresh_default;
                            SwipeRefreshLayout swipeRefreshDefault = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate,
                                    com.galviza.britenex.R.id.swipe_refresh_default);
                            if (swipeRefreshDefault != null) {
                                return new FragmentSendFriendBinding((FixDragLayout) inflate, list, listDefault,
                                        loading, swipeRefresh, swipeRefreshDefault);
                            }
                        }
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Reads the pageType delegate of the given fragment; ViewModelFactoryProvider calls it with
     * this fragment.
     */
    public static final String getPageType(UserFriendFragment fragment) {
        return (String) fragment.pageType$delegate.getValue();
    }

    public final String getPageMode() {
        return (String) this.pageMode$delegate.getValue();
    }

    public final UserFriendViewModel getViewModel2() {
        return (UserFriendViewModel) this.userFriendViewModel$delegate.getValue();
    }

    public final FragmentSendFriendBinding getBinding() {
        return (FragmentSendFriendBinding) this.binding$delegate.getValue();
    }

    public final UserLinkListAdapter getListAdapter() {
        return (UserLinkListAdapter) this.listAdapter$delegate.getValue();
    }

    public final UserLinkListAdapter getSecondListAdapter() {
        return (UserLinkListAdapter) this.secondListAdapter$delegate.getValue();
    }

    /**
     * getBinding() is first called here, so the layout is inflated during onCreate with the
     * attached context, and onCreateView later returns that same root.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().swipeRefresh.setOnRefreshListener(new TokenCompleteListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return getBinding().rootView;
    }

    /**
     * A reload from the state view refreshes only the main list adapter, not the default list.
     */
    @Override
    public void onReload(View view) {
        getListAdapter().refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets up the default list first and then the main list. Each gets a linear layout, no change
     * animations, the page mode and a footer showing paging load state. Their collectors start in
     * lifecycleScope with launchWhenCreated, which runs them only while the lifecycle is at least
     * CREATED.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Touching the view model here creates it through the factory before any collector starts,
        // and throws if it is null.
        Objects.requireNonNull(getViewModel2());
        getBinding().listDefault.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemAnimator itemAnimator = getBinding().listDefault.getItemAnimator();
        // Turning off change animations stops the item animator from cross-fading a row when only
        // that row is updated.
        SimpleItemAnimator simpleItemAnimator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        UserLinkListAdapter secondAdapter = getSecondListAdapter();
        String pageMode = getPageMode();
        Intrinsics.checkNotNull(pageMode);
        secondAdapter.setMode(pageMode);
        // withLoadStateFooter wraps the adapter in a ConcatAdapter with the PostsLoadStateAdapter
        // as footer, so the RecyclerView holds the combined adapter, not the list adapter itself.
        getBinding().listDefault.setAdapter(getSecondListAdapter().withLoadStateFooter(new PostsLoadStateAdapter(getSecondListAdapter())));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new AppModule(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new InitDefaultAdapterCollector(this, null));

        getBinding().list.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemAnimator itemAnimator2 = getBinding().list.getItemAnimator();
        SimpleItemAnimator simpleItemAnimator2 = itemAnimator2 instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator2 : null;
        if (simpleItemAnimator2 != null) {
            simpleItemAnimator2.setSupportsChangeAnimations(false);
        }
        UserLinkListAdapter listAdapter = getListAdapter();
        String pageMode2 = getPageMode();
        Intrinsics.checkNotNull(pageMode2);
        listAdapter.setMode(pageMode2);
        getBinding().list.setAdapter(getListAdapter().withLoadStateFooter(new PostsLoadStateAdapter(getListAdapter())));

        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ListPagingCollector(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new InitListAdapterCollector(this, null));

        // The state view is registered on the loading view with LoadingCallback as the default, so
        // loading shows first until another callback is chosen.
        setLoadService(LoadSir.beginBuilder()
                .addCallback(new EmptyBackgroundCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new DarkEmptyCallback())
                .addCallback(new DarkErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(getBinding().loading));

        LoadService<?> loadService = getLoadService();
        String noResults = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.search_no_results);
        // The empty state shows the no-results text, or "" if the string is missing.
        loadService.setCallBack(EmptyBackgroundCallback.class, new TipsTransport(noResults == null ? "" : noResults));
        // Both pull-to-refresh layouts are disabled and the main one is hidden (8 is View.GONE),
        // so a pull gesture cannot reach the listener set in onCreate.
        getBinding().swipeRefresh.setEnabled(false);
        getBinding().swipeRefreshDefault.setEnabled(false);
        View view1 = getBinding().swipeRefresh;
        Intrinsics.checkNotNullExpressionValue(view1, "binding.swipeRefresh");
        // The next statement observes the parent's keyword with the view lifecycle owner, so
        // LiveDataObserver is removed when this view is destroyed.
        view1.setVisibility(8);
        ((SearchViewModel) this.searchViewModel$delegate.getValue()).keyword.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
    }
}
