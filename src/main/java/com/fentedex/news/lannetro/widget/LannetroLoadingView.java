/*
 * Slides a bitmap back and forth across the view while loading is set. setLoading is public and is
 * the only way the animation starts. It builds a reversing 0 to 100 animator, whose updates store
 * progress and invalidate, and onDraw maps that progress to the bitmap's position.
 */
package com.fentedex.news.lannetro.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.galviza.britenex.R;

public class LannetroLoadingView extends View implements ValueAnimator.AnimatorUpdateListener {

    public Paint paint;
    public RectF rect;
    public Bitmap bitmap;
    public boolean loading;
    public float progress;
    /**
     * Drawing width of the bitmap in pixels; startX is taken from it once in init, so changing it
     * later leaves the offset out of step.
     */
    public int width = 540;
    public int startX;
    public ValueAnimator animator;

    public LannetroLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        rect = new RectF();
        // A start of -270 puts the bitmap's center on the view's left edge at progress 0.
        startX = -width / 2;
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lannetro_loading);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            // loading stays true after detach, but the next setLoading(true) builds a new animator
            // because this one is cleared.
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            // For a 1080-wide view, progress 50 gives left 270 and right 810, centering the
            // bitmap; at 100 its center reaches the right edge.
            rect.left = startX + getWidth() * progress / 100;
            rect.top = 0;
            rect.bottom = getHeight();
            rect.right = rect.left + width;
            // A null source rect draws the whole bitmap stretched to 540 pixels wide by the view's
            // height.
            canvas.drawBitmap(bitmap, null, rect, paint);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0, 100);
                animator.setRepeatCount(-1);
                animator.setDuration(1000);
                // REVERSE repeat makes each 1000 ms pass run back toward the start, giving a
                // back-and-forth sweep instead of a jump.
                animator.setRepeatMode(ValueAnimator.REVERSE);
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
}
