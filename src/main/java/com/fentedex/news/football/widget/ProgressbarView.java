/*
 * Draws a horizontal bar with rounded ends: a full-width track line, then a progress line whose
 * length is progress times the track length. The stroke width equals the view height, and both
 * sizes are captured in onSizeChanged. setProgress also picks the fill color. setDirection,
 * together with the layout direction, decides whether the fill is mirrored to grow from the other
 * end.
 */
package com.fentedex.news.football.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Size;

public class ProgressbarView extends View {

    public Paint paint;
    public int viewWidth; // 控件宽度
    public int strokeWidth;

    public int activeColor = Color.parseColor("#ff2e43");
    public int inactiveColor = Color.parseColor("#6b6f77");

    public float progress = 0f;

    /**
     * Only the values 355 and 904 change drawing, and each of them only in one layout direction.
     */
    public int direction = 355;

    public int trackColor = Color.parseColor("#353a45");

    /**
     * Starts as inactiveColor and is changed only by setProgress.
     */
    public int progressColor = inactiveColor;

    public ProgressbarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        strokeWidth = h;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(trackColor);
        paint.setStrokeWidth(strokeWidth);
        int strokeWidthHalf = strokeWidth >> 1;

        // Half the stroke is inset at each end so the round caps stay inside the view; e.g. width
        // 200 and height 10 draw the track from x 5 to x 195 at y 5.
        float startX = strokeWidthHalf;
        float startY = strokeWidthHalf;
        float endX = viewWidth - strokeWidthHalf;
        float endY = strokeWidthHalf;
        canvas.drawLine(startX, startY, endX, endY, paint);

        // Progress 0 draws the track alone.
        if (progress > 0) {
            int strokeWidthHalf2 = strokeWidth >> 1;
            // Track length without the caps, 190 px in that example, so progress 0.5 fills from x
            // 5 to x 100.
            float trackWidthPx = viewWidth - strokeWidthHalf2 - strokeWidthHalf2;
            paint.setColor(progressColor);
            canvas.save();
            // Rotating 180 degrees about the bar's centre mirrors the fill so it grows from the
            // opposite end; save and restore keep the rotation out of later draws.
            if (direction == 355 && getLayoutDirection() == LAYOUT_DIRECTION_LTR) {
                canvas.rotate(180, viewWidth / 2, strokeWidthHalf2);
            }
            if (direction == 904 && getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                canvas.rotate(180, viewWidth / 2, strokeWidthHalf2);
            }
            canvas.drawLine(strokeWidthHalf2, strokeWidthHalf2, strokeWidthHalf2 + progress * trackWidthPx, strokeWidthHalf2, paint);
            canvas.restore();
        }
    }

    public void setProgress(@Size(min = 0, max = 1) float progress) {
        this.progress = progress;
        // Values of 0.5 and above use activeColor, and lower ones use inactiveColor.
        this.progressColor = progress >= 0.5f ? activeColor : inactiveColor;
        invalidate();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }
}
