/*
 * Frame layout that protects a drag along one axis by telling its parent not to intercept touches
 * once that drag is recognised. The axis comes from a styled attribute: 0 is horizontal and
 * VERTICAL (1) is vertical. onInterceptTouchEvent makes the decision but always returns the
 * superclass result, so this layout only steers its parent and never takes events itself.
 */
package com.galviza.ui_component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.ui.styleables.ThemeAttrs;

public final class FixDragLayout extends FrameLayout {

    public final int VERTICAL;
    public float downX;
    public float downY;
    public boolean dragging;
    public int orientation;
    public final int touchSlop;

    public FixDragLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.VERTICAL = 1;
        this.orientation = getHORIZONTAL();
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ThemeAttrs.androidAttrs);
            this.orientation = obtainStyledAttributes.getInt(0, getHORIZONTAL());
            obtainStyledAttributes.recycle();
        }
    }

    public final int getHORIZONTAL() {
        return 0;
    }

    public final int getVERTICAL() {
        return this.VERTICAL;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        this.dragging = false;
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if (!this.dragging) {
                    float abs = Math.abs(ev.getX() - this.downX);
                    float abs2 = Math.abs(ev.getY() - this.downY);
                    int currentOrientation = this.orientation;
                    if (currentOrientation == 0) {
                        // A drag starts when movement along the chosen axis exceeds both touchSlop
                        // and the movement on the other axis. With a slop of 8, dx 12 and dy 5
                        // start a horizontal drag, while dx 12 and dy 15 do not.
                        if (abs > this.touchSlop && abs > abs2) {
                            this.dragging = true;
                        } else {
                            this.dragging = false;
                        }
                    } else if (currentOrientation == this.VERTICAL) {
                        if (abs2 > this.touchSlop && abs2 > abs) {
                            this.dragging = true;
                        } else {
                            this.dragging = false;
                        }
                    }
                    getParent().requestDisallowInterceptTouchEvent(this.dragging);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(this.dragging);
                }
            } else {
                this.dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            // These coordinates are the start point that later moves are measured from.
            this.downX = ev.getX();
            this.downY = ev.getY();
            this.dragging = false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
