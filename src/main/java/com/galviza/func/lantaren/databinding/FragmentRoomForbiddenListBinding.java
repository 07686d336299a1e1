/*
 * Binds the room forbidden list: the included title bar and the list under pull-to-refresh.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;

public final class FragmentRoomForbiddenListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final LayoutTitleBarHolderWhiteBinding titleBar;

    public FragmentRoomForbiddenListBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull LayoutTitleBarHolderWhiteBinding titleBar) {
        this.rootLayout = rootLayout;
        this.recyclerView = list;
        this.swipeRefresh = swipeRefresh;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
