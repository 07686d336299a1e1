/*
 * RecyclerView whose height is capped at a maximum read from index 0 of ThemeAttrIds.ratingAttrs;
 * zero or missing means no cap.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.click3.ThemeAttrIds;

public class MaxHeightRecyclerView extends RecyclerView {

    public float maxHeight;

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray array = context.obtainStyledAttributes(attrs, ThemeAttrIds.ratingAttrs);
        maxHeight = array.getDimension(0, 0);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced outright by AT_MOST maxHeight. Example: with a cap
        // of 300 px, 500 px of content measures 300 and 200 px measures 200, even if the parent
        // asked for an exact height.
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
