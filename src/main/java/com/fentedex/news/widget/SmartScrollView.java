/*
 * Shares vertical drags with its grandparent view: it stops the grandparent from intercepting
 * while it can still scroll in the drag direction. It hands control back at its top or bottom
 * edge, or when the finger lifts.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SmartScrollView extends ScrollView {

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public float touchStartY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                touchStartY = ev.getY();
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                float diffY = ev.getY() - touchStartY;
                if (diffY > 0) {//手势下滑
                    getParent().getParent().requestDisallowInterceptTouchEvent(getScrollY() != 0);
                } else if (diffY < 0) {//手势上滑
                    // At the bottom the content height equals scroll plus view height, for example
                    // 2000 = 1200 + 800, so interception is allowed again.
                    getParent().getParent().requestDisallowInterceptTouchEvent(getChildAt(0).getMeasuredHeight() != getScrollY() + getHeight());
                }
                break;

            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;

        }

        return super.dispatchTouchEvent(ev);
    }

}
