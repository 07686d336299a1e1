/*
 * Sets per-item offsets for a RecyclerView. The child's layout position decides whether the right
 * or the left inset is zeroed, and the bottom inset is always zeroed.
 */
package com.galviza.func.lantaren.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (recyclerView.getChildLayoutPosition(view) % 2 == 0) {
            rect.right = 0;
        } else {
            rect.left = 0;
        }
        rect.bottom = 0;
    }
}
