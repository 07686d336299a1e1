/*
 * A RecyclerView meant to scroll sideways inside a parent that also handles drags. On every
 * touch-down it stops the parent from intercepting. On each move it gives the gesture back only
 * when the list cannot scroll horizontally or the finger is moving mostly vertically beyond the
 * touch slop.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FollowListRecyclerView extends RecyclerView {
    public float lastX;
    public float lastY;
    /**
     * The system's minimum drag distance in pixels for this display, used to ignore jitter.
     */
    public int touchSlop;

    public FollowListRecyclerView(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int actionIndex = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (actionIndex) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture at once so the parent cannot take the first moves before a
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                float offsetX = lastX - x;
                float offsetY = lastY - y;
                float absX = Math.abs(offsetX);
                float absY = Math.abs(offsetY);
                // True if the list can scroll either way; with nothing to scroll sideways, every
                // move is released to the parent.
                if (canScrollHorizontally(-1) || canScrollHorizontally(1)) {

                    // check move direction
                    if (absY > absX && absY > touchSlop) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                // Updated only once the finger has moved beyond the touch slop, so small moves
                // add up instead of being compared one event at a time.
                if (absX > touchSlop || absY > touchSlop) {
                    lastX = x;
                    lastY = y;
                }
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
