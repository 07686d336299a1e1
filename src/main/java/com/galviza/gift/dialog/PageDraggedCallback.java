/*
 * Reports a gift page switch ("gift_page_switch") once the user has dragged the gift pager; page
 * selections made before the first drag (the pager's own start) are not reported.
 */
package com.galviza.gift.dialog;

import androidx.viewpager2.widget.ViewPager2;

public final class PageDraggedCallback extends ViewPager2.OnPageChangeCallback {
    public final GiftListFragment fragment;
    public boolean dragging;

    public PageDraggedCallback(GiftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            dragging = true;
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (dragging) {
            fragment.getGiftViewModel().sendReport("gift_page_switch");
        }
    }
}
