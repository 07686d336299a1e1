/*
 * AppBarLayout behaviour whose bar can always be dragged by touch, also while its scrolling
 * content is empty or short (DragEnabledCallback).
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class WhlBehavior extends AppBarLayout.Behavior {
    public WhlBehavior() {
        setDragCallback(new DragEnabledCallback(this));
    }

    public WhlBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDragCallback(new DragEnabledCallback(this));
    }
}
