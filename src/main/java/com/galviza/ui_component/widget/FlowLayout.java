/*
 * Places children left to right in rows and starts a new row when the next child would cross the
 * right edge, unless singleLine is set. onMeasure walks the children with the same wrapping rule
 * to find the widest row and the bottom of the last child. It then sizes the layout from those
 * values and the measure specs. onLayout repeats the walk to place the children, mirroring their
 * positions in right-to-left layout. Gone children are skipped in both passes.
 */
package com.galviza.ui_component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import app.ui.styleables.ThemeAttrs;

public class FlowLayout extends ViewGroup {

    public int lineSpacing;
    public int itemSpacing;
    public boolean singleLine;


    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        singleLine = false;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, ThemeAttrs.badgeAttrs, 0, 0);
        // Index 1 of ThemeAttrs.badgeAttrs gives lineSpacing and index 0 gives itemSpacing. Both
        // are 0 when absent.
        lineSpacing = a.getDimensionPixelSize(1, 0);
        itemSpacing = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        boolean isRTL = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int paddingStart = isRTL ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = isRTL ? getPaddingLeft() : getPaddingRight();
        int paddingTop = getPaddingTop();
        // This is the right-hand limit used for wrapping: the full width minus the end padding.
        int width = r - l - paddingEnd;
        int x = paddingStart;
        int y = paddingTop;
        int bottom = paddingTop;
        int right;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int marginStart;
            int marginEnd;
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams lp = (MarginLayoutParams) layoutParams;
                marginStart = MarginLayoutParamsCompat.getMarginStart(lp);
                marginEnd = MarginLayoutParamsCompat.getMarginEnd(lp);
            } else {
                marginStart = 0;
                marginEnd = 0;
            }
            right = x + marginStart;
            right += child.getMeasuredWidth();
            // If this child's right edge would pass width, it moves to paddingStart on a new row.
            // That row starts lineSpacing below the bottom of the child placed before it.
            if (!singleLine && right > width) {
                x = paddingStart;
                y = bottom + lineSpacing;
            }
            int left = x + marginStart;
            right = left + child.getMeasuredWidth();
            bottom = y + child.getMeasuredHeight();
            // RTL placement mirrors the LTR span [left, right] to [width - right, width - left].
            if (isRTL) {
                child.layout(width - right, y, width - x - marginStart, bottom);
            } else {
                child.layout(left, y, right, bottom);
            }
            x += marginStart + child.getMeasuredWidth() + marginEnd + itemSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // With an UNSPECIFIED width nothing wraps, because the limit becomes Integer.MAX_VALUE.
        int maxWidth = modeWidth == MeasureSpec.AT_MOST ||
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : Integer.MAX_VALUE;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int maxRight = maxWidth - getPaddingRight();
        int maxLineWidth = 0;
        int right;
        int bottom = y;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int leftMargin = 0;
            int rightMargin = 0;
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams lp = (MarginLayoutParams) layoutParams;
                leftMargin += lp.leftMargin;
                rightMargin += lp.rightMargin;
            }
            right = x + leftMargin;
            right += child.getMeasuredWidth();
            // Example: maxRight 190, left padding 10, itemSpacing 8, no margins and 80px children.
            // The first child ends at 90 and the second at 178. The third would end at 266, so it
            // starts a new row at x 10.
            if (right > maxRight && !singleLine) {
                x = getPaddingLeft();
                y = bottom + lineSpacing;
            }
            right = x + leftMargin + child.getMeasuredWidth();
            bottom = y + child.getMeasuredHeight();
            // maxLineWidth keeps the largest right edge seen; with the right padding it becomes the
            // content width.
            maxLineWidth = Math.max(right, maxLineWidth);
            x += leftMargin + child.getMeasuredWidth() + rightMargin + itemSpacing;
        }
        maxLineWidth += getPaddingRight();
        bottom += getPaddingBottom();
        // AT_MOST takes the content size capped at the spec size, EXACTLY takes the spec size, and
        // UNSPECIFIED takes the content size. Height follows the same rule using bottom.
        int measuredWidth = modeWidth != MeasureSpec.AT_MOST ?
                (modeWidth == MeasureSpec.EXACTLY ? sizeWidth : maxLineWidth) :
                Math.min(maxLineWidth, sizeWidth);
        int measuredHeight = modeHeight != MeasureSpec.AT_MOST ?
                (modeHeight == MeasureSpec.EXACTLY ? sizeHeight : bottom) :
                Math.min(bottom, sizeHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * The spacing and singleLine setters only store their value. It takes effect at the next
     * measure and layout pass.
     */
    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }
}
