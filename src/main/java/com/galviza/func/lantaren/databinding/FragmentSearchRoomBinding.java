/*
 * Binds the room search results: one list.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchRoomBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvRoomList;

    public FragmentSearchRoomBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvRoomList) {
        this.rootView = rootView;
        this.rvRoomList = rvRoomList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
