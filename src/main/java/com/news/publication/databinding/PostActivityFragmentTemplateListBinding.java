/*
 * View binding for a template list screen that keeps the root relative layout, the SmartRefresh
 * pull-to-refresh layout and the RecyclerView as final fields.
 */
package com.news.publication.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PostActivityFragmentTemplateListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;


    @NonNull

    public final RecyclerView rvTemplates;

    /**
     * Each kept view is fixed at construction, and the fields are final, so a binding never points
     * at other views later.
     */
    public PostActivityFragmentTemplateListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView emptyImage,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout emptyView) {
        this.root = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;

    
    this.rvTemplates = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same layout that was passed as rootView, which is the view to attach to a
        // parent.
        return root;
    }


}
