/*
 * View binding for a preview-and-play screen that holds a root frame, a RecyclerView, and a left
 * and a right frame, all supplied by the caller and exposed as final fields.
 */
package com.news.publication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class PostActivityTemplatePreviewPlayBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout leftFrame;


    @NonNull

    public final RecyclerView rvPreview;

    /**
     * The argument order is root, left, right, list. Left and right are both FrameLayout, so
     * swapping them still compiles but binds the wrong frame.
     */
    public PostActivityTemplatePreviewPlayBinding(
            @NonNull FrameLayout mRoot,
            @NonNull FrameLayout leftFrame,
            @NonNull FrameLayout rightFrame,
            @NonNull RecyclerView recyclerView) {
        root = mRoot;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.recyclerView = recyclerView;

    
    this.rvPreview = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }


    @NonNull

    public static PostActivityTemplatePreviewPlayBinding inflate(@NonNull LayoutInflater inflater) {

    
    return inflate(inflater, null, false);

    }


    @NonNull

    public static PostActivityTemplatePreviewPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

    
    
    boolean attachToParent) {

    
    View root = inflater.inflate(R.layout.post_activity_template_preview_play, parent, false);

    
    if (attachToParent) {

    
    
    parent.addView(root);

    
    }

    
    return bind(root);

    }


    @NonNull

    public static PostActivityTemplatePreviewPlayBinding bind(@NonNull View rootView) {

    
    int id;

    
    missingId: {

    
    
    id = R.id.left_frame;

    
    
    FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);

    
    
    if (leftFrame == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.right_frame;

    
    
    FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);

    
    
    if (rightFrame == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.rv_preview;

    
    
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);

    
    
    if (recyclerView == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    return new PostActivityTemplatePreviewPlayBinding((FrameLayout) rootView, leftFrame, rightFrame, recyclerView);

    
    }

    
    String missingId = rootView.getResources().getResourceName(id);

    
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
