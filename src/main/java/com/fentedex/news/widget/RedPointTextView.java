/*
 * A text view that can be flagged to draw a red point after its normal text drawing; changing the
 * flag repaints it. The point sits in the top end corner, 3dp in radius.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RedPointTextView extends AppCompatTextView {
    public boolean needShowReadPoint = false;
    public final Paint redPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needShowReadPoint) {
            float radius = 3 * getResources().getDisplayMetrics().density;
            float cx = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? radius : getWidth() - radius;
            canvas.drawCircle(cx, radius, radius, redPointPaint);
        }
    }
    public void setNeedShowReadPoint(boolean needShowReadPoint) {
        this.needShowReadPoint = needShowReadPoint;
        // invalidate makes onDraw run again with the new flag.
        invalidate();
    }

    public RedPointTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        redPointPaint.setColor(Color.parseColor("#FF3B30"));
    }
}
