/*
 * Adds spacing between cells of a grid RecyclerView: the horizontal gap is split across the
 * columns of a row so every cell gives up the same width, and cells below the first row get a top
 * gap. Left and right offsets are swapped when the app's layout direction is right-to-left.
 */
package com.news.publication.ui.template.widght;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * 网格列表间隔
 */
public final class TemplateListGridItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int verticalSpacing;
    public int horizontalSpacing;

    public TemplateListGridItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@androidx.annotation.NonNull Rect rect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = recyclerView.getChildAdapterPosition(view);

        int column = position % this.spanCount;
        int spacing = this.horizontalSpacing;
        // For spanCount 3 and spacing 30, columns 0, 1 and 2 get start/end 0/20, 10/10 and 20/0,
        // so each cell loses 20 px and both inner gaps are 30.
        int startOffset = (column * spacing) / this.spanCount;
        int endOffset = spacing - (((column + 1) * spacing) / this.spanCount);
        Context appContext = BaseApp.getAppContext2();
        Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext()");
        Intrinsics.checkNotNullParameter(appContext, "context");
        // Direction 1 is right-to-left; the XOR makes this branch the left-to-right case, where
        // start maps to left.
        if (((appContext.getResources().getConfiguration().getLayoutDirection() != 1 ? 0 : 1) ^ 1) != 0) {
            rect.left = startOffset;
            rect.right = endOffset;
        } else {
            rect.left = endOffset;
            rect.right = startOffset;
        }
        // Items before index spanCount sit in the first row and get no top gap.
        if (position >= this.spanCount) {
            rect.top = this.verticalSpacing;
        }
    }
}
