/*
 * Binds a history screen: a RecyclerView of entries and a SwipeRefreshLayout, with a
 * ConstraintLayout root that getRoot returns.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final RecyclerView historyList;

    /**
     * Kept apart from historyList, so refresh state can be driven without touching the list
     * itself.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentHistoryBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView historyList, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;

        this.historyList = historyList;
        this.refreshLayout = refreshLayout;
    }
}
