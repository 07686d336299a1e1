/*
 * Binds the room edit list: the included title bar and the list.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;

public final class FragmentRoomEditListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final LayoutTitleBarHolderWhiteBinding titleBar;

    public FragmentRoomEditListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycleView, @NonNull LayoutTitleBarHolderWhiteBinding titleBar) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
