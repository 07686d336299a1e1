/*
 * Binds a list screen whose root is a FixDragLayout, with a RecyclerView for content and a
 * SwipeRefreshLayout for pull-to-refresh, all set once in the constructor.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;

public final class FragmentExploreBinding implements ViewBinding {
    @NonNull
    public final FixDragLayout dragLayout;

    /**
     * Returns dragLayout, so the drag container, not the refresh layout, is the view a host
     * attaches.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.dragLayout;
    }

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentExploreBinding(@NonNull FixDragLayout dragLayout, @NonNull RecyclerView contentList, @NonNull SwipeRefreshLayout refreshLayout) {
        this.dragLayout = dragLayout;

        this.contentList = contentList;
        this.refreshLayout = refreshLayout;
    }
}
