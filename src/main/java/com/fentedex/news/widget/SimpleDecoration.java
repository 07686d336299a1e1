/*
 * Item decoration for a RecyclerView that gives items no bottom offset and, on each draw pass,
 * draws a rectangle at each child's bottom edge across the parent's width inside its padding.
 */
package com.fentedex.news.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft() + 0;
        int right = parent.getWidth() - parent.getPaddingRight() - 0;
        // Visits only the currently attached children, so only laid-out items get a rectangle.
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final int top = child.getBottom();
            c.drawRect(left, top, right, 0 + top, paint);
        }
    }
}
