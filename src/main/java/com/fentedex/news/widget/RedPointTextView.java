/*
 * A text view that can be flagged to draw a red point after its normal text drawing; changing the
 * flag repaints it.
 */
package com.fentedex.news.widget;

import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

import app.services.LayoutUtils;

public class RedPointTextView extends AppCompatTextView {
    public boolean needShowReadPoint = false;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needShowReadPoint) {
            LayoutUtils.drawRedPoint(null);
            throw null;
        }
    }
    public void setNeedShowReadPoint(boolean needShowReadPoint) {
        this.needShowReadPoint = needShowReadPoint;
        // invalidate makes onDraw run again with the new flag.
        invalidate();
    }

    protected RedPointTextView() {
        super(null);
    }
}
