/*
 * Arranges child views left to right in wrapping lines, mirrored in right-to-left layouts, and can
 * limit how many lines stay visible. setAdapter stores a FlowItemAdapter, registers this layout as
 * the adapter's clickListener and calls populateViews. populateViews wraps each item view in a
 * clickable FrameLayout and reports taps to the OnFlowItemClickListener. onMeasure sizes the
 * wrapped lines and caps the height by maxLinesCount, while onLayout breaks the children into
 * lines again, hides children on lines past the limit and positions the rest.
 */
package com.fentedex.news.offline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import display.DensityUtils;

/**
 * Lays out children in wrapping lines, with an optional limit on the visible lines.
 */
public class FlowLayout extends ViewGroup implements FlowItemAdapter.ItemListener {
    public FlowItemAdapter adapter;

    /**
     * Per-line data rebuilt on every onLayout: the children of each line, the x where the line
     * ends, and the line's height including margins.
     */
    public List<List<View>> lineViews = new ArrayList<>();
    public List<Integer> lineStarts = new ArrayList<>();
    public List<Integer> lineHeights = new ArrayList<>();
    /**
     * The line being filled during onLayout. It is replaced with a new list at each break, so each
     * stored line keeps its own list.
     */
    public List<View> currentLine = new ArrayList<>();
    public int maxLinesCount = Integer.MAX_VALUE;
    public OnFlowItemClickListener itemClickListener;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requires adapter to be set; with null items it only clears the children. Each item gets a
     * new FrameLayout wrapper using the item's params, or default margins of 6dp top and 8dp end.
     * onMeasure and onLayout cast these params to MarginLayoutParams.
     */
    public final void populateViews() {
        removeAllViews();
        for (int i = 0; i < (adapter.items != null ? adapter.items.size() : 0); i++) {
            final View itemView = adapter.getView(this, i, adapter.items.get(i));
            // The item mirrors the wrapper's pressed and selected state, and it is made
            // non-clickable below so taps land on the wrapper.
            itemView.setDuplicateParentStateEnabled(true);
            FrameLayout child = new FrameLayout(getContext());
            if (itemView.getLayoutParams() != null) {
                child.setLayoutParams(itemView.getLayoutParams());
            } else {
                MarginLayoutParams marginLayoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int horizontalSpacing = DensityUtils.dpToPx(getContext(), 8);
                marginLayoutParams.setMargins(0, DensityUtils.dpToPx(getContext(), 6), horizontalSpacing, 0);
                marginLayoutParams.setMarginEnd(horizontalSpacing);
                child.setLayoutParams(marginLayoutParams);
            }

            itemView.setClickable(false);
            itemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            child.addView(itemView);
            // addView requests a new layout. The new wrappers start visible, so lines hidden by an
            // earlier layout show again.
            addView(child);

            // Captures the index for the click callback. Positions match adapter order because
            // children are added in that order.
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Passes the inner item view, not the wrapper.
                        itemClickListener.onItemClick(itemView, position, FlowLayout.this);
                    }
                }
            });
        }
    }

    public FlowItemAdapter getAdaper() {
        return adapter;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        lineViews.clear();
        currentLine.clear();
        lineStarts.clear();
        lineHeights.clear();

        int childCount = getChildCount();
        int positionX = 0, top = 0, right = getWidth();
        boolean isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;

            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            // The child's end x if placed on the current line. A break happens when this plus the
            // end margin exceeds the width minus horizontal padding, and if the first child is too
            // wide, an empty line of height 0 is recorded first.
            int lineW = positionX + childW + margin.getMarginStart();

            if (lineW + margin.getMarginEnd() > right - getPaddingStart() - getPaddingEnd()) {
                lineStarts.add(positionX);
                // Stores the tallest child height plus vertical margins of the line being closed.
                lineHeights.add(top);
                lineViews.add(currentLine);
                top = childH + margin.topMargin + margin.bottomMargin;
                currentLine = new ArrayList<>();
                positionX = 0;
            }

            positionX = positionX + childW + margin.getMarginStart() + margin.getMarginEnd();
            top = Math.max(top, childH + margin.topMargin + margin.bottomMargin);
            currentLine.add(child);
        }

        // The last line is closed after the loop, since no later child triggers its break.
        lineStarts.add(positionX);
        lineHeights.add(top);
        lineViews.add(currentLine);

        top = getPaddingTop();
        int count = lineViews.size();
        for (int i = 0; i < count; i++) {
            currentLine = lineViews.get(i);
            int currentLineH = lineHeights.get(i);
            int left = getPaddingStart();

            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);
                if (i >= maxLinesCount) {
                    child.setVisibility(GONE);
                } else {
                    child.setVisibility(VISIBLE);
                }
                if (child.getVisibility() != View.GONE) {
                    MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();

                    int cl = left + margin.getMarginStart();
                    int ct = top + margin.topMargin;
                    int childW = child.getMeasuredWidth();
                    int childH = child.getMeasuredHeight();
                    int cr = cl + childW;
                    int cb = ct + childH;

                    // In RTL the child's box is mirrored against the measured width. For example,
                    // width 300 with cl 10 and cr 110 gives 190 to 290.
                    if (isRtl) {
                        child.layout(getMeasuredWidth() - cr, ct, getMeasuredWidth() - cl, cb);
                    } else {
                        child.layout(cl, ct, cr, cb);
                    }
                    left += margin.getMarginStart() + childW + margin.getMarginEnd();
                }
            }
            top += currentLineH;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();

        int maxWidth = 0;
        int maxHeight = 0;
        int currentLineWidth = 0;
        int currentLineHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // A GONE child is skipped, but if it is the last child the open line is still added to
            // the totals.
            boolean gone = child.getVisibility() == View.GONE;
            if (gone) {
                if (i == childCount - 1) {
                    maxWidth = Math.max(maxWidth, currentLineWidth);
                    maxHeight = maxHeight + currentLineHeight;
                }
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + margin.getMarginStart() + margin.getMarginEnd();
            int childHeight = child.getMeasuredHeight() + margin.topMargin + margin.bottomMargin;

            // Wraps greedily with margins included. With 300 px available and children 120 px
            // wide, two fit (240) and the third starts a new line.
            if (currentLineWidth + childWidth > sizeWidth - getPaddingStart() - getPaddingEnd()) {
                maxWidth = Math.max(maxWidth, currentLineWidth);
                maxHeight = maxHeight + currentLineHeight;
                currentLineWidth = childWidth;
                currentLineHeight = childHeight;
            } else {
                currentLineHeight = Math.max(currentLineHeight, childHeight);
                currentLineWidth = currentLineWidth + childWidth;
            }

            if (i == childCount - 1) {
                maxWidth = Math.max(maxWidth, currentLineWidth);
                maxHeight = maxHeight + currentLineHeight;
            }
        }

        // With a limit, the height is capped at maxLinesCount times the height of the last
        // measured line. For example, a limit of 4 with a 40 px last line gives at most 160 px.
        if (maxLinesCount < Integer.MAX_VALUE) {
            maxHeight = Math.min(maxHeight, maxLinesCount * currentLineHeight);
        }

        // Exact specs are used as given; otherwise the content size plus padding is reported.
        int width = modeWidth != MeasureSpec.EXACTLY ? maxWidth + getPaddingStart() + getPaddingEnd() : sizeWidth;
        int height = modeHeight != MeasureSpec.EXACTLY ? maxHeight + getPaddingTop() + getPaddingBottom() : sizeHeight;

        setMeasuredDimension(width, height);
    }

    public void setAdapter(FlowItemAdapter adapter) {
        this.adapter = adapter;
        // Registering as clickListener lets DownloadPanel reach this layout through the adapter to
        // repopulate it.
        adapter.clickListener = this;
        populateViews();
    }

    /**
     * Only stores the value; the limit applies at the next measure and layout.
     */
    public void setMaxLinesCount(int maxLinesCount) {
        this.maxLinesCount = maxLinesCount;
    }

    public void setOnItemClickListener(OnFlowItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnFlowItemClickListener {
        void onItemClick(View view, int position, FlowLayout layout);
    }
}
