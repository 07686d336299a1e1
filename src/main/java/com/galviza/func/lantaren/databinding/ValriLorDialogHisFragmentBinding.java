/*
 * Holds a lucky-pan history dialog's ConstraintLayout root, a back icon and a ViewPager2. All of
 * them are supplied through the constructor, since no bind method exists here. getRoot exposes the
 * root to ViewBinding callers.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ValriLorDialogHisFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final ViewPager2 viewPager;

    // sweetCoins and title are accepted but not kept
    @NonNull
    public final ConstraintLayout root;

    public ValriLorDialogHisFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backIcon, @NonNull TextView sweetCoins,
            @NonNull TextView title, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        // viewPager is the fifth constructor argument and comes after the two TextViews, so
        // argument order must match exactly.
        this.viewPager = viewPager;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
