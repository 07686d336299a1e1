/*
 * Binds a PK card of the explore list: backgrounds, the two hosts, the middle badge and both
 * scores.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class ItemExplorePkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final ImageView bg1;

    @NonNull
    public final ImageView bg2;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final CircleImageView iv1;

    @NonNull
    public final CircleImageView iv2;

    @NonNull
    public final AppCompatImageView mid;

    @NonNull
    public final TextView tvBlueScore;

    @NonNull
    public final TextView tvRedScore;

    public ItemExplorePkBinding(@NonNull ConstraintLayout root, @NonNull ImageView bg,
            @NonNull ImageView bg1, @NonNull ImageView bg2,
            @NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView iv1,
            @NonNull CircleImageView iv2, @NonNull AppCompatImageView mid,
            @NonNull TextView tvBlueScore, @NonNull TextView tvRedScore) {
        this.root = root;
        this.bg = bg;
        this.bg1 = bg1;
        this.bg2 = bg2;
        this.constraintLayout = constraintLayout;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.mid = mid;
        this.tvBlueScore = tvBlueScore;
        this.tvRedScore = tvRedScore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
