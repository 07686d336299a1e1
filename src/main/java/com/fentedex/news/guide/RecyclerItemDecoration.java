/*
 * Gives every grid cell a fixed bottom gap and a gap on its end side: the right in left-to-right
 * layouts and the left in right-to-left ones.
 */
package com.fentedex.news.guide;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.services.LayoutUtils;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpacing;
    public int bottomSpacing;

    /**
     * The first argument becomes the bottom gap and the second becomes the side gap.
     */
    public RecyclerItemDecoration(int verticalSpacing, int horizontalSpacing, int columnCount) {
        this.horizontalSpacing = horizontalSpacing;
        this.bottomSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = bottomSpacing;
        // Mirrors the side gap so that cells keep the same spacing when the layout direction is
        // reversed.
        if (LayoutUtils.isRtl(view.getContext())) {
            outRect.left = horizontalSpacing;
        } else {
            outRect.right = horizontalSpacing;
        }
    }
}
