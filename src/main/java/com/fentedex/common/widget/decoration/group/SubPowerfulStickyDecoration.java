/*
 * Paints group headers over a RecyclerView. A child gets a header when it is ignored or when it
 * overlaps the band from the inherited offset down to offset + headerHeight; all other children go
 * to drawChild. Header views come from the ViewProvider, are measured to a fixed size and cached
 * per header tag. Their drawing-cache bitmaps are cached under the same tag, so repeat frames only
 * draw the stored bitmap. A headerInfoListener, if present, causes the screen bounds of each
 * header's children to be recorded in headerInfos.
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

public class SubPowerfulStickyDecoration extends BaseDecoration {
    public Paint paint;

    public ViewProvider headerProvider;

    /**
     * One bitmap per header tag; a hit avoids capturing the view's drawing cache again.
     */
    public PageCache<Bitmap> bitmapCache = new PageCache<>();
    /**
     * One laid-out view per header tag; a hit avoids calling the provider's getView.
     */
    public PageCache<View> viewCache = new PageCache<>();

    public SubPowerfulStickyDecoration(ViewProvider headerProvider, StickyOptions stickyOptions) {
        this.headerProvider = headerProvider;
        paint = new Paint();
        // With a transparent color the backing rectangle changes nothing visible under the default
        // blend mode.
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
        // A missing provider makes every position a header; otherwise the title must be non-null.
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
            // The child must cross the band: its top is above offset + headerHeight and its bottom
            // is below offset. Example: offset 100, headerHeight 40, child top 90, bottom 200
            // passes, since 90 < 140 and 200 > 100.
            if (isIgnored(pos) || (child.getTop() < headerHeight + offset && child.getBottom() > offset)) {
                int bottom = child.getBottom();
                // Unlike the spacing-based variant, the band hangs directly from offset. In the
                // example, top = max(140, 90) = 140, so the header covers 100 to 140.
                int top = Math.max(offset + headerHeight, child.getTop() + parent.getPaddingTop());
                // With no spacing, the header follows the child's bottom as soon as it rises above
                // the band. A bottom of 120 makes top 120, so the header is drawn from 80 to 120.
                if (adapter + 1 < count && isSameGroupNext(parent, pos) && bottom < top) {
                    top = bottom;
                }
                int edgeTop = top;
                c.drawRect(left, edgeTop - headerHeight, right, edgeTop, paint);

                //通过provider提供view
                int groupIndex = getGroupIndex(pos);
                // The lookup uses the group index, so all children of a group share one cache
                // entry.
                String headerTag = getHeaderTag(groupIndex);
                final View headerView;
                if (viewCache.get(headerTag) == null) {
                    headerView = headerProvider != null ? headerProvider.getView(groupIndex) : null;
                    String title = null;
                    if (headerView instanceof TextView) {
                        title = ((TextView) headerView).getText().toString();
                    }
                    if (headerView == null) {
                        // A null view skips this child: no bitmap, no drawChild and no header info
                        // are produced.
                        continue;
                    }
                    headerView.setDrawingCacheEnabled(true);
                    // The size is forced to right by headerHeight before measuring, so the drawing
                    // cache has exactly those dimensions.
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
                c.drawBitmap(bitmap, left, edgeTop - headerHeight, null);
                //callback
                if (headerInfoListener != null) {
                    // This local shadows the inherited offset inside this block; here it is the
                    // header's top edge, edgeTop - headerHeight.
                    int offset = edgeTop - headerHeight;
                    ArrayList<StickyHeaderInfo.ChildBounds> children = new ArrayList<>();
                    for (View headChild : LayoutUtils.getChildren(headerView)) {
                        // Child bounds are shifted by left horizontally and by the header top
                        // vertically, so they are in RecyclerView coordinates.
                        int childTop = offset + headChild.getTop();
                        int childBottom = offset + headChild.getBottom();
                        int childLeft = left + headChild.getLeft();
                        int childRight = left + headChild.getRight();
                        StickyHeaderInfo.ChildBounds childBounds = new StickyHeaderInfo.ChildBounds(headChild.getId(), childLeft, childRight, childTop, childBottom);
                        children.add(childBounds);
                    }
                    StickyHeaderInfo headerInfo = new StickyHeaderInfo(edgeTop, children);
                    headerInfo.viewId = headerView.getId();
                    // Entries are keyed by the triggering child's adapter position.
                    headerInfos.put(pos, headerInfo);
                }
            } else {
                drawChild(c, parent, child, pos, left, right);
            }
        }

    }

}
