/*
 * Binding for a live preview screen. It holds the root constraint layout, a title, a cover image,
 * a status text and a player surface view from the imported video engine library, all as final
 * fields, and getRoot returns the root.
 */
package com.news.publication.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaveren.sxvideoengine.SXPlayerSurfaceView;

public final class PostFragmentRealtimePreviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SXPlayerSurfaceView surfaceView;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView coverImage;


    @NonNull

    public final AppCompatTextView tempName;


    @NonNull

    public final AppCompatImageView ivClose;


    @NonNull

    public final AppCompatTextView btnNext;

    /**
     * Views arrive as root, title, cover, surface, status, which is not the field order. Title and
     * status are both AppCompatTextView, so swapping them compiles but binds the wrong text.
     */
    public PostFragmentRealtimePreviewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView coverImage,
            @NonNull SXPlayerSurfaceView playerSurface,
            @NonNull AppCompatTextView statusText,
            @NonNull RelativeLayout emptyView) {

        this.root = rootView;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.surfaceView = playerSurface;
        this.statusText = statusText;

    
    this.tempName = statusText;

    
    this.ivClose = coverImage;

    
    this.btnNext = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the rootView given at construction, so it is never replaced afterwards.
        return root;
    }


}
