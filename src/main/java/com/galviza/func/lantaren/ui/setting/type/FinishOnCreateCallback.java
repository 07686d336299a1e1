/*
 * Closes the host activity on both onSuccess and onFailed, so the page ends whatever the follow-up
 * request reports; nothing happens when the fragment has no activity.
 */
package com.galviza.func.lantaren.ui.setting.type;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.galviza.func.lantaren.data.RoomInfo;

/**
 * Finishes the host activity whether the request succeeded or failed
 */
public final class FinishOnCreateCallback implements RoomTypeListViewModel.CreateRoomCallback {
    public final RoomTypeListFragment fragment;

    public FinishOnCreateCallback(RoomTypeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull RoomInfo roomInfo) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onFailed() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
