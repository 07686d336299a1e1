/*
 * A vertical container whose first child is a header that scrolls away before the scrollable
 * content below it moves: a drag first scrolls the container until the header is gone, then the
 * content takes over; dragging down brings the header back once the content is at its top (asked
 * of the ScrollTopChecker). The content gets the container's full height. The scroll state goes to
 * the StateListener: STATE_TOP with the header fully shown, STATE_SCROLLING in between and
 * STATE_HEADER_HIDDEN with the header gone.
 */
package com.fentedex.news.newsdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class HeaderViewPager extends LinearLayout {
    public static final int STATE_TOP = 0;
    public static final int STATE_SCROLLING = 1;
    public static final int STATE_HEADER_HIDDEN = 2;

    private final ScrollTopChecker topChecker = new ScrollTopChecker();
    private final int touchSlop;
    private OnScrollListener scrollListener;
    private StateListener stateListener;
    private int state = STATE_TOP;
    private float lastY;
    private boolean dragging;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnScrollListener {
    }

    public interface StateListener {
        void onStateChanged(int state);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setScrollStatusListener(StateListener listener) {
        stateListener = listener;
    }

    public void setCurrentScrollableContainer(ScrollTopChecker.ScrollTarget target) {
        topChecker.scrollTarget = target;
    }

    private int maxScroll() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 1) {
            View header = getChildAt(0);
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + header.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                // Up while the header shows, or down while the content is at its top and the
                // header is (partly) hidden: the container scrolls.
                if (Math.abs(dy) > touchSlop && ((dy > 0 && getScrollY() < maxScroll())
                        || (dy < 0 && getScrollY() > 0 && topChecker.isAtTop()))) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, (int) (lastY - ev.getY()));
            lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, maxScroll())));
        int newState = getScrollY() == 0 ? STATE_TOP : getScrollY() >= maxScroll() ? STATE_HEADER_HIDDEN : STATE_SCROLLING;
        if (newState != state) {
            state = newState;
            if (stateListener != null) {
                stateListener.onStateChanged(state);
            }
        }
    }
}
