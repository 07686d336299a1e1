/*
 * Binds a tribe list item: rank, logo, name, the new mark, the member count, the admin mark and
 * the arrow.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.widget.CircleImageView;

public final class MoreTribeListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout containerAdmin;

    @NonNull
    public final AppCompatImageView ivArrowRight;

    @NonNull
    public final CircleImageView ivLogo;

    @NonNull
    public final TextView num;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView newPostIndicator;

    public MoreTribeListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout containerAdmin, @NonNull AppCompatImageView ivArrowRight,
            @NonNull CircleImageView ivLogo, @NonNull TextView num, @NonNull TextView tvName,
            @NonNull TextView tvNew, @NonNull TextView tvOrder) {
        this.rootView = rootView;
        this.containerAdmin = containerAdmin;
        this.ivArrowRight = ivArrowRight;
        this.ivLogo = ivLogo;
        this.num = num;
        this.tvName = tvName;
        this.tvNew = tvNew;
        this.tvOrder = tvOrder;
        this.newPostIndicator = tvNew;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
