/*
 * Makes a grid cell square. After a normal measure, it divides the measured width by its span size
 * and remeasures with that value as the exact width and height. Its layout params must be
 * GridLayoutManager ones.
 */
package com.fentedex.news.football.widget;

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

        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) getLayoutParams();
        // E.g. width 300 with span size 3 gives a 100 by 100 cell.
        int size = getMeasuredWidth() / layoutParams.getSpanSize();
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }
}
