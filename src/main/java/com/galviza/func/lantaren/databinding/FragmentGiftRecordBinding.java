/*
 * Binds a gift-record dialog to its ConstraintLayout root and a ViewPager2 that holds its pages.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentGiftRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final ViewPager2 pager;

    /**
     * Only the root and the pager are kept; both are final and fixed for the life of the binding.
     */
    public FragmentGiftRecordBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView closeImage, @NonNull TextView titleText, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.pager = pager;
    }
}
