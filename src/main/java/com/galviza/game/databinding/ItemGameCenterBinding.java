/*
 * Holds the views of one game center row under a ConstraintLayout root: an overlay view, a
 * circular cover image and a name label. GameCenterListAdapter builds it after it finds each child
 * by ID.
 */
package com.galviza.game.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class ItemGameCenterBinding implements ViewBinding {
    @NonNull
    public final CircleImageView cover;
    @NonNull
    public final TextView name;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * In GameCenterListAdapter this is the view found under R.id.aa.
     */
    @NonNull
    public final View overlay;

    public ItemGameCenterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull CircleImageView circleImageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.overlay = view;
        this.cover = circleImageView;
        this.name = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
