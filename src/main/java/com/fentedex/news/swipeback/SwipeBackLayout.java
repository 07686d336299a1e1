/*
 * Wraps an activity's content so that dragging it away closes the activity: from the left edge to
 * the right (direction 1), from the right edge to the left (2, for right-to-left layouts), or
 * downwards (4). A drag past a third of the page, or a fling, finishes the activity; a shorter one
 * puts the content back. AppUtilHolder puts the layout into the window and scales the activity
 * below it; the gesture waits until the activity's enter animation is over (animatingEnter).
 */
package com.fentedex.news.swipeback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeBackLayout extends FrameLayout {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_DOWN = 4;

    public Activity activity;
    public View contentView;
    @Nullable
    public View previousChild;
    public boolean animatePreviousChild;
    public int direction = DIRECTION_LEFT;
    public int translationOffset;
    public boolean gestureEnabled = true;
    public boolean swiping;
    public boolean animatingEnter = true;
    public boolean finishing;
    public final ViewDragHelper dragHelper;

    public SwipeBackLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        applyEdges();
    }

    public void setEnableGesture(boolean enable) {
        gestureEnabled = enable;
    }

    public void setDirectionMode(int direction) {
        this.direction = direction;
        applyEdges();
    }

    public void applyEdges() {
        if (direction == DIRECTION_LEFT) {
            dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        } else if (direction == DIRECTION_RIGHT) {
            dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_RIGHT);
        } else {
            dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_TOP);
        }
    }

    public boolean canDrag() {
        return gestureEnabled && !animatingEnter && !finishing && contentView != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            return super.onInterceptTouchEvent(ev);
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag()) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (finishing && activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    public class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == contentView;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (direction == DIRECTION_LEFT) {
                return Math.max(0, Math.min(left, getWidth()));
            }
            if (direction == DIRECTION_RIGHT) {
                return Math.min(0, Math.max(left, -getWidth()));
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return direction == DIRECTION_DOWN ? Math.max(0, Math.min(top, getHeight())) : 0;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return direction == DIRECTION_DOWN ? 0 : getWidth();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return direction == DIRECTION_DOWN ? getHeight() : 0;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            dragHelper.captureChildView(contentView, pointerId);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            swiping = state != ViewDragHelper.STATE_IDLE;
        }

        @Override
        public void onViewReleased(@NonNull View child, float xvel, float yvel) {
            int left = 0;
            int top = 0;
            if (direction == DIRECTION_DOWN) {
                finishing = child.getTop() > getHeight() / 3 || yvel > dragHelper.getMinVelocity() * 8;
                top = finishing ? getHeight() : 0;
            } else {
                float velocity = direction == DIRECTION_LEFT ? xvel : -xvel;
                finishing = Math.abs(child.getLeft()) > getWidth() / 3 || velocity > dragHelper.getMinVelocity() * 8;
                left = finishing ? (direction == DIRECTION_LEFT ? getWidth() : -getWidth()) : 0;
            }
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }
    }
}
