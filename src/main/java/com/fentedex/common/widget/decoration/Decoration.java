/*
 * A plain divider between list items: dividerHeight of room above every item but the first, filled
 * with the divider colour and inset by paddingLeft and paddingRight.
 */
package com.fentedex.common.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

public class Decoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public final Paint dividerPaint = new Paint();
    public final int dividerHeight;
    public final int paddingLeft;
    public final int paddingRight;

    public Decoration(Context context, int dividerHeight, int paddingLeft, int paddingRight) {
        this.context = context;
        this.dividerHeight = dividerHeight;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        dividerPaint.setColor(ResourceUtils.getColor(context, R.color.grey_divider));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = dividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > 0) {
                c.drawRect(left, child.getTop() - dividerHeight, right, child.getTop(), dividerPaint);
            }
        }
    }
}
