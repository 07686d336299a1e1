/*
 * Returning false from dispatchTouchEvent drops every touch event for this layout and all its
 * children. Neither it nor its contents ever react to touch.
 */
package com.galviza.ui_component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 不分发任何touch事件的FrameLayout
 */
public final class NoTouchFrameLayout extends FrameLayout {


    public NoTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
