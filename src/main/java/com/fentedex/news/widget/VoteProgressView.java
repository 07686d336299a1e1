/*
 * Draws a rounded horizontal bar: a full-width track in backgroundColor, then a gradient fill
 * covering the progress fraction, mirrored for right-to-left layouts. setProgress clamps the
 * fraction, and setIsSelected switches between the two-color gradient and a flat unselected color.
 * Both trigger a redraw.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.core.math.MathUtils;

public class VoteProgressView extends View {

    public final int primaryColor = Color.parseColor("#ff3a4f");
    public final int secondaryColor = Color.parseColor("#faa552");

    public float progress;
    public int progressStartColor = primaryColor;
    public int progressEndColor = secondaryColor;
    public int backgroundColor = Color.parseColor("#f6f7fa");
    public int unselectedColor = Color.parseColor("#9ca0ab");

    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public VoteProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With round caps and a stroke as thick as the view, a line from h/2 to w - h/2 fills the
        // whole width. For w 200 and h 20 it runs from 10 to 190, and the caps reach 0 and 200.
        backgroundPaint.setStrokeWidth(getHeight());
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint.setColor(backgroundColor);
        canvas.drawLine(getHeight() / 2, getHeight() / 2, getHeight() / 2 + getWidth() - getHeight(), getHeight() / 2, backgroundPaint);

        // Nothing is filled at zero progress.
        if (progress > 0) {
            progressPaint.setStrokeWidth(getHeight());
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {

                // Mirrored: the fill grows leftward from the right edge. With w 200, h 20 and
                // progress 0.5, the line ends at 100 and its cap at 90, which is where the
                // gradient ends.
                progressPaint.setShader(new LinearGradient(getWidth(), 0, getWidth() - getHeight() - progress * (getWidth() - getHeight()), 0,
                        progressEndColor, progressStartColor,
                        Shader.TileMode.CLAMP));
                canvas.drawLine(getWidth() - getHeight() / 2, getHeight() / 2,
                        getWidth() - getHeight() / 2 - (getWidth() - getHeight()) * progress, getHeight() / 2, progressPaint);
            } else {

                // The gradient spans the filled part including its caps. With w 200, h 20 and
                // progress 0.5, the line ends at 100 and the cap at 110. The gradient runs from 0
                // to 20 + 90 = 110, going from progressEndColor at the start to progressStartColor
                // at the leading edge.
                progressPaint.setShader(new LinearGradient(0, 0, getHeight() + progress * (getWidth() - getHeight()), 0,
                        progressEndColor, progressStartColor,
                        Shader.TileMode.CLAMP));
                canvas.drawLine(getHeight() / 2, getHeight() / 2,
                        getHeight() / 2 + (getWidth() - getHeight()) * progress, getHeight() / 2, progressPaint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setIsSelected(boolean isSelected) {
        if (isSelected) {
            progressEndColor = secondaryColor;
            progressStartColor = primaryColor;
        } else {
            // Unselected bars use one color at both gradient ends, so the fill is flat.
            progressStartColor = progressEndColor = unselectedColor;
        }
        invalidate();
    }

    @Keep
    public void setProgress(@Size(max = 1, min = 0) float progress) {
        this.progress = MathUtils.clamp(progress, 0f, 1f);
        invalidate();
    }
}
