/*
 * Decides what follows a successful room update. When createRoom is true, it launches
 * KickOutCoroutine for the returned room in the view model scope and passes FinishOnCreateCallback
 * to it. Otherwise it finishes the host activity at once, and it skips that step when the fragment
 * has no activity.
 */
package com.galviza.func.lantaren.ui.setting.type;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelKt;

import com.galviza.func.lantaren.data.RoomInfo;

import app.cybeza.KickOutCoroutine;

import coroutines.CoroutineBuilders;

/**
 * On success either closes the page or, when requested, runs the follow-up request first
 */
public final class CreateRoomHandler implements RoomTypeListViewModel.CreateRoomCallback {
    /**
     * Takes the open argument given to RoomTypeListFragment.createRoom.
     */
    public final boolean createRoom;
    public final RoomTypeListFragment fragment;

    public CreateRoomHandler(boolean createRoom, RoomTypeListFragment fragment) {
        this.createRoom = createRoom;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull RoomInfo roomInfo) {
        if (createRoom) {
            RoomTypeListViewModel viewModel = fragment.getViewModel();
            FinishOnCreateCallback callback = new FinishOnCreateCallback(fragment);
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new KickOutCoroutine(roomInfo, callback, null), 3, null);
        } else {
            // Close current page
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onFailed() {

    }
}
