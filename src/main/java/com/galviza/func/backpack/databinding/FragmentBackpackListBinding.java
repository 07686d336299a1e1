/*
 * Keeps the views of one backpack list page: a RecyclerView in a SwipeRefreshLayout, a FrameLayout
 * container for an empty state and a ProgressButton, all under a FixDragLayout root.
 */
package com.galviza.func.backpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.britenex.R;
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

    /** The equipment action button (wear, change, take off), the same view as progressButton. */
    @NonNull
    public final ProgressButton actionButton;

    /** What shows or hides the equipment action: the button itself. */
    @NonNull
    public final View actionLayout;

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
        this.actionButton = progressButton;
        this.actionLayout = progressButton;
    }

    /**
     * Returns the FixDragLayout root, the outermost view of this page.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackpackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackpackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_backpack_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackpackListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress_button;
            ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
            if (progressButton == null) {
                break missingId;
            }

            id = R.id.empty_container;
            FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentBackpackListBinding((FixDragLayout) rootView,
                    progressButton, emptyContainer, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
