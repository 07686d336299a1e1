/*
 * Draws a looping hint: a tip bitmap placed vertically by progress, with two circles at its top
 * edge while rippleProgress is positive. onSizeChanged records the size, builds the tip rectangle
 * and bitmap, and starts the animation. Two value animators play in sequence with update listeners
 * that receive this view, and onDraw positions everything from progress and rippleProgress. The
 * set starts a new cycle when it ends, until the view is detached.
 */
package com.fentedex.news.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.galviza.britenex.R;

import anim.RippleUpdateListener;
import callback.AnimatorUpdateHandler;

public class DoubleClickTipView extends View {

    public static final int INITIAL_VALUE = 0;
    /**
     * Circles are drawn only while this is above zero, and it is reset to 0 when the ripple
     * animator ends.
     */
    public float rippleProgress = 0f;
    public float progress;
    public Paint bitmapPaint;
    public Paint circlePaint;
    public RectF tipRect;
    public Bitmap tipBitmap;
    /**
     * Cached in onSizeChanged and read by onDraw for centring and vertical travel.
     */
    public int viewWidth;
    public int viewHeight;
    public int rippleColor;
    public int outerColor;
    public AnimatorSet animatorSet;
    public boolean detached;
    /**
     * Base ripple radius in pixels: a factor of 0.7 gives 56 and 1 gives 80.
     */
    public int maxRadius;

    public DoubleClickTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rippleColor = Color.parseColor("#33ffffff");
        outerColor = Color.parseColor("#88ffffff");
        maxRadius = 80;
    }

    public final void startAnimation() {
        // The first step runs from 1 to 0.5 over one second; the second oscillates 0.7, 1, 0.7, 1
        // over another second and starts only after the first, through playSequentially.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.5f);
        animator.setDuration(1000);
        animator.addUpdateListener(new AnimatorUpdateHandler(this));

        ValueAnimator animator1 = ValueAnimator.ofFloat(0.7f, 1f, 0.7f, 1f);
        animator1.setDuration(1000);
        animator1.addUpdateListener(new RippleUpdateListener(this));
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the ripple so the circles vanish between cycles.
                rippleProgress = 0f;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animator, animator1);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each cycle builds a fresh set, and the detached flag stops the loop once the
                // view is off the window.
                if (!detached) {
                    startAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        if (tipRect != null && animatorSet == null) {
            startAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }
        animatorSet = null;
        detached = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 146 px tall bitmap slides within the view height with top = (height - 146) *
        // progress; for height 546 and progress 0.5, top is 200 and bottom is 346, and progress 1
        // puts its bottom at the view's bottom.
        int extraHeight = 146;
        int topHeight = viewHeight - extraHeight;
        tipRect.top = topHeight * progress;
        tipRect.bottom = tipRect.top + extraHeight;
        canvas.drawBitmap(tipBitmap, null, tipRect, bitmapPaint);

        if (rippleProgress > 0) {
            circlePaint.setColor(outerColor);
            // Both circles are centred horizontally at the tip's top edge; the outer one has a
            // fixed radius of 56 and the ripple one has 80 * rippleProgress, which ranges from 56
            // to 80.
            canvas.drawCircle(viewWidth / 2, topHeight * progress, maxRadius * 0.7f, circlePaint);

            circlePaint.setColor(rippleColor);
            canvas.drawCircle(viewWidth / 2, topHeight * progress, maxRadius * rippleProgress, circlePaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The rectangle is 184 px wide and starts at the horizontal centre, with top and bottom
        // set on each draw; tipRect and tipBitmap stay null until this runs, so onDraw depends on
        // it having happened.
        tipRect = new RectF(viewWidth / 2, 0, viewWidth / 2 + 184, 0);
        tipBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.path);
        circlePaint.setStrokeWidth(30);
        circlePaint.setColor(0xFFFFFFFF);
        // Every size change starts the animation here.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        startAnimation();
    }
}
