/*
 * Binds a lucky pan entry view: a ConstraintLayout root with a circular avatar and an entry image,
 * both stored once by the constructor.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

public final class FragmentValriLorEnterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final CircleImageView avatarImage;

    /**
     * Separate from avatarImage, so the two images can be set or hidden independently.
     */
    @NonNull
    public final AppCompatImageView ivTurntable;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ConstraintLayout enterLayout;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView gameIcon;

    @NonNull
    public final View enterView;

    @NonNull
    public final View loadingView;

    public FragmentValriLorEnterBinding(@NonNull ConstraintLayout rootLayout, @NonNull CircleImageView avatarImage, @NonNull AppCompatImageView enterImage) {
        this.rootLayout = rootLayout;

        this.avatarImage = avatarImage;
        this.ivTurntable = enterImage;
        this.ivAvatar = avatarImage;
        this.enterLayout = rootLayout;
        this.root = rootLayout;
        this.container = rootLayout;
        this.gameIcon = enterImage;
        this.enterView = rootLayout.findViewById(R.id.enter_view);
        this.loadingView = rootLayout.findViewById(R.id.loading_view);
    }
}
