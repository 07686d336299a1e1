/*
 * Spacing of SeatListFragment's seat grid, built again whenever the room type changes: the free
 * width of each row is shared out evenly between the spanCount columns, so the seats sit centred
 * with equal gaps, and rows are 8dp apart.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SeatListFragment$setItemSpace$itemDecoration$1 extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final SeatListFragment fragment;
    public final int roomType;

    public SeatListFragment$setItemSpace$itemDecoration$1(int spanCount, SeatListFragment fragment, int roomType) {
        this.spanCount = spanCount;
        this.fragment = fragment;
        this.roomType = roomType;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            return;
        }
        int column = position % spanCount;
        int itemWidth = view.getLayoutParams() != null ? view.getLayoutParams().width : 0;
        int free = itemWidth > 0 ? parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
                - itemWidth * spanCount : 0;
        int gap = Math.max(0, free / (spanCount + 1));
        // The edge gaps and the gaps between columns come out equal, while every column keeps the
        // same width.
        outRect.left = gap - column * gap / spanCount;
        outRect.right = (column + 1) * gap / spanCount;
        outRect.bottom = (int) (8 * fragment.getResources().getDisplayMetrics().density);
    }
}
