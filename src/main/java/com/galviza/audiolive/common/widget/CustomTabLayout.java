/*
 * A TabLayout whose tabs carry custom views holding an indicator view and a name text, restyled as
 * the selection moves. The constructor reads selected and unselected colours, an indicator
 * drawable and a show-indicator flag from two styled attribute sets. setupWithPager links the tabs
 * to a ViewPager2 through TabLayoutMediator, registers this view as its own selection listener,
 * and styles the tab already selected. After that, the three listener callbacks keep every tab's
 * look in step with the selection.
 */
package com.galviza.audiolive.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galviza.britenex.R;

import app.core.AttrIds;

import dispatch.CallbackDispatcher;

public class CustomTabLayout extends com.google.android.material.tabs.TabLayout implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    public int selectedColor;
    public int unselectedColor;
    public boolean showIndicator = true;
    public Drawable indicatorDrawable;
    public static final int DEFAULT_FLAG = 0;

    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);


        // tabSelectedTextColor and tabTextColor of attrIdsQuaternary give the selected and unselected
        // colours, and each falls back to 0 when absent.
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.attrIdsQuaternary, 0, R.style.Widget_Design_TabLayout);
        selectedColor = array.getColor(com.google.android.material.R.styleable.TabLayout_tabSelectedTextColor, DEFAULT_FLAG);
        unselectedColor = array.getColor(com.google.android.material.R.styleable.TabLayout_tabTextColor, DEFAULT_FLAG);
        array.recycle();
        // In the second set, position 0 is the indicator drawable and position 1 the
        // show-indicator flag, which defaults to true.
        TypedArray array2 = context.obtainStyledAttributes(attrs, AttrIds.attrIdsSecondary, 0, R.style.Widget_Design_TabLayout);
        indicatorDrawable = array2.getDrawable(0);
        showIndicator = array2.getBoolean(1, true);
        array2.recycle();


    }

    public void setupWithPager(@NonNull ViewPager2 pager, @NonNull String[] tabTitles, boolean isSmoothUpdate) {
        new TabLayoutMediator(this, pager, true, isSmoothUpdate, new CallbackDispatcher(this, tabTitles)).attach();
        // The listener is registered after attach, so only later changes restyle tabs. That is why
        // the next line styles the current tab by hand.
        addOnTabSelectedListener(this);

        updateTabStyle(getTabAt(getSelectedTabPosition()), true);
    }

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        updateTabStyle(tab, true);
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        updateTabStyle(tab, false);
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
        updateTabStyle(tab, true);
    }

    public final void updateTabStyle(@Nullable TabLayout.Tab tab, boolean isSelected) {
        // A custom view must contain both iv_indicator and tv_name, since the lookups below are
        // used without checks.
        if (tab == null || tab.getCustomView() == null) return;
        View indicator = (View) tab.getCustomView().findViewById(com.galviza.britenex.R.id.iv_indicator);
        TextView name = (TextView) tab.getCustomView().findViewById(com.galviza.britenex.R.id.tv_name);
        // Reselection keeps the selected look. Unselection uses GONE, so the hidden indicator
        // takes no layout space.
        indicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        name.setTextAppearance(getContext(), isSelected ? com.galviza.britenex.R.style.tab_home_text_bold : R.style.tab_home_text_normal);
    }
}
