/*
 * Binds a detail layout rooted at a ConstraintLayout and exposes a CustomTabLayout and a
 * ViewPager2 as final fields, set once by the constructor.
 */
package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

public final class ActivityWalletDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ViewPager2 viewpager;

    public ActivityWalletDetailBinding(@NonNull ConstraintLayout root, @NonNull CustomTabLayout tabLayout, @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.viewpager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given as root, which ViewBinding callers use as the content
        // view.
        return this.root;
    }
}
