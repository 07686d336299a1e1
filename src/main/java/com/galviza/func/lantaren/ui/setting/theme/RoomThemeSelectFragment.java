/*
 * Screen for picking a room theme: it reads the room from its arguments, shows themes in a paged
 * list with pull-to-refresh, and remembers the theme last clicked. The view model, view binding
 * and adapter are lazy values set up in the constructor. The binding is inflated in onCreate,
 * before onCreateView, which only returns the root already built. The view model factory reads
 * roomInfo on first access, so arguments must be parsed before anything asks for the view model.
 * Item clicks come back through onThemeClick, which drives the adapter's selection.
 */
package com.galviza.func.lantaren.ui.setting.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomTheme;
import com.galviza.func.lantaren.databinding.FragmentRoomThemeSelectBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;
import com.galviza.ui_component.widget.ProgressButton;

import app.room.ThemeAdapterSubmitJob;
import app.room.ThemeScrollToTopJob;
import app.room.ThemeLoadStateJob;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import refresh.TokenCompleteListener;

import app.observer.ObserverDispatcher2;

import app.newbie.ViewClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

import titlebar.TitleBarUtils;

@Route(path = "/LantaRen/RoomThemeSelectFragment")
public final class RoomThemeSelectFragment extends BaseFragment implements RoomThemeListAdapter.OnThemeClickListener {

    public final static int DEFAULT_VALUE = 0;
    /**
     * Scoped to this fragment's own ViewModelStore through FragmentOwnerProducer and
     * ViewModelStoreProducer.
     */
    @NotNull
    public final Lazy viewModel;
    /**
     * Inflated once and kept for the fragment's lifetime, so every onCreateView call returns the
     * same root view.
     */
    @NotNull
    public final Lazy binding;
    @NotNull
    public final Lazy adapter;

