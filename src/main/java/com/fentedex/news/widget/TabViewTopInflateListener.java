/*
 * Completes asynchronous inflation of a TabViewTop. It adds the layout, binds the logo image and
 * marks it inflated, then applies the logo and selection stored while inflation was pending.
 */
package com.fentedex.news.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.galviza.britenex.R;

public class TabViewTopInflateListener implements AsyncLayoutInflater.OnInflateFinishedListener {

    public final TabViewTop tabViewTop;


    public TabViewTopInflateListener(TabViewTop tabViewTop) {
        this.tabViewTop = tabViewTop;
    }


    @Override
    public void onInflateFinished(@NonNull View view, int resId, @Nullable ViewGroup parent) {
        tabViewTop.addView(view);
        tabViewTop.logoImage = tabViewTop.findViewById(R.id.tab_logo);
        // Needed before the two setters so they reach the views instead of only storing values.
        tabViewTop.inflated = true;
        tabViewTop.setLogo(tabViewTop.logoRes);
        tabViewTop.setSelect(tabViewTop.selected);
    }
}
