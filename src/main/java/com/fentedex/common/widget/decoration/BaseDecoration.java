/*
 * Base of the group header decorations. Items with the same header tag in a row form a group; the
 * first item of a group (in a grid, each item of the group's first row) gets headerHeight of room
 * above it for its header, every other item gets dividerHeight for a divider, drawn inset by
 * paddingLeft and paddingRight. Subclasses draw the headers; spacing (room kept under a
 * first-level header for a second-level one) and offset (the height of the first-level header
 * above a second-level band) place them. While a listener is set, each drawn header is recorded
 * in headerInfos, and a tap on a header band reaches clickListener with the group's first
 * position and the id of the header child under the tap.
 */
package com.fentedex.common.widget.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDecoration extends RecyclerView.ItemDecoration {
    public int headerHeight = (int) (40 * Resources.getSystem().getDisplayMetrics().density);
    public int spacing;
    public int offset;
    public int dividerHeight;
    public int dividerColor;
    public final Paint dividerPaint = new Paint();
    public int paddingLeft;
    public int paddingRight;
    public OnHeaderClickListener clickListener;
    public OnHeaderClickListener headerInfoListener;
    public boolean downInHeader;
    public final Map<Integer, StickyHeaderInfo> headerInfos = new HashMap<>();

    /**
     * The tag of the header above the position; positions with equal tags in a row form a group.
     */
    public abstract String getHeaderTag(int position);

    /**
     * Whether the position has a header at all.
     */
    public abstract boolean isHeaderPosition(int position);

    public interface OnHeaderClickListener {
        void onHeaderClick(int position, int viewId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = isIgnored(position) || inFirstRow(parent, position) ? headerBandHeight() : dividerHeight;
    }

    /**
     * True in a grid for an item on its group's first row, which lies beside the header's band.
     */
    public boolean inFirstRow(RecyclerView parent, int position) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) || !isHeaderPosition(position)) {
            return false;
        }
        GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        return lookup.getSpanGroupIndex(position, grid.getSpanCount()) == lookup.getSpanGroupIndex(getGroupIndex(position), grid.getSpanCount());
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        headerInfos.clear();
    }

    /**
     * The room kept above the first item of a group.
     */
    public int headerBandHeight() {
        return headerHeight;
    }

    /**
     * True when a group begins at the position, so its own header is drawn above it.
     */
    public boolean isIgnored(int position) {
        return position >= 0 && isHeaderPosition(position)
                && (position == 0 || !TextUtils.equals(getHeaderTag(position - 1), getHeaderTag(position)));
    }

    /**
     * True for the top child on screen, which carries its group's header pinned at the top.
     */
    public boolean isStickyAt(int position, int layoutPosition) {
        return layoutPosition == 0 && position >= 0 && isHeaderPosition(position);
    }

    /**
     * True when the next position starts another group, so the pinned header is pushed up by it.
     */
    public boolean isSameGroupNext(RecyclerView parent, int position) {
        return isIgnored(position + 1);
    }

    /**
     * The first position of the position's group.
     */
    public int getGroupIndex(int position) {
        int first = position;
        while (first > 0 && TextUtils.equals(getHeaderTag(first - 1), getHeaderTag(position))) {
            first--;
        }
        return first;
    }

    public String getCategory(int position) {
        return getHeaderTag(position);
    }

    public int getCategoryFirstIndex(int position) {
        return getGroupIndex(position);
    }

    /**
     * Draws the divider in the room above a child that gets no header.
     */
    public void drawChild(Canvas c, RecyclerView parent, View child, int position, int left, int right) {
        if (dividerHeight > 0 && position > 0) {
            c.drawRect(left + paddingLeft, child.getTop() - dividerHeight, right - paddingRight, child.getTop(), dividerPaint);
        }
    }

    /**
     * Hands a tap inside a recorded header band to clickListener; returns whether it was one.
     */
    public boolean onHeaderClick(MotionEvent e) {
        for (Map.Entry<Integer, StickyHeaderInfo> entry : headerInfos.entrySet()) {
            StickyHeaderInfo info = entry.getValue();
            if (e.getY() <= info.bottom && e.getY() > info.bottom - headerHeight) {
                int viewId = info.viewId;
                for (StickyHeaderInfo.ChildBounds child : info.children) {
                    if (child.contains(e.getX(), e.getY())) {
                        viewId = child.id;
                    }
                }
                clickListener.onHeaderClick(getGroupIndex(entry.getKey()), viewId);
                return true;
            }
        }
        return false;
    }
}
