/*
 * Draws group headers over a RecyclerView's children. For each visible child that is ignored or
 * that the inherited isStickyAt reports as sticky, it works out a header band and gets the header
 * view from the ViewProvider, then paints a bitmap of that view; every other child goes to the
 * inherited drawChild. Header views and their bitmaps are cached in two PageCache instances keyed
 * by the header tag, so getView, measuring, layout and bitmap creation run only when a tag misses
 * the cache. When a headerInfoListener is set, the on-screen bounds of each drawn header's
 * children are stored in headerInfos.
 */
package com.fentedex.common.widget.decoration.group;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.services.LayoutUtils;

import cache2.PageCache;

import com.fentedex.common.widget.decoration.BaseDecoration;
import com.fentedex.common.widget.decoration.StickyHeaderInfo;

import java.util.ArrayList;

import t0.ViewProvider;

public class FirstPowerfulStickyDecoration extends BaseDecoration {
    public Paint paint;

    public ViewProvider headerProvider;

    /**
     * Keyed by the header tag from getHeaderTag; a hit skips building a new bitmap from the view's
     * drawing cache.
     */
    public PageCache<Bitmap> bitmapCache = new PageCache<>();
    /**
     * Keyed by the same tag; a hit reuses a view that is already measured and laid out instead of
     * asking the provider again.
     */
    public PageCache<View> viewCache = new PageCache<>();

    public FirstPowerfulStickyDecoration(ViewProvider headerProvider, StickyOptions stickyOptions) {
        this.headerProvider = headerProvider;
        paint = new Paint();
        // The paint is fully transparent, so the rectangle drawn behind each header leaves the
        // canvas unchanged under the default blend mode; only the bitmap is visible.
        paint.setColor(Color.TRANSPARENT);
    }

    @Override
    public String getHeaderTag(int position) {
        if (headerProvider != null) {
            return headerProvider.getTitle(position);
        }
        return null;
    }

    @Override
    public boolean isHeaderPosition(int position) {
        // With no provider every position counts as a header; otherwise a position is a header
        // only when the provider returns a non-null title for it.
        return headerProvider == null || headerProvider.getTitle(position) != null;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int count = state.getItemCount();
        final int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapter = parent.getChildAdapterPosition(child);
            int pos = adapter;
            if (isIgnored(pos) || isStickyAt(pos, layoutPos)) {
                int bottom = child.getBottom();
                // The header's bottom edge is kept at least spacing + headerHeight down. Example:
                // spacing 10, headerHeight 40, child top -30, padding top 0 gives top = max(50,
                // -30) = 50, so edgeTop is 40 and the header covers 0 to 40.
                int top = Math.max(spacing + headerHeight, child.getTop() + parent.getPaddingTop());
                // When isSameGroupNext holds and the child's bottom has risen above the clamped
                // edge, the header moves up with the child. Continuing the example, bottom 30 < 40
                // sets top to 40 and edgeTop to 30, so the header is drawn from -10 to 30.
                if (adapter + 1 < count && isSameGroupNext(parent, pos) && bottom < top - spacing) {
                    top = bottom + spacing;
                }
                int edgeTop = top - spacing;
                c.drawRect(left, edgeTop - headerHeight, right, edgeTop, paint);

                //通过provider提供view
                int groupIndex = getGroupIndex(pos);
                // The tag comes from the group index rather than the child position, so every
                // child of one group shares one cached view and bitmap.
                String headerTag = getHeaderTag(groupIndex);
                final View headerView;
                if (viewCache.get(headerTag) == null) {
                    headerView = headerProvider != null ? headerProvider.getView(groupIndex) : null;
                    String title = null;
                    if (headerView instanceof TextView) {
                        title = ((TextView) headerView).getText().toString();
                    }
                    if (headerView == null) {
                        // A null view skips this child entirely: no bitmap, no drawChild and no
                        // header info, although the rectangle above has already been drawn.
                        continue;
                    }
                    headerView.setDrawingCacheEnabled(true);
                    // The view is forced to exactly right by headerHeight pixels and laid out
                    // above y = 0. Where it appears on screen is set only by the drawBitmap call
                    // below.
                    headerView.setLayoutParams(new ViewGroup.LayoutParams(right, headerHeight));
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(right, View.MeasureSpec.EXACTLY);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY);
                    headerView.measure(widthSpec, heightSpec);
                    headerView.layout(left, 0 - headerHeight, right, 0);

                    viewCache.put(headerTag, headerView);
                } else {
                    headerView = viewCache.get(headerTag);
                }
                final Bitmap bitmap;
                if (bitmapCache.get(headerTag) != null) {
                    bitmap = bitmapCache.get(headerTag);
                } else {
                    bitmap = Bitmap.createBitmap(headerView.getDrawingCache());
                    bitmapCache.put(headerTag, bitmap);
                }
                // The bitmap's top is the band's top, so its bottom lines up with edgeTop.
                c.drawBitmap(bitmap, left, edgeTop - headerHeight, null);
                //callback
                if (headerInfoListener != null) {
                    // Header children are moved into RecyclerView coordinates. Example: left 16,
                    // band top 0, and a child laid out from 8,4 to 100,36 give bounds 24 to 116
                    // horizontally and 4 to 36 vertically.
                    int offset = edgeTop - headerHeight;
                    ArrayList<StickyHeaderInfo.ChildBounds> children = new ArrayList<>();
                    for (View headChild : LayoutUtils.getChildren(headerView)) {
                        int childTop = offset + headChild.getTop();
                        int childBottom = offset + headChild.getBottom();
                        int childLeft = left + headChild.getLeft();
                        int childRight = left + headChild.getRight();
                        StickyHeaderInfo.ChildBounds childBounds = new StickyHeaderInfo.ChildBounds(headChild.getId(), childLeft, childRight, childTop, childBottom);
                        children.add(childBounds);
                    }
                    StickyHeaderInfo headerInfo = new StickyHeaderInfo(edgeTop, children);
                    headerInfo.viewId = headerView.getId();
                    // The key is the adapter position of the child that triggered the header, not
                    // the group index.
                    headerInfos.put(pos, headerInfo);
                }
            } else {
                drawChild(c, parent, child, pos, left, right);
            }
        }

    }

}
