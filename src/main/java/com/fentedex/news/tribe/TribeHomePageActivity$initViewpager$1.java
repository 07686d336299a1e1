/*
 * Sends a button_click analytics event whenever the tribe page's tab changes, naming the event by
 * page index.
 */
package com.fentedex.news.tribe;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import app.click3.ReportSender;

/**
 * fragment Tab 切换监听
 */
public final class TribeHomePageActivity$initViewpager$1 implements ViewPager.OnPageChangeListener {
    public final TribeHomePageActivity activity;

    public TribeHomePageActivity$initViewpager$1(TribeHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Index 0 is hot, 1 latest and 2 about; any higher index, such as the extra config tab at
        // 3, uses "tribe_page_dispose", so the name is never empty.
        String eventName = (i == 0) ?
                "tribe_page_hot" : (i == 1) ? "tribe_page_latest" : (i == 2) ? "tribe_page_about" : "tribe_page_dispose";
        if (!TextUtils.isEmpty(eventName)) {
            ReportSender.sendReport("button_click", eventName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
