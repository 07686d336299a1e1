/*
 * Routes touch gestures between a scrollable first child and the nearest ViewPager2 ancestor. It
 * does this by turning the parent's disallow-intercept flag on and off. If the child can scroll
 * along the pager's axis, the host claims the gesture on ACTION_DOWN. On each ACTION_MOVE it
 * releases the gesture when the motion runs across the pager's axis or past the child's scroll
 * edge. It never intercepts events itself.
 */
package com.galviza.ui_component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 宿主容器解决手势冲突
 * 子View沿父ViewPager2方向可滑动时，宿主容器根据手势方向决定父布局是否拦截其事件
 */
public final class NestedScrollableHost extends FrameLayout {


    /**
     * Scaled system touch slop in pixels. Moves below it on both scaled axes leave the last
     * disallow decision in place.
     */
    public int touchSlop;

    /**
     * Coordinates recorded on ACTION_DOWN. Later move deltas are measured from them, so a move
     * without a preceding down uses stale values.
     */
    public float touchDownX;


    public float touchDownY;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    /**
     * Only the first child is checked. With no children every canScroll returns false and the host
     * leaves events alone.
     */
    private View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    /**
     * Climbs the hierarchy until it finds a ViewPager2 or reaches a parent that is not a View. It
     * returns null in the second case, which disables all handling.
     */
    private ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        Object v = parent instanceof View ? (View) parent : null;
        while (v != null && !(v instanceof ViewPager2)) {
            ViewParent vp = ((View) v).getParent();
            v = vp instanceof View ? (View) vp : null;
        }
        return v instanceof ViewPager2 ? (ViewPager2) v : null;
    }

    /**
     * Turns a finger delta into a scroll direction by negating its sign. For example, a delta of
     * 30 (finger moving right or down) asks whether the child can scroll toward -1, meaning left
     * or up. A zero delta asks about direction 0. Orientations other than 0 or 1 throw.
     */
    public final boolean canScroll(int orientation, float delta) {
        int direction = -(int) Math.signum(delta);
        switch (orientation) {
            case 0://ViewPager2.ORIENTATION_HORIZONTAL
                View child = getChild();
                return child != null && (child.canScrollHorizontally(direction));
            case 1://ViewPager2.ORIENTATION_VERTICAL
                child = getChild();
                return child != null && (child.canScrollVertically(direction));
            default:
                throw new IllegalArgumentException();
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        /*
        * 父布局可能是Horizontal(0) or Vertical(1)
        *
        *
        * */
        ViewPager2 parentViewPager = getParentViewPager();
        // The pager is looked up again on every event rather than cached.
        Integer orientation = parentViewPager == null ? null : parentViewPager.getOrientation();

        if (orientation != null) {
            int orientationInt=orientation;
            //父是ViewPager2
            if (!canScroll(orientationInt, -1f) && !canScroll(orientationInt, 1f)) {
                //子不可滑动，父可滑动
            } else {
                //子可滑动
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Claims the gesture as soon as it starts, before its direction is known. The
                    // request passes up through the parents to the pager.
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Signed offsets from the down point. Their signs later pick the scroll
                    // direction.
                    final float dx = event.getX() - touchDownX;
                    final float dy = event.getY() - touchDownY;

                    boolean isVpHorizontal = orientationInt == ViewPager2.ORIENTATION_HORIZONTAL;

                    // 沿ViewPager2方向的位移按一半计算
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
                    // Example with a horizontal pager: dx 40 and dy 25 scale to 20 and 25. The
                    // vertical component then dominates.
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);
                    // With slop 8 and a horizontal pager, |dx| must exceed 16 or |dy| must exceed
                    // 8 before anything changes.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // True when the dominant scaled axis is perpendicular to the pager.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            //手势与ViewPager2方向垂直，让父拦截
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            // child 可以滑动
                            if (canScroll(orientationInt, isVpHorizontal ? dx : dy)) {
                                // Because it uses the signed delta along the pager axis, the child
                                // keeps the gesture only while it can still scroll the way the
                                // finger moves. At its edge the pager takes over.
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                // 不可滑动，父可滑动，让父拦截
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }
        // Always returns FrameLayout's own decision. This view only steers its ancestors through
        // the disallow flag.
        return super.onInterceptTouchEvent(event);
    }
}
