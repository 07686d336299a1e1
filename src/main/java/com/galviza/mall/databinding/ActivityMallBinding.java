/*
 * Holds typed references to the views of the mall screen layout, so callers reach each view
 * through a field instead of looking it up by ID. The constructor stores the views once, and
 * getRoot returns the top-level ConstraintLayout, which is the view to set as content.
 */
package com.galviza.mall.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

public final class ActivityMallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View spacerView;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * All fields are final, so a binding always points at the views given here; inflating the
     * layout again needs a new binding.
     */
    public ActivityMallBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull View spacerView,
                               @NonNull TextView titleText,
                               @NonNull ProgressBar progressBar,
                               @NonNull CustomTabLayout tabLayout,
                               @NonNull LayoutTitleBarHolderBinding titleBar,
                               @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.spacerView = spacerView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
