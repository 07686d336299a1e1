/*
 * Swaps between two tab bars inside a CoordinatorLayout as content scrolls vertically. Once
 * scrolling moves content, the view tagged "tab" is hidden and the view with id tabLayout1 is
 * shown; a downward pull that nothing consumes swaps them back. Only vertical nested scrolls are
 * accepted, and the parent's own scroll handling runs first.
 */
package com.fentedex.news.microblog.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.galviza.britenex.R;

public class TabLayoutBehavior extends AppBarLayout.ScrollingViewBehavior {
    public TabLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        View tabView = coordinatorLayout.findViewWithTag("tab");
        View findViewById = coordinatorLayout.findViewById(R.id.tabLayout1);
        // Scrolls that start from the tagged tab view itself are ignored.
        if (target != tabView) {
            // Example: dyConsumed 30 swaps to tabLayout1. At the top, dyConsumed 0 with
            // dyUnconsumed -20 skips this block and restores the tagged view. 8 and 0 are
            // View.GONE and View.VISIBLE.
            if (dyConsumed != 0 || dyUnconsumed > 0) {
                // The bars are already swapped, so repeated scroll events do nothing.
                if (tabView.getVisibility() == 8) {
                    return;
                }
                tabView.setVisibility(8);
                findViewById.setVisibility(0);
                findViewById.setTranslationY(0.0f);
                // Stores Boolean.FALSE on that view under the key tabLayout1, for any code that
                // reads this keyed tag.
                findViewById.setTag(R.id.tabLayout1, Boolean.FALSE);
                return;
            }
            tabView.setVisibility(0);
            findViewById.setVisibility(8);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, @NonNull View directTargetChild, int axes, int type) {
        // 2 is the vertical scroll-axis flag. Because the test is an exact match, a scroll that
        // reports both axes (value 3) is refused.
        return axes == 2;
    }
}
