/*
 * Sets the swipe-back direction from the layout direction once the base class has built the swipe
 * layout, using mode 1 for left-to-right and mode 2 for right-to-left.
 */
package com.fentedex.news.swipeback;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.view.util.ViewUtils2;

public class BaseSwipeActivity extends BaseSwipeBackActivity {

    public SwipeBackLayout swipeLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come after super.onCreate, because that is where the swipe layout is created.
        swipeLayout = getSwipeBackLayout();
        if (!ViewUtils2.isRtl(this)) {
            swipeLayout.setDirectionMode(1);
        } else {
            swipeLayout.setDirectionMode(2);
        }
    }
}
