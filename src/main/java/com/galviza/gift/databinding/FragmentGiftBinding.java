/*
 * A binding for a gift page: a LinearLayoutCompat root that holds a ViewPager2 and a
 * CircleIndicator3. The indicator and the pager are only stored side by side. Connecting the
 * indicator to the pager is up to the code that uses the binding.
 */
package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.ui_component.circleindicator.CircleIndicator3;

public final class FragmentGiftBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final CircleIndicator3 indicator;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * All three views are required and are stored exactly as they are passed in.
     */
    public FragmentGiftBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull CircleIndicator3 indicator,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
