/*
 * Click handler that always reports the tab index held in PrefsCache.cacheVersion, whatever view
 * was clicked. It calls onTabReselected when that index differs from currentPosition and
 * onTabSelected when it matches. Without a listener nothing happens.
 */
package com.fentedex.news.widget;

import android.view.View;

import app.util9.PrefsCache;

public class TabClickListener implements View.OnClickListener {

    public final SlidingTabLayout tabLayout;

    public TabClickListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View v) {
        if(tabLayout.currentPosition != PrefsCache.cacheVersion) {
            if(tabLayout.tabSelectListener != null) {
                tabLayout.tabSelectListener.onTabReselected(PrefsCache.cacheVersion);
            }
            return;
        }
        if(tabLayout.tabSelectListener != null) {
            tabLayout.tabSelectListener.onTabSelected(PrefsCache.cacheVersion);
        }
    }
}
