/*
 * Draws a ring progress indicator: a thin grey circle with a gradient arc on top that sweeps
 * clockwise from 12 o'clock in proportion to a 0 to 100 value. The stroke width comes from a
 * styled attribute, defaulting to 10dp. onSizeChanged must run before onDraw, because it builds
 * the arc bounds and the gradient shader that drawing uses.
 */
package com.fentedex.news.listening.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.galviza.britenex.R;

import dimen.DimenUtils;

import app.click3.ThemeAttrIds;

public class CircleProgressView extends View {
    public RectF arcBounds;
    public Paint backgroundPaint;
    public Paint progressPaint;
    public int viewWidth;
    public int viewHeight;
    public float strokeWidth;
    public float progressPercent = 0f;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                                                                          ThemeAttrIds.headerAttrs,
                                                                          0,
                                                                          0);
        // Reads index 0 of ThemeAttrIds.headerAttrs. When it is absent, the default is 10dp
        // converted with the screen density.
        strokeWidth = typedArray.getDimension(0,
                                              10 * getContext().getResources().getDisplayMetrics().density);
        typedArray.recycle();
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(DimenUtils.dp2px(getContext(), 1));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.parseColor("#eeeeee"));
    }

    /**
     * @see View#onDraw(Canvas)
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grey ring's radius is half the inset bounds, so it runs through the middle of the
        // progress stroke.
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, arcBounds.width() / 2, backgroundPaint);
        // Rotating by -90 degrees moves the arc's start from 3 o'clock to 12 o'clock.
        canvas.rotate(-90, viewWidth / 2f, viewHeight / 2f);
        // For example, 25 percent sweeps 0.25 * 360 = 90 degrees.
        canvas.drawArc(arcBounds, 0, progressPercent / 100f * 360, false, progressPaint);
    }

    /**
     * @see View#onSizeChanged(int, int, int, int)
     */
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewWidth = w;
        viewHeight = h;
        arcBounds = new RectF(0, 0, viewWidth, viewHeight);
        // Insetting by half the stroke keeps the thick stroke inside the view's edges.
        arcBounds.inset(strokeWidth / 2, strokeWidth / 2);
        int[] progressColors = {getContext().getResources().getColor(R.color.audio_player_progress_begin_color), getContext().getResources().getColor(R.color.audio_player_progress_end_color), getContext().getResources().getColor(R.color.audio_player_progress_begin_color)};
        // The colours run begin to end and then back to begin over the last 2 percent, so the
        // gradient meets itself at the seam.
        SweepGradient sg = new SweepGradient(arcBounds.centerX(), arcBounds.centerY(), progressColors, new float[]{0, 0.98f, 1});
        progressPaint.setShader(sg);
    }

    /**
     * Negative values throw, and values above 100 are capped at 100. Redrawing uses invalidate on
     * the main thread and postInvalidate from other threads.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress should not be less than 0");
        }
        progressPercent = progress > 100 ? 100 : progress;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }
}
