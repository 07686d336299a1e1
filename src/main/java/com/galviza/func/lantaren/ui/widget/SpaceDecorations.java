/*
 * Item decoration that sets every child's top offset to zero and leaves the other sides of rect as
 * they were passed in.
 */
package com.galviza.func.lantaren.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceDecorations extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.top = 0;
    }
}
