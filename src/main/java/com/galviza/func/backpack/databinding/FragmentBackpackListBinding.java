/*
 * Keeps the views of one backpack list page: a RecyclerView in a SwipeRefreshLayout, a FrameLayout
 * container for an empty state and a ProgressButton, all under a FixDragLayout root.
 */
package com.galviza.func.backpack.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;
import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentBackpackListBinding implements ViewBinding {
    @NonNull
    public final FixDragLayout rootView;

    @NonNull
    public final ProgressButton progressButton;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Only copies references and performs no lookup, so the views must already belong to the
     * inflated layout.
     */
    public FragmentBackpackListBinding(@NonNull FixDragLayout rootView,
            @NonNull ProgressButton progressButton,
            @NonNull FrameLayout emptyContainer, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.progressButton = progressButton;
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.recycleView = recyclerView;
        this.swipeRefresh = refreshLayout;
    }

    /**
     * Returns the FixDragLayout root, the outermost view of this page.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
