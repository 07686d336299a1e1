/*
 * Hosts the room type picker: it shows a list screen, feeds RoomTypeListViewModel's room types
 * into RoomTypeListAdapter, and keeps the next button off until a row is picked. The binding, the
 * adapter, the room info argument and the view model are all created lazily on first access, and
 * the view model is scoped to this fragment and built from that argument. A row tap arrives in
 * onRoomTypeSelected, which records selectedRoomType and moves the highlight. createRoom then
 * sends that choice with the room info through ModifyRoomInfoTask and hands the outcome to
 * CreateRoomHandler.
 */
package com.galviza.func.lantaren.ui.setting.type;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.data.GameInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomType;
import com.galviza.func.lantaren.databinding.FragmentRoomTypeListBinding;

import app.cybeza.LoadGameListCoroutine;
import app.cybeza.ModifyRoomInfoTask;
import app.cybeza.RoomTypeObserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.newbie.ViewClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.observer.ObserverDispatcher;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import coroutines.CoroutineBuilders;

import titlebar.TitleBarUtils;

@Route(path = "/LantaRen/RoomTypeListFragment")
public final class RoomTypeListFragment extends Fragment implements RoomTypeListAdapter.OnRoomTypeSelectedListener {

    public final static int REQUEST_CODE = 0;

    /**
     * Emptied in onDestroyView so that no view from the destroyed hierarchy is kept.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final Lazy bindingLazy = LazyKt.lazy(new BindingInflater());
    public final Lazy adapterLazy = LazyKt.lazy(new AdapterFactory());
    public final Lazy roomInfoLazy = LazyKt.lazy(new RoomInfoArgProvider());
    public final Lazy viewModelLazy;
    /**
     * Last row reported by the adapter; createRoom does nothing while it or its id is null.
     */
    public RoomType selectedRoomType;

