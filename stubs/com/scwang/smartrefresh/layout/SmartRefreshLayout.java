/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves,
 * over the served 2.x SmartRefreshLayout, with the short names that the app's code gives its
 * members: o (setEnableLoadMore), z (setOnLoadMoreListener) and A (setOnRefreshLoadMoreListener)
 * also keep B in step, and u sets the header or notifies a state. The fields
 * j0 (the refresh listener) and B (load more on) are read when the user pulls; G0 and H0 follow
 * the state and vice state, F0 moves the spinner and sets the state, N0 is the content view and
 * q0 the header height. p / showTip finish a refresh and show a tip bar under the header for a
 * moment; hideTip hides it.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {
    private static final long TIP_MS = 2000;

    /** The refresh listener. */
    public com.scwang.smart.refresh.layout.listener.OnRefreshListener j0;
    /** Load more on. */
    public boolean B;
    public boolean H;
    public boolean M;
    /** The state and the vice state. */
    public RefreshState G0 = RefreshState.None;
    public RefreshState H0 = RefreshState.None;
    /** Moves the spinner and sets the state. */
    public final k_2 F0 = new k_2();
    /** The spinner's offset, the header's height and the last touch x. */
    public int b;
    public int q0;
    public float j;
    /** The content view. */
    public View N0;
    public ValueAnimator U0;
    public ValueAnimator P0;

    private TextView tip;
    private final Runnable hideTip = this::hideTip;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        B = mEnableLoadMore;
        super.setOnRefreshListener(layout -> {
            if (j0 != null) {
                j0.onRefresh(layout);
            }
        });
    }

    /** The spinner and state of the 2.x layout, under the short names. */
    public final class k_2 {
        public void b(int spinner, boolean isDragging) {
            mKernel.moveSpinner(spinner, isDragging);
            b = spinner;
        }

        public void c(RefreshState state) {
            mKernel.setState(state);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        N0 = mRefreshContent != null ? mRefreshContent.getView() : null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        q0 = mHeaderHeight;
        if (N0 == null && mRefreshContent != null) {
            N0 = mRefreshContent.getView();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mEnableLoadMore = B;
            j = e.getX();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void notifyStateChanged(RefreshState state) {
        super.notifyStateChanged(state);
        G0 = state;
        b = mSpinner;
    }

    @Override
    public void setViceState(RefreshState state) {
        super.setViceState(state);
        H0 = state;
    }

    /** Load more on or off (kept in B, which the pull reads). */
    public com.scwang.smart.refresh.layout.api.RefreshLayout o(boolean enabled) {
        setEnableLoadMore(enabled);
        B = enabled;
        return this;
    }

    public com.scwang.smart.refresh.layout.api.RefreshLayout z(OnLoadMoreListener listener) {
        setOnLoadMoreListener(listener);
        B = mEnableLoadMore;
        return this;
    }

    public com.scwang.smart.refresh.layout.api.RefreshLayout A(OnRefreshLoadMoreListener listener) {
        super.setOnRefreshLoadMoreListener(listener);
        j0 = null;
        B = mEnableLoadMore;
        return this;
    }

    public void u(RefreshHeader header) {
        setRefreshHeader(header);
    }

    public void u(RefreshState state) {
        notifyStateChanged(state);
    }

    /** Ends the refresh and shows the tip (icon, text, background) under the header for a moment. */
    public void p(boolean success, Drawable icon, String text, Drawable background) {
        finishRefresh(success);
        if (tip == null) {
            tip = new TextView(getContext());
            tip.setGravity(Gravity.CENTER);
            tip.setTextColor(0xFFFFFFFF);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            tip.setPadding(padding, padding, padding, padding);
            tip.setCompoundDrawablePadding(padding);
            addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        tip.setText(text);
        tip.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        tip.setBackground(background);
        tip.setVisibility(VISIBLE);
        tip.bringToFront();
        removeCallbacks(hideTip);
        postDelayed(hideTip, TIP_MS);
    }

    public void showTip(Boolean success, Drawable icon, String text, Drawable background) {
        p(success != null && success, icon, text, background);
    }

    public void hideTip() {
        removeCallbacks(hideTip);
        if (tip != null) {
            tip.setVisibility(GONE);
        }
    }
}
