/*
 * Has the same shape as the gift page binding, but with a ConstraintLayout root and one extra
 * view, prop. Every constructor argument is stored, so each field maps to exactly one view in the
 * layout, and getRoot returns the root.
 */
package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.ui_component.circleindicator.CircleIndicator3;

public final class FragmentGiftEquipmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleIndicator3 indicator;

    /**
     * Typed only as View, so callers must cast it to use anything beyond the base View methods.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentGiftEquipmentBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CircleIndicator3 indicator,
            @NonNull View prop,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.indicator = indicator;
        this.divider = prop;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
