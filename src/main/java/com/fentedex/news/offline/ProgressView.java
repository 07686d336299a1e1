/*
 * Draws a circular progress indicator: a thin full circle as the track, an arc that grows
 * clockwise from the top, and a small filled square in the centre. onSizeChanged creates the arc
 * rectangles from the view width, so it must run before onDraw. setProgress stores a fraction from
 * 0 to 1 and redraws.
 */
package com.fentedex.news.offline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import display.DensityUtils;

public class ProgressView extends View {

    public float progress;
    public Paint progressPaint = new Paint();
    public Paint trackPaint = new Paint();
    public Paint fillPaint = new Paint();
    public RectF progressArcRect;
    public RectF backgroundArcRect;
    public final RectF centerRect;
    public int viewWidth;
    public int viewHeight;

    public ProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.parseColor("#ff3a4f"));
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(3);

        trackPaint.setColor(Color.parseColor("#9ca0ab"));
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(1);
        trackPaint.setStyle(Paint.Style.STROKE);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#ff3a4f"));
        fillPaint.setAntiAlias(true);

        int offset = DensityUtils.dp2px(getContext(), 3);

        // A square 6 dp wide centred on the origin, because onDraw moves the origin to the view
        // centre.
        centerRect = new RectF(-offset, -offset, offset, offset);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(viewWidth / 2, viewHeight / 2);

        canvas.drawRect(centerRect, fillPaint);
        canvas.drawArc(backgroundArcRect, 0, -360, false, trackPaint);
        // Starts at -90 degrees, which is the top, and sweeps 360 * progress degrees. A progress
        // of 0.25 draws a 90-degree arc to the right.
        canvas.drawArc(progressArcRect, -90, 360 * progress, false, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
        // The radius is half the width minus one pixel, which keeps the stroke from being cut off
        // at the edge. The height does not affect the size.
        int offset = w / 2 - 1;
        progressArcRect = new RectF(-offset, -offset, offset, offset);
        backgroundArcRect = new RectF(-offset, -offset, offset, offset);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
