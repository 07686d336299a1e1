/*
 * A web view that stops the nearest scrolling container above it from taking over its gestures,
 * then lets that container intercept again at a horizontal edge. A touch down walks up the parent
 * chain with findTouchParent and tells that parent not to intercept. When the page over-scrolls
 * with the horizontal position clamped, interception is allowed again, so a sideways swipe past
 * the content edge can move, for example, a ViewPager.
 */
package com.fentedex.news.fragment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import com.fentedex.news.base.BaseWebView;

import java.util.LinkedHashMap;

public final class PushWebView extends BaseWebView {

    public PushWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap();
    }

    public final ViewParent findTouchParent(View view) {
        ViewParent parent = view.getParent();
        if (parent == null) {
            return parent;
        }
        // Stops at the first pager, list, scroll or grid container. A parent that is not a View,
        // such as the window root, ends the walk and is returned as well. Any other parent is
        // searched one level further up.
        return (parent instanceof ViewPager || (parent instanceof AbsListView) || (parent instanceof ScrollView) || (parent instanceof HorizontalScrollView) || (parent instanceof GridView) || !(parent instanceof View)) ? parent : findTouchParent((View) parent);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // clampedX means the horizontal scroll hit its limit, so the parent may take the rest of
        // the gesture.
        if (clampedX) {
            ViewParent findTouchParent = findTouchParent(this);
            if (findTouchParent != null) {
                findTouchParent.requestDisallowInterceptTouchEvent(false);
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == 0) {
            ViewParent findTouchParent = findTouchParent(this);
            if (findTouchParent != null) {
                findTouchParent.requestDisallowInterceptTouchEvent(true);
            }
        }
        super.onTouchEvent(event);
        // Reports every event as handled whatever the superclass returned, so the rest of the
        // gesture keeps arriving here.
        return true;
    }
}
