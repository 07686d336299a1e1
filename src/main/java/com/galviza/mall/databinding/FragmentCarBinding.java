/*
 * Bundles the list screen's root drag layout with its RecyclerView and SwipeRefreshLayout.
 * MallSubFragment builds it only after finding both children, and returns the root from
 * onCreateView.
 */
package com.galviza.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;

public final class FragmentCarBinding implements ViewBinding {
    @NonNull
    public final FixDragLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final FixDragLayout container;

    public FragmentCarBinding(@NonNull FixDragLayout rootLayout,
                              @NonNull RecyclerView recyclerView,
                              @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.refreshLayout = swipeRefresh;
        this.container = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
