/*
 * Holds a RecyclerView and a SwipeRefreshLayout under a FrameLayout root that getRoot returns. The
 * views are passed in through the constructor.
 */
package com.galviza.game.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentGameCenterSubBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout rootView;

    /**
     * swipeRefresh and refreshLayout hold the same SwipeRefreshLayout, so either field reaches the
     * one view.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentGameCenterSubBinding(@NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = frameLayout;
        this.list = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.swipeRefresh = swipeRefreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
