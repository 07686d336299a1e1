/*
 * Highlight shape backed by a view. Its rectangle is the view's bounds located inside the overlay
 * view and grown by the padding on every side; it is computed on the first request and then
 * cached. Its radius is half the larger dimension plus the padding. Both calls throw when the view
 * is null.
 */
package app.guide.highlight;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvitix.caipiao.dcsdk.utils.ViewUtils;

public class ViewHighlight implements HighlightShape {

    public View highlightView;

    public int offsetX;
    public int offsetY;
    public int padding;
    public HighlightOptions options;
    public RectF cachedRect;

    public ViewHighlight(View view, int offsetX, int offsetY, int padding) {
        this.highlightView = view;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.padding = padding;
    }

    @Override
    public RectF computeRect(View overlayView) {
        if (highlightView == null) {
            throw new IllegalArgumentException("the highlight view is null!");
        }

        // The cache is never cleared, so a view that moves after the first call keeps its old
        // rectangle.
        if (cachedRect == null) {
            cachedRect = computeHighlightRect(overlayView);
        }

        return cachedRect;
    }

    @Override
    public int getOffsetY() {
        return offsetY;
    }

    @Override
    public int getOffsetX() {
        return offsetX;
    }

    public final RectF computeHighlightRect(View overlayView) {
        RectF r = new RectF();
        Rect rect = ViewUtils.getLocationInView(overlayView, highlightView);
        r.left = rect.left - padding;
        r.top = rect.top - padding;
        r.right = rect.right + padding;
        r.bottom = rect.bottom + padding;
        return r;
    }

    @Nullable
    @Override
    public HighlightOptions getOptions() {
        return options;
    }

    @Override
    public float getRadius() {
        if (highlightView == null) {
            throw new IllegalArgumentException("the highlight view is null!");
        }

        // Halves use integer division, so a 101 by 60 view with padding 8 gives max(50, 30) + 8 =
        // 58.
        return Math.max(highlightView.getWidth() / 2, highlightView.getHeight() / 2) + padding;
    }

}
