/*
 * Keeps the pre-scroll of nested children for itself until its own content reaches the bottom. For
 * example, 2000 px of content in an 800 px view scrolls itself up to 1200 before the child may
 * scroll.
 */
package com.fentedex.news.microblog.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MicroBlogDetailNestedScrollView extends NestedScrollView {

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        boolean hasReachedBottom = getScrollY() >= getChildAt(0).getHeight() - getHeight();
        if (!hasReachedBottom) {
            consumed[0] = dx;
            int oldScrollY = getScrollY();
            scrollBy(0, dy - consumed[1]);
            consumed[1] += getScrollY() - oldScrollY;
        }
    }

    protected MicroBlogDetailNestedScrollView() {
        super(null);
    }

    public MicroBlogDetailNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MicroBlogDetailNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MicroBlogDetailNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
