/*
 * View binding for a template list screen that keeps the root relative layout, the SmartRefresh
 * pull-to-refresh layout and the RecyclerView as final fields.
 */
package com.news.publication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.britenex.R;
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

    @NonNull
    public final SmartRefreshLayout refreshTemplateList;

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
        this.refreshTemplateList = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same layout that was passed as rootView, which is the view to attach to a
        // parent.
        return root;
    }

    @NonNull
    public static PostActivityFragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostActivityFragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.post_activity_fragment_template_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostActivityFragmentTemplateListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_empty;
            AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.refresh_template_list;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_templates;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            return new PostActivityFragmentTemplateListBinding((RelativeLayout) rootView,
                    emptyImage, refreshLayout, recyclerView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
