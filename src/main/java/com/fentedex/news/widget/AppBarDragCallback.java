/*
 * Lets an AppBarLayout be dragged in every state, since canDrag always returns true. The behavior
 * argument is not kept.
 */
package com.fentedex.news.widget;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {

    /**
     * constructed the callback.
     */
    public AppBarDragCallback(AppBarLayoutBehavior appBarLayoutBehavior) {
    }

    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return true;
    }
}
