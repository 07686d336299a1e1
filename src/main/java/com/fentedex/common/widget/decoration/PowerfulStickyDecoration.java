/*
 * Draws a header above the first item of each group and keeps the header of the group at the top
 * pinned there until the next group's header pushes it up. Header views come from the
 * ViewProvider, measured to the band's width and headerHeight and cached with their bitmaps per
 * header tag. The header band is headerTopPadding + headerHeight + headerBottomPadding high
 * (bottomPadding false drops the bottom part) and is filled with the group background first; items
 * without a header get the inherited divider.
 */
package com.fentedex.common.widget.decoration;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.widget.decoration.group.StickyOptions;

import cache2.PageCache;

import t0.ViewProvider;

public class PowerfulStickyDecoration extends BaseDecoration {
    public ViewProvider headerProvider;
    public int groupBackground = Color.TRANSPARENT;
    public final Paint groupPaint = new Paint();
    public int headerTopPadding;
    public int headerBottomPadding;
    public boolean bottomPadding = true;
    /**
     * Keyed by header tag; a hit reuses a view already measured and laid out.
     */
    public PageCache<View> viewCache = new PageCache<>();
    /**
     * Keyed by header tag; a hit reuses the drawn header instead of capturing the view again.
     */
    public PageCache<Bitmap> bitmapCache = new PageCache<>();

    public PowerfulStickyDecoration(ViewProvider headerProvider, StickyOptions stickyOptions) {
        this.headerProvider = headerProvider;
        groupPaint.setColor(groupBackground);
    }

    @Override
    public String getHeaderTag(int position) {
        return headerProvider != null ? headerProvider.getTitle(position) : null;
    }

    @Override
    public boolean isHeaderPosition(int position) {
        return headerProvider == null || headerProvider.getTitle(position) != null;
    }

    @Override
    public int headerBandHeight() {
        return headerTopPadding + headerHeight + (bottomPadding ? headerBottomPadding : 0);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int count = state.getItemCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int band = headerBandHeight();
        for (int layoutPos = 0; layoutPos < parent.getChildCount(); layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!isIgnored(pos) && !isStickyAt(pos, layoutPos)) {
                drawChild(c, parent, child, pos, left, right);
                continue;
            }
            // The band's bottom edge stays at least one band below the top; the last item of a
            // group pushes it up as the next group's header arrives.
            int bottom = Math.max(band + parent.getPaddingTop(), child.getTop());
            if (pos + 1 < count && isSameGroupNext(parent, pos) && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            int top = bottom - band;
            c.drawRect(left, top, right, bottom, groupPaint);
            int groupIndex = getGroupIndex(pos);
            String tag = getHeaderTag(groupIndex);
            View headerView = viewCache.get(tag);
            if (headerView != null && headerView.getWidth() != right - left) {
                headerView = null;
            }
            if (headerView == null) {
                headerView = headerProvider != null ? headerProvider.getView(groupIndex) : null;
                if (headerView == null) {
                    continue;
                }
                headerView.setLayoutParams(new ViewGroup.LayoutParams(right - left, headerHeight));
                headerView.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
                headerView.layout(0, 0, right - left, headerHeight);
                viewCache.put(tag, headerView);
            }
            Bitmap bitmap = bitmapCache.get(tag);
            if (bitmap == null || bitmap.getWidth() != right - left) {
                bitmap = Bitmap.createBitmap(right - left, headerHeight, Bitmap.Config.ARGB_8888);
                headerView.draw(new Canvas(bitmap));
                bitmapCache.put(tag, bitmap);
            }
            c.drawBitmap(bitmap, left, top + headerTopPadding, null);
            if (clickListener != null || headerInfoListener != null) {
                StickyHeaderInfo info = new StickyHeaderInfo(top + headerTopPadding + headerHeight, new java.util.ArrayList<>());
                info.viewId = headerView.getId();
                headerInfos.put(pos, info);
            }
        }
    }
}
