/*
 * Binds the room theme page: the included title bar, the theme list under pull-to-refresh and
 * the confirm button.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;
import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentRoomThemeSelectBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ProgressButton confirmButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final LayoutTitleBarHolderWhiteBinding titleBar;

    public FragmentRoomThemeSelectBinding(@NonNull FrameLayout root, @NonNull ProgressButton button,
            @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull LayoutTitleBarHolderWhiteBinding titleBar) {
        this.root = root;
        this.confirmButton = button;
        this.recyclerView = list;
        this.swipeRefresh = swipeRefresh;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
