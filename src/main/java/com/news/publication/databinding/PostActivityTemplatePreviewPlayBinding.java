/*
 * View binding for a preview-and-play screen that holds a root frame, a RecyclerView, and a left
 * and a right frame, all supplied by the caller and exposed as final fields.
 */
package com.news.publication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PostActivityTemplatePreviewPlayBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout leftFrame;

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
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
