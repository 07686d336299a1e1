/*
 * Draws a looping horizontal bar that grows out from the center and fades in, then partly fades
 * out, while the view is visible. onVisibilityAggregated turns the animator on or off through
 * setLoading, onAnimationUpdate stores the 0 to 100 progress and invalidates, and onDraw turns
 * that progress into line ends and an alpha. onSizeChanged rebuilds the gradient and stroke width
 * from the new size, and onDetachedFromWindow drops the animator so it is rebuilt on the next use.
 */
package com.fentedex.news.lannetro.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.math.MathUtils;

public class FullLoadingView extends View implements ValueAnimator.AnimatorUpdateListener {

    public Paint paint;
    public boolean loading;
    public float progress;
    public ValueAnimator animator;

    public FullLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Builds the animator only once, repeating without end at 600 ms per pass, and starts it only
     * if it is not already running, so repeated visible calls never restart the sweep.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0, 100);
                animator.setRepeatCount(-1);
                animator.setDuration(600);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(this);
            }
            if (!animator.isRunning()) {
                animator.start();
            }
        } else {
            if (animator != null) {
                animator.end();
            }
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting the field to null makes a later setLoading(true) build a fresh animator instead
        // of reusing a cancelled one.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            float r = progress / 100;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // getWidth() / 8 is integer division; for width 800, cx is 400 and left starts at 300,
            // then at r = 0.5 left is 150 and right is 650.
            float left = (cx - getWidth() / 8);
            left = left - left * r;
            float right = getWidth() - left;
            // Alpha climbs from about 25 at r = 0 to 255 at r = 0.5, then falls to 102 at r = 1,
            // since 0.4 × 255 = 102; clamp keeps it within 0 to 255.
            if (r < 0.5) {
                paint.setAlpha(MathUtils.clamp((int) ((0.1f + r * 1.8f) * 255), 0, 255));
            } else {
                paint.setAlpha(MathUtils.clamp((int) ((1.6f - r * 1.2f) * 255), 0, 255));
            }
            canvas.drawLine(left, cy, right, cy, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from translucent white at x = 0 to opaque white at w / 2 and mirrors
        // back, so the line is brightest in the middle.
        paint.setShader(new LinearGradient(0, 0, w / 2f, 0, Color.parseColor("#aaffffff"), Color.WHITE, Shader.TileMode.MIRROR));
        // The stroke is as thick as the view is tall, so the line fills the view vertically.
        paint.setStrokeWidth(h);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        setLoading(isVisible);
    }
}
