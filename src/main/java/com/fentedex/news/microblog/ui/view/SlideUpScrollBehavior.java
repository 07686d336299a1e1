/*
 * Responds when a vertical nested scroll consumes more than 10 px either way. Forward scrolling
 * slides the child above the top edge and reverse scrolling brings it back to 0, each over 200 ms.
 * The flag is stored on the child itself under R.id.tabLayout1, so it stays with the view rather
 * than with this behavior instance.
 */
package com.fentedex.news.microblog.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.galviza.britenex.R;

/**
 * Hides the child by sliding it up while scrolling; the hidden state is kept in its tag.
 */
public class SlideUpScrollBehavior extends CoordinatorLayout.Behavior<View> {

    public SlideUpScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if (dyConsumed > 10) {
            Object tag = child.getTag(R.id.tabLayout1);
            // Only a tag of true skips hiding; a missing tag counts as shown, so the first forward
            // scroll hides the child.
            if (tag instanceof Boolean && (Boolean) tag) {
                // do nothing
            } else {
                CoordinatorLayout.LayoutParams marginParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                child.animate()
                        .translationY(-child.getHeight() - marginParams.topMargin)
                        .setDuration(200)
                        .setInterpolator(new LinearInterpolator())
                        .start();
                child.setTag(R.id.tabLayout1, true);
            }
        } else {
            if (dyConsumed < -10) {
                Object tag = child.getTag(R.id.tabLayout1);
                // Only a tag of false skips showing. A missing tag still runs the animation to 0,
                // which leaves a resting child where it is and records false.
                if (tag instanceof Boolean && !(Boolean) tag) {
                    // do nothing
                } else {
                    child.animate()
                            .translationY(0)
                            .setDuration(200)
                            .setInterpolator(new LinearInterpolator())
                            .start();
                    child.setTag(R.id.tabLayout1, false);
                }
            }
        }
    }
}
