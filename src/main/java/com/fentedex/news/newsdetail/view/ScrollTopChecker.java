/*
 * Tells whether the article list on the detail screen is scrolled to its very top. isAtTop reaches
 * the list through scrollTarget, which must be a NewsDetailViewListener, and then tests it
 * according to the kind of view it is.
 */
package com.fentedex.news.newsdetail.view;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.newsdetail.NewsDetailViewListener;

public class ScrollTopChecker {

    public interface ScrollTarget {

    }

    /**
     * Cast to NewsDetailViewListener in isAtTop, so any other implementation throws
     * ClassCastException; null makes isAtTop return false.
     */
    public ScrollTarget scrollTarget;

    public int sdkVersion = Build.VERSION.SDK_INT;

    public boolean isAtTop() {
        RecyclerView view = (scrollTarget == null) ? null : ((NewsDetailViewListener) scrollTarget).activity.detailRecyclerView;
        if (view == null) {
            return false;
        }
        boolean isAtTop = false;

        if ((Object) view instanceof AdapterView) {
            // Adapter-based view (ListView, GridView)
            AdapterView<?> adapterView = (AdapterView<?>) (Object) view;
            final int firstVisiblePosition = adapterView.getFirstVisiblePosition();
            View childAt = adapterView.getChildAt(0);
            // An empty list counts as at top; otherwise the first item must be position 0 with its
            // top edge at 0.
            if (childAt == null) {
                isAtTop = true;
            } else if (firstVisiblePosition == 0 && childAt.getTop() == 0) {
                isAtTop = true;
            }
        } else if ((Object) view instanceof ScrollView) {
            // ScrollView
            ScrollView scrollView = (ScrollView) (Object) view;
            int scrollY = scrollView.getScrollY();
            // Any non-positive scroll offset counts as the top.
            isAtTop = scrollY <= 0;
        } else {
            // RecyclerView based
            RecyclerView recyclerView = view;
            RecyclerView.LayoutManager layoutObject = recyclerView.getLayoutManager();
            // Handles LinearLayoutManager and its subclasses, such as GridLayoutManager; with any
            // other layout manager, the result stays false.
            if (layoutObject instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutObject;
                final int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                View childAt = recyclerView.getChildAt(0);
                // For example, with first visible position 0 but its child's top at -12, the list
                // is 12 pixels down and this returns false.
                if (childAt == null) {
                    isAtTop = true;
                } else if (firstVisiblePosition == 0 && childAt.getTop() == 0) {
                    isAtTop = true;
                }
            }
        }
        return isAtTop;
    }
}
