/*
 * Keeps references to the views of an activity layout rooted at a ConstraintLayout: a balance
 * TextView, a FrameLayout container, a CustomTabLayout and a ViewPager2. The constructor stores
 * each reference without inflating or checking anything, so all the views must come from one
 * layout that is already inflated.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

public final class ActivityWalletBinding implements ViewBinding {
    /**
     * The fields are final, so a binding points at the same view instances for its whole life.
     */
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final FrameLayout blockProgress;

    public ActivityWalletBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout contentContainer, @NonNull TextView balanceText, @NonNull CustomTabLayout tabLayout, @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.balanceText = balanceText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.blockProgress = contentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
