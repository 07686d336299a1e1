/*
 * Lays children out left to right in rows, wrapping to a new row when the next child would pass
 * the right edge. itemSpacing separates neighbours and lineSpacing separates rows. onMeasure runs
 * the same wrapping pass to find the width and height to report, and onLayout repeats it to place
 * children, mirroring positions for right-to-left layouts. With singleLine set, neither pass wraps
 * and all children stay on the first row.
 */
package com.fentedex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import app.util6.ThemeIds;

public class FlowLayout extends ViewGroup {
    public int itemSpacing;
    public int lineSpacing;
    public boolean singleLine = false;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The two spacing sizes are read from attrIds by position, index 0 for item spacing and
        // index 1 for line spacing; both default to 0 px.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ThemeIds.attrIds, 0, 0);
        lineSpacing = a.getDimensionPixelSize(1, 0);
        itemSpacing = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    /**
     * 只排1行
     */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }

        // In right-to-left mode the paddings swap roles so x still counts from the start edge.
        int isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL ? 1 : 0;
        int selfWidth = (r - l);

        int paddingLeft = isRtl == 1 ? getPaddingRight() : getPaddingLeft();
        int paddingRight = isRtl == 1 ? getPaddingLeft() : getPaddingRight();

        int x = paddingLeft;
        int y = getPaddingTop();
        int bottom = y;

        int flowWidth = selfWidth - paddingRight;

        int childNum = 0;
        for (childNum = 0; childNum < getChildCount(); childNum++) {
            final View child = getChildAt(childNum);
            if (child.getVisibility() != View.GONE) {
                int spaceLeft = 0;
                int spaceRight = 0;
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) params;
                    spaceLeft = MarginLayoutParamsCompat.getMarginStart(marginLayoutParams);
                    spaceRight = MarginLayoutParamsCompat.getMarginEnd(marginLayoutParams);
                }
                // The check counts only the start margin and the width, not the end margin or
                // spacing. With width 300, padding 10, 120 px children and itemSpacing 8, the
                // first child sits at 10–130 and the second at 138–258. The third would reach 386,
                // past 290, so it starts a new row at x 10.
                if (!singleLine && x + spaceLeft + child.getMeasuredWidth() > flowWidth) {
                    x = paddingLeft;
                    // bottom holds the lower edge of the most recently placed child, so the new
                    // row starts lineSpacing below that child.
                    y = bottom + lineSpacing;
                }
                bottom = y + child.getMeasuredHeight();
                if (isRtl == 1) {
                    // Mirrors the start-based x across flowWidth so the first child sits at the
                    // right.
                    child.layout(flowWidth - x - spaceLeft - child.getMeasuredWidth(), y, flowWidth - x - spaceLeft, bottom);
                } else {
                    child.layout(x + spaceLeft, y, x + spaceLeft + child.getMeasuredWidth(), bottom);
                }
                x = x + spaceLeft + child.getMeasuredWidth() + spaceRight + itemSpacing;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With an UNSPECIFIED width the limit stays at Integer.MAX_VALUE, so nothing wraps.
        int maxWidth = Integer.MAX_VALUE;
        if (selfWidthMode == MeasureSpec.EXACTLY || selfWidthMode == MeasureSpec.AT_MOST) {
            maxWidth = selfWidth;
        }

        int calculateWidth = 0;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = maxWidth - getPaddingRight();
        int bottom = top;
        int maxChildWidth = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View childView = getChildAt(index);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            // Children are measured against the parent's own specs, not against the space left in
            // the row.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int childLeftMargin = 0;
            int childRightMargin = 0;
            ViewGroup.LayoutParams childViewLayoutParams = childView.getLayoutParams();
            if (childViewLayoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childViewLayoutParams;
                childLeftMargin += marginLayoutParams.leftMargin;
                childRightMargin += marginLayoutParams.rightMargin;
            }
            calculateWidth = left + childLeftMargin + childView.getMeasuredWidth();
            if (calculateWidth > right && !singleLine) {
                left = getPaddingLeft();
                top = bottom + lineSpacing;
            }

            int l = left + childLeftMargin;
            int r = l + childView.getMeasuredWidth();
            int b = top + childView.getMeasuredHeight();
            // maxChildWidth tracks the furthest right edge reached, which becomes the content
            // width once right padding is added.
            if (r > maxChildWidth) {
                maxChildWidth = r;
            }
            bottom = b;
            left = l + childRightMargin + childView.getMeasuredWidth() + itemSpacing;
        }

        int measureWidth = 0;
        switch (selfWidthMode) {
            case MeasureSpec.UNSPECIFIED:
                measureWidth = maxChildWidth + getPaddingRight();
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST reports the narrower of the content width and the limit.
                measureWidth = Math.min(maxChildWidth + getPaddingRight(), selfWidth);
                break;
            case MeasureSpec.EXACTLY:
                measureWidth = selfWidth;
                break;
        }

        int measureHeight = 0;
        switch (selfHeightMode) {
            case MeasureSpec.UNSPECIFIED:
                // The reported content height is the bottom of the last child placed plus the
                // bottom padding.
                measureHeight = bottom + getPaddingBottom();
                break;
            case MeasureSpec.AT_MOST:
                measureHeight = Math.min(bottom + getPaddingBottom(), selfHeight);
                break;
            case MeasureSpec.EXACTLY:
                measureHeight = selfHeight;
                break;
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }
}
