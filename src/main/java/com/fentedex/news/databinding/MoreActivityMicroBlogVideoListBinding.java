/*
 * Binds a ConstraintLayout root with a FrameLayout container and an AppCompatImageView cover,
 * keeping those three in final fields.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MoreActivityMicroBlogVideoListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A FrameLayout, so any children added to it are laid out stacked over one another.
     */
    @NonNull
    public final FrameLayout container;
    /**
     * An AppCompatImageView, so it supports tinting and vector drawables through the AppCompat
     * library.
     */
    @NonNull
    public final AppCompatImageView cover;

    @NonNull
    public final AppCompatImageView ivBack;

    public MoreActivityMicroBlogVideoListBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull FrameLayout container, @NonNull AppCompatImageView cover,
                                                 @NonNull ConstraintLayout clVideoContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.cover = cover;
        this.ivBack = cover;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root ConstraintLayout given at construction.
        return rootView;
    }
}
