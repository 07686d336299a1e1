/*
 * Slides its child off the bottom edge while vertical nested scrolling moves content forward, and
 * brings it back when scrolling reverses. The hidden field records the current position, so each
 * 200 ms linear animation starts only when the state changes, not on every scroll event.
 */
package com.fentedex.news.microblog.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class FabScrollBehavior extends CoordinatorLayout.Behavior<View> {

    public boolean hidden = false;

    public FabScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only vertical nested scrolls are followed; horizontal ones never reach onNestedScroll
        // here.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Consumed distances between -10 and 10 px are ignored, so small jitters leave the child
        // where it is.
        if (dyConsumed > 10) {
            if (!hidden) {
                CoordinatorLayout.LayoutParams marginParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                // Moves by height plus bottom margin; e.g. a 56 px view with a 16 px margin moves
                // 72 px, fully past its resting edge.
                child.animate()
                        .translationY(child.getHeight() + marginParams.bottomMargin)
                        .setDuration(200)
                        .setInterpolator(new LinearInterpolator())
                        .start();
                hidden = true;
            }
        } else {
            if (dyConsumed < -10) {
                if (hidden) {
                    child.animate()
                            .translationY(0)
                            .setDuration(200)
                            .setInterpolator(new LinearInterpolator())
                            .start();
                    hidden = false;
                }
            }
        }
    }
}
