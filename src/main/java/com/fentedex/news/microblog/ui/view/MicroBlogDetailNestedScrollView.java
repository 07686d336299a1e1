/*
 * Keeps the pre-scroll of nested children for itself until its own content reaches the bottom. For
 * example, 2000 px of content in an 800 px view scrolls itself up to 1200 before the child may
 * scroll.
 */
package com.fentedex.news.microblog.ui.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public class MicroBlogDetailNestedScrollView extends NestedScrollView {

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        boolean hasReachedBottom = getScrollY() >= getChildAt(0).getHeight() - getHeight();
        if (!hasReachedBottom) {
            consumed[0] = dx;
            consumed[1] = dy;
            scrollBy(0, dy);
        }
    }

    protected MicroBlogDetailNestedScrollView() {
        super(null);
    }
}
