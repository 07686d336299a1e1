/*
 * AppBarLayout behaviour whose bar can always be dragged by touch, also while its scrolling
 * content is empty or short (AppBarDragCallback).
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    public AppBarLayoutBehavior() {
        setDragCallback(new AppBarDragCallback(this));
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDragCallback(new AppBarDragCallback(this));
    }
}
