/*
 * Holds the views of a blocked list screen: a FixDragLayout root containing a SwipeRefreshLayout
 * and a RecyclerView. getRoot returns the root.
 */
package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;

public final class FragmentBlockedBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final FixDragLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Nothing is looked up here; the caller must pass views already found in the layout.
     */
    public FragmentBlockedBinding(@NonNull FixDragLayout rootView, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = refreshLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
