/*
 * Extends the base web view so that vertical drags and flings are reported through the
 * nested-scrolling protocol, which lets an enclosing scrolling parent take part. onTouchEvent
 * keeps the gesture state in fields: the active pointer and its last Y position, whether the touch
 * still counts as a tap, whether a drag has begun, and a VelocityTracker that exists only between
 * a touch and its up or cancel. Every event is still handed to the base view afterwards, but once
 * the finger has moved it is passed on as a cancel.
 */
package com.fentedex.news.newsdetail.view;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.ViewCompat;

import com.fentedex.news.base.BaseWebView;

public class DetailsWebView extends BaseWebView implements NestedScrollingChild2 {
    public int lastTouchY;
    public int activePointerId;
    public boolean tapPending;
    public boolean isDragging;
    public VelocityTracker velocityTracker;
    public boolean nestedScrollEnabled;

    protected DetailsWebView() {
        super(null,null);
    }

    /**
     * Only a vertical scrollbar is shown, drawn over the content inside the padding.
     */
    @Override
    public void initSettings() {
        super.initSettings();
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker is created lazily on the first event of a gesture and released on up or
        // cancel. Each event is copied so the tracker can be fed after the switch without touching
        // the original.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        MotionEvent vtev = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        vtev.offsetLocation(0,0);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                tapPending = true;
                throw null;
            }

            // A new finger takes over as the tracked pointer, and its position becomes the
            // baseline so the next move does not jump.
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = ev.getActionIndex();
                lastTouchY = (int) (ev.getY(index));
                activePointerId = ev.getPointerId(index);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }

                int y = (int) (ev.getY(pointerIndex));
                int deltaY = lastTouchY - y; //通过移动手指算出了内容页的移动距离
                // deltaY is positive when the finger moves up: lastTouchY 500 and y 480 give 20.
                // Any non-zero movement means the touch is no longer a tap.
                if (Math.abs(deltaY)>0) {
                    tapPending = false;
                }
                if (dispatchNestedPreScroll(0, deltaY, null, null,
                        ViewCompat.TYPE_TOUCH)) {
                    throw null;
                }

                // On the first real movement the parent is told not to intercept, so the rest of
                // the gesture stays with this view.
                if (!isDragging && Math.abs(deltaY) > 0) {

                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    isDragging = true;
                }

                if (isDragging) {
                    throw null;
                }
            } break;

            case MotionEvent.ACTION_POINTER_UP: {
                int pointerIndex = ev.getActionIndex();
                int pointId = ev.getPointerId(pointerIndex);
                // If the lifted finger was the tracked one, the other of the first two pointers
                // takes over. Old velocity samples are discarded because they came from a
                // different finger.
                if (pointId == activePointerId) {
                    int newIndex = pointerIndex == 0 ? 1 : 0;
                    lastTouchY = (int) ev.getY(newIndex);
                    activePointerId = ev.getPointerId(newIndex);
                    if (velocityTracker != null) {
                        velocityTracker.clear();
                    }
                }
                lastTouchY = (int) (ev.getY(ev.findPointerIndex(activePointerId)));
                break;
            }

            case MotionEvent.ACTION_UP: {
                VelocityTracker velocity = velocityTracker;
                velocity.computeCurrentVelocity(1000);

                int initialVelocity = (int) velocity.getYVelocity(activePointerId);

                if (Math.abs(initialVelocity) <= 0) {
                    getScrollX();
                    getScrollY();
                    getScrollRange();
                    throw null;
                }
                // The sign is flipped so that positive means content scrolling down. A fling is
                // allowed unless it pushes past an edge: at scrollY 0 with velocity -300 the first
                // test fails, and at scrollY equal to the range with velocity 300 the second
                // fails.
                initialVelocity = -initialVelocity;
                int scrollY = getScrollY();
                boolean canFling = (scrollY > 0 || initialVelocity > 0)
                        && (scrollY < getScrollRange() || initialVelocity < 0);
                // The parent gets the first chance to consume the fling. Only when it declines is
                // the fling reported with canFling and a non-touch nested scroll started.
                if (!dispatchNestedPreFling(0, initialVelocity)) {
                    dispatchNestedFling(0, initialVelocity, canFling);
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
                    getScrollX();
                    getScrollY();
                    throw null;
                }
                // Gesture state is reset and the tracker released so that the next touch starts
                // fresh.
                activePointerId = -1;
                isDragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                stopNestedScroll(ViewCompat.TYPE_TOUCH);
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (isDragging) {
                    if (getChildCount() > 0) {
                        getScrollX();
                        getScrollY();
                        getScrollRange();
                        throw null;
                    }
                }
                activePointerId = -1;
                isDragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                stopNestedScroll(ViewCompat.TYPE_TOUCH);
                break;
            }
        }
        // Added after the switch, so an up or cancel that already released the tracker adds
        // nothing.
        if (velocityTracker != null) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        // Once movement has cleared tapPending, the base view receives a cancel instead, so its
        // own tap handling does not fire for a drag. Returning true keeps later events of the
        // gesture coming here.
        if (!tapPending) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.onTouchEvent(ev);
        return true;
    }

    /**
     * Scrollable distance is the total content height minus the view height, for example 3000 -
     * 1800 = 1200; it is negative when the content is shorter than the view.
     */
    public int getScrollRange() {
        return computeVerticalScrollRange() - getHeight();
    }

    @Override
    public void computeScroll() {
        throw null;
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        throw null;
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        throw null;
    }

    /**
     * The flag is only stored here and read back by isNestedScrollingEnabled.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollEnabled = enabled;
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollEnabled;
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        throw null;
    }

    @Override
    public void stopNestedScroll(int type) {
        throw null;
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        throw null;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        throw null;
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        @Nullable int[] offsetInWindow, int type) {
        throw null;
    }
}