    /**
     * Read from ARG_ROOM_INFO in onCreate. It stays null when there are no arguments, and the view
     * model factory then receives a null room id.
     */
    public RoomInfo roomInfo;
    /**
     * The last theme clicked; only onThemeClick updates it.
     */
    public RoomTheme selectedTheme;
    /**
     * Backs _$_findCachedViewById, keyed by view id, and is emptied whenever the view is
     * destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onThemeClick(int position, @Nullable RoomTheme item) {
        // Rows still being loaded can report a null theme, and such clicks change nothing.
        if (item == null) {
            return;
        }
        selectedTheme = item;
        // The adapter marks the item with the same id and clears any other, so only one row shows
        // the selected frame.
        getAdapter().findSelected(selectedTheme);
    }

    public RoomThemeSelectFragment() {
        // The fragment names itself as the view model store owner, which gives the view model this
        // fragment's scope rather than the activity's.
        final Function0<Fragment> ownerProducer = new FragmentOwnerProducer(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(RoomThemeSelectViewModel.class),
                new ViewModelStoreProducer(ownerProducer),
                new ViewModelFactoryProvider()
        );

        this.binding = LazyKt.lazy(new BindingInflater());
        this.adapter = LazyKt.lazy(new ListAdapterProvider());
    }

    public final FragmentRoomThemeSelectBinding getBinding() {
        return (FragmentRoomThemeSelectBinding) this.binding.getValue();
    }

    public final RoomThemeListAdapter getAdapter() {
        return (RoomThemeListAdapter) this.adapter.getValue();
    }

    public final RoomThemeSelectViewModel getViewModel() {
        return (RoomThemeSelectViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            roomInfo = args.getParcelable("ARG_ROOM_INFO");
        }
        TitleBarUtils.addTitleBar(this, 0, FwApp.appContext.getString(R.string.theme), false, 5);
        // getBinding() is first used here, so the layout is inflated in onCreate. The adapter,
        // also created on first use, is attached before any view exists.
        this.getBinding().recyclerView.setAdapter(this.getAdapter());

        // launchWhenCreated runs each job once the lifecycle reaches CREATED and suspends it while
        // the lifecycle is below that state. The scope is cancelled when the fragment is
        // destroyed.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ThemeLoadStateJob(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ThemeAdapterSubmitJob(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ThemeScrollToTopJob(this, null));
        this.getBinding().swipeRefresh.setOnRefreshListener(new TokenCompleteListener(this));
    }

    @NonNull
    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Returns the root made in onCreate instead of inflating with the given inflater, so
        // container is never used as a parent here.
        FrameLayout root = this.getBinding().root;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed view hierarchy, so lookups after a new view is created
        // search it afresh.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerLoadService(this.getBinding().recyclerView);

        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and added again with each new view.
        getViewModel().isLoading.observe(
                this.getViewLifecycleOwner(),
                new ObserverDispatcher2(this)
        );

        this.getBinding().confirmButton.setOnClickListener(new ViewClickListener(this));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    @Nullable
    @Override
    public View _$_findCachedViewById(int position) {
        // The argument is a view id despite its name. Only views that are found get cached, so a
        // miss is retried on the next call, and null is returned when the fragment has no view.
        View view = viewCache.get(position);
        if (view == null) {
            View v = getView();
            if (v != null) {
                view = v.findViewById(position);
                if (view != null) {
                    viewCache.put(position, view);
                }
            }
        }
        return view;
    }

    /** Creates the view model factory for the current room, if any. */
    private final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
            implements Function0<ViewModelProvider.Factory> {
        ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            RoomThemeSelectFragment fragment = RoomThemeSelectFragment.this;
            RoomInfo info = fragment.roomInfo;
            // Runs on the first getViewModel() call and uses whatever roomInfo holds at that
            // moment.
            return new RoomThemeSelectViewModel.Factory(info == null ? null : info.roomSystemId, fragment);
        }
    }

    /** Inflates the fragment layout and binds its views by id, reporting the first missing one. */
    private final class BindingInflater extends Lambda<FragmentRoomThemeSelectBinding>
            implements Function0<FragmentRoomThemeSelectBinding> {
        BindingInflater() {
            super(0);
        }

        @Override
        public FragmentRoomThemeSelectBinding invoke() {
            // Inflated without a parent, so layout_ attributes on the root element are not applied
            // at this point.
            View view = RoomThemeSelectFragment.this.getLayoutInflater()
                    .inflate(R.layout.fragment_room_theme_select, null, false);
            int missingId = R.id.btn_next;
            ProgressButton button = ViewBindings.findChildViewById(view, R.id.btn_next);
            if (button != null) {
                missingId = R.id.list;
                RecyclerView list = ViewBindings.findChildViewById(view, R.id.list);
                if (list != null) {
                    missingId = R.id.swipe_refresh;
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                    if (swipeRefresh != null) {
                        missingId = R.id.title_bar;
                        View titleBar = ViewBindings.findChildViewById(view, R.id.title_bar);
                        if (titleBar != null) {
                            // The included title bar is a FrameLayout that serves as both the root
                            // and the field of its own binding.
                            FrameLayout titleBarLayout = (FrameLayout) titleBar;
                            LayoutTitleBarHolderWhiteBinding titleBarBinding =
                                    new LayoutTitleBarHolderWhiteBinding(titleBarLayout, titleBarLayout);
                            // The root is cast to FrameLayout, so the layout's top element must be
                            // one.
                            return new FragmentRoomThemeSelectBinding((FrameLayout) view, button, list, swipeRefresh,
                                    titleBarBinding);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    private final class ListAdapterProvider extends Lambda<RoomThemeListAdapter>
            implements Function0<RoomThemeListAdapter> {
        ListAdapterProvider() {
            super(0);
        }

        @Override
        public RoomThemeListAdapter invoke() {
            // The fragment itself is the click listener, so row clicks reach onThemeClick.
            return new RoomThemeListAdapter(RoomThemeSelectFragment.this);
        }
    }
}
