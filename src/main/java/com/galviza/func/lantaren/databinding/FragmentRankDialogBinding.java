/*
 * Binds the rank dialog: tabs, the pager under them, the title and the close button.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

public final class FragmentRankDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentRankDialogBinding(@NonNull ConstraintLayout root, @NonNull CustomTabLayout ctl,
            @NonNull AppCompatImageView ivClose, @NonNull TextView tvTitle,
            @NonNull ViewPager2 vp2) {
        this.root = root;
        this.tabLayout = ctl;
        this.imageView = ivClose;
        this.tvTitle = tvTitle;
        this.viewPager = vp2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
