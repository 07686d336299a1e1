/*
 * Binds a lucky pan settings dialog with a tab strip, a close image, a divider and a ViewPager2,
 * under a ConstraintLayout root. The tab layout and the pager are kept side by side so that tabs
 * and pages can be linked after construction.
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

public final class FragmentValriLorSettingDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final AppCompatImageView closeImage;

    /**
     * Typed as a plain View, so only View methods such as setting visibility are available without
     * a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ConstraintLayout root;

    public FragmentValriLorSettingDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull CustomTabLayout tabLayout, @NonNull AppCompatImageView closeImage, @NonNull TextView titleText, @NonNull View dividerView, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;

        this.closeImage = closeImage;
        this.dividerView = dividerView;
        this.pager = pager;
        this.root = rootLayout;
    }
}
