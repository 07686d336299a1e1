/*
 * Binding for one template list item. It holds the root constraint layout, title and subtitle
 * texts, an icon, a thumbnail and an action button, each fixed at construction and exposed as a
 * final field.
 */
package com.news.publication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PostItemViewTemplateListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;


    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * After the root, parameters come as button, icon, thumbnail, title, subtitle, not in field
     * order. Icon and thumbnail share a type, and so do title and subtitle, so swapping either
     * pair compiles but binds the wrong view.
     */
    public PostItemViewTemplateListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView thumbnailImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the rootView given at construction.
        return root;
    }

}
