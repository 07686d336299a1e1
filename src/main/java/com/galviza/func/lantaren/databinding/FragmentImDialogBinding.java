/*
 * Binds a dialog with a ConstraintLayout root, a close image and a ViewPager2. The constructor
 * sets them once, so code can wire the close action and the pager directly.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentImDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * The close button reference; it never changes after construction.
     */
    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ViewPager2 vp2;

    @NonNull
    public final AppCompatImageView ivClose;

    public FragmentImDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView closeImage, @NonNull TextView titleText, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;

        this.closeImage = closeImage;
        this.pager = pager;
        this.vp2 = pager;
        this.ivClose = closeImage;
    }
}