    public RoomTypeListFragment() {
        final ViewModelFactoryProvider viewModelFactory = new ViewModelFactoryProvider();
        // The store comes from this fragment itself, so the view model lives as long as this
        // fragment and outlasts its view recreations.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(RoomTypeListViewModel.class),
                new ViewModelStoreProvider(new FragmentOwnerProvider(this)),
                viewModelFactory
        );
    }

    public final FragmentRoomTypeListBinding getBinding() {
        return (FragmentRoomTypeListBinding) bindingLazy.getValue();
    }

    public final RoomTypeListAdapter getAdapter() {
        return (RoomTypeListAdapter) adapterLazy.getValue();
    }

    public final RoomInfo getRoomInfo() {
        return (RoomInfo) roomInfoLazy.getValue();
    }

    public final RoomTypeListViewModel getViewModel() {
        return (RoomTypeListViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarUtils.addTitleBar(this, 0, getString(com.galviza.britenex.R.string.type_of_room), false, 5);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindingLazy inflates the binding only once, so every call returns the same root view.
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().recycleView.setAdapter(getAdapter());
        // Observers use the view lifecycle owner, so they stop receiving updates when the view is
        // destroyed and are added again on the next onViewCreated.
        getViewModel().roomTypes.observe(getViewLifecycleOwner(), new RoomTypeObserver(this, 0));
        getViewModel().loading.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        RoomTypeListViewModel viewModel = getViewModel();
        // The game list load runs in the view model scope, so it is tied to the view model rather
        // than to this view.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadGameListCoroutine(viewModel, null), 3, null);
        getViewModel().roomTypeEvents.observe(getViewLifecycleOwner(), new RoomTypeObserver(this, 1));

        // Stays disabled until onRoomTypeSelected runs, so next cannot be pressed before a choice
        // is made.
        getBinding().btnNext.setEnabled(false);
        getBinding().btnNext.setOnClickListener(new ViewClickListener(this));
    }

    @Override
    public void onRoomTypeSelected(int position, RoomType type) {
        selectedRoomType = type;

        getBinding().btnNext.setEnabled(true);

        RoomTypeListAdapter adapter = getAdapter();
        if (type == null) {
            return;
        }

        // Mark the matching item as selected and clear any other selection
        int itemCount = adapter.getItemCount();
        // Matching uses id and gameInfo, the same identity as the adapter's diff. Example: with
        // rows 1 to 4 and row 1 selected, choosing row 3 sets row 3 selected and notifies it, then
        // clears and notifies row 1, while rows 2 and 4 are left alone. The continue keeps the
        // match from being cleared by the check below.
        for (int i = 0; i < itemCount; i++) {
            RoomType item = adapter.getCurrentList().get(i);
            if (Objects.equals(item == null ? null : item.id, type.id)) {
                GameInfo gameInfo = item == null ? null : item.gameInfo;
                if (Objects.equals(gameInfo, type.gameInfo)) {
                    if (item != null) {
                        item.setSelected(true);
                    }
                    adapter.notifyItemChanged(i);
                    continue;
                }
            }
            if (item != null && item.isSelected()) {
                item.setSelected(false);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * The game id and the game settlement type are null when the choice has no gameInfo; open is
     * passed to CreateRoomHandler to decide what follows a success.
     */
    public final void createRoom(boolean open) {
        RoomTypeListViewModel viewModel = getViewModel();
        RoomInfo roomInfo = getRoomInfo();
        RoomType roomType = selectedRoomType;
        Integer roomTypeChoice = roomType == null ? null : roomType.id;
        String gameType = roomType == null || roomType.gameInfo == null ? null : roomType.gameInfo.id;
        String playType = roomType == null || roomType.gameInfo == null ? null : roomType.gameInfo.gameSettlementType;
        CreateRoomHandler handler = new CreateRoomHandler(open, this);

        if (roomInfo == null || roomTypeChoice == null) {
            return;
        }

        // Loading is posted before the task starts, and the task runs on a default scope rather
        // than the view model scope.
        viewModel.loading.postValue(Boolean.TRUE);
        CoroutineBuilders.launch(CoroutineBuilders.defaultScope(), null, null, new ModifyRoomInfoTask(roomInfo, roomTypeChoice, gameType, playType, viewModel, handler, null), 3, null);
    }

    /**
     * Initializer for binding
     */
    private final class BindingInflater extends Lambda<FragmentRoomTypeListBinding> implements Function0<FragmentRoomTypeListBinding> {
        BindingInflater() {
            super(0);
        }

        @Override
        public FragmentRoomTypeListBinding invoke() {
            // getLayoutInflater needs an attached fragment, so the binding must first be read in
            // onCreateView or later.
            return FragmentRoomTypeListBinding.inflate(getLayoutInflater());
        }

    }

    /**
     * Provides room info
     */
    private final class RoomInfoArgProvider extends Lambda<RoomInfo> implements Function0<RoomInfo> {
        RoomInfoArgProvider() {
            super(0);
        }

        @Override
        public RoomInfo invoke() {
            Bundle arguments = getArguments();
            // Returns null when there are no arguments or no ARG_ROOM_INFO entry, and createRoom
            // then does nothing.
            return arguments == null ? null : arguments.getParcelable("ARG_ROOM_INFO");
        }
    }

    /**
     * Provides the view model factory
     */
    private final class ViewModelFactoryProvider extends Lambda<RoomTypeListViewModel.Factory> implements Function0<RoomTypeListViewModel.Factory> {
        ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public RoomTypeListViewModel.Factory invoke() {
            // Runs when the view model is first created, so the arguments must be set before that.
            return new RoomTypeListViewModel.Factory(getRoomInfo());
        }
    }

    /**
     * Create adapter
     */
    private final class AdapterFactory extends Lambda<RoomTypeListAdapter> implements Function0<RoomTypeListAdapter> {
        AdapterFactory() {
            super(0);
        }

        @Override
        public RoomTypeListAdapter invoke() {
            // The fragment is the listener, so row taps come back to onRoomTypeSelected.
            RoomTypeListAdapter adapter = new RoomTypeListAdapter(RoomTypeListFragment.this);
            return adapter;
        }

    }

}
