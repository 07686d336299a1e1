/*
 * A bottom sheet behaviour (an app class that Material Components does not ship, kept in its
 * package to reach the behaviour's nested scrolling child): the page tells it which child scrolls,
 * so that dragging that child scrolls it instead of moving the sheet.
 */
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

public class PushBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public PushBottomSheetBehavior() {
    }

    public PushBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingClild(View child) {
        nestedScrollingChildRef = new WeakReference<>(child);
    }
}
