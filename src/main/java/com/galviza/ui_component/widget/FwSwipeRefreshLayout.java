/*
 * Swipe-to-refresh container that keeps vertical gestures for itself and hands mostly horizontal
 * ones back to its parent. dispatchTouchEvent adjusts whether the parent may intercept, then
 * passes every event on to SwipeRefreshLayout unchanged.
 */
package com.galviza.ui_component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FwSwipeRefreshLayout extends SwipeRefreshLayout {

    public int downX;
    public int downY;
    public boolean dragging;
    public final int touchSlop;

    public FwSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        this.dragging = false;
                    }
                } else {
                    int x = (int) ev.getX();
                    int y = (int) ev.getY();
                    int abs = Math.abs(x - this.downX);
                    int abs2 = Math.abs(y - this.downY);
                    // A move that is more vertical than horizontal and longer than touchSlop marks
                    // a drag. Otherwise, if no drag has started, the parent is allowed to
                    // intercept, for example a horizontal swipe.
                    if (abs2 > abs && abs2 > this.touchSlop) {
                        this.dragging = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (!this.dragging) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
                this.dragging = false;
            }
        } else {
            this.downX = (int) ev.getX();
            this.downY = (int) ev.getY();
            // On down, interception is blocked at once, so the parent cannot take the gesture
            // before its direction is known.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
