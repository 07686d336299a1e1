/*
 * Keeps a grid cell square by measuring once, then measuring again with the width divided by the
 * cell's span size for both dimensions.
 */
package com.news.publication.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridLayoutSquareLayout extends FrameLayout {

    public GridLayoutSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The parent must supply GridLayoutManager.LayoutParams or this cast throws; for a
        // measured width of 900 and span size 3, both sides become 300.
        final GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) getLayoutParams();
        final int width = getMeasuredWidth();
        final int spanSize = layoutParams.getSpanSize();
        final int widthSpec = MeasureSpec.makeMeasureSpec(width / spanSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, widthSpec);
    }
}
