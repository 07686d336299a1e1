/*
 * A ring that fills clockwise from the top as progress goes from 0 to 100: the reading-reward
 * timer on the feed and detail pages and the floating download ball. animateProgress runs the ring
 * to a target over a duration and tells a ProgressListener when the run starts, as it moves and
 * when it ends.
 */
package com.fentedex.news.download.floating.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import app.callback3.AnimatorUpdateHandler;

public class CircularProgressView extends View {
    public int currentProgress;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    @Nullable
    public ValueAnimator animator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33000000"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF6A2D"));
    }

    public void setProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        currentProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void animateProgress(int target, int duration, @Nullable ProgressListener listener) {
        if (animator != null) {
            animator.cancel();
        }
        final int end = Math.max(0, Math.min(100, target));
        ValueAnimator run = ValueAnimator.ofInt(currentProgress, end);
        run.setDuration(Math.max(0, duration));
        run.setInterpolator(new LinearInterpolator());
        run.addUpdateListener(new AnimatorUpdateHandler(this));
        if (listener != null) {
            run.addUpdateListener(animation -> listener.onProgress(currentProgress));
            run.addListener(new AnimatorListenerAdapter() {
                public boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        listener.onFinish(end);
                    }
                }
            });
            listener.onStart(end);
        }
        animator = run;
        run.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        canvas.drawArc(bounds, -90, 360f * currentProgress / 100f, false, progressPaint);
    }

    public interface ProgressListener {
        void onStart(int target);

        void onProgress(int progress);

        void onFinish(int progress);
    }
}
