/*
 * Draws the pull-to-refresh image as a circle filled with its bitmap, centred in the view, and
 * pulses it. updateShader turns the current drawable into a bitmap shader placed over bounds, and
 * onSizeChanged and applySkin rebuild it whenever the size or drawable changes. onDraw then paints
 * a circle over bounds whose radius follows scale. startAnimation drives scale and view alpha,
 * while stopAnimation and detaching cancel and drop the animator.
 */
package com.fentedex.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galviza.britenex.R;

import compat.drawable.DrawableManager;

import app.skin.SkinAware;

/**
 * 下拉刷新的loading图
 */
public class CommonPullRefreshLoadingImage extends AppCompatImageView implements SkinAware {
    @Nullable
    public ValueAnimator animator;
    public Paint paint;
    public RectF bounds;
    public float scale = 1f;

    public CommonPullRefreshLoadingImage(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setImageDrawable(DrawableManager.loadDrawable(getContext(), R.drawable.ic_fill_4_copy_12));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Non-bitmap drawables are rendered into an ARGB_4444 bitmap at their intrinsic size, or 1×1
     * when they report none, so the shader always has a bitmap. Centring uses integer halves: a 40
     * px bitmap in a 101 px view gives dx 30 and bounds 30 to 70.
     */
    public final void updateShader() {
        BitmapShader bitmapShader;
        Drawable drawable = getDrawable();
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_4444);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        int contentWidth = getWidth();
        int contentHeight = getHeight();
        int drawableWidth = bitmap.getWidth();
        int drawableHeight = bitmap.getHeight();

        int dx = (contentWidth - drawableWidth) / 2;
        int dy = (contentHeight - drawableHeight) / 2;
        bounds = new RectF(dx, dy, drawableWidth + dx, drawableHeight + dy);

        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // adjust matrix
        Matrix matrix = new Matrix();
        // Moves the bitmap's origin to the corner of bounds so the image lines up under the circle
        // drawn in onDraw; CLAMP repeats edge pixels anywhere outside it.
        matrix.setTranslate(bounds.left, bounds.top);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
    }

    @Override
    public void applySkin() {
        setImageDrawable(DrawableManager.loadDrawable(getContext(), R.drawable.ic_fill_4_copy_12));
        updateShader();
    }

    public void startAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1100f);
            animator.setDuration(1100);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    float alpha;
                    // Each cycle runs the value from 0 to 1100. Below 400 the circle grows at full
                    // opacity, so 200 gives scale 0.5. From 400 on it stays full size and fades,
                    // so 750 gives alpha (1100 − 750) / 700 = 0.5.
                    if (value < 400) {
                        alpha = 1;
                        scale = (value) / 400;
                    } else {
                        scale = 1;
                        alpha = (1100 - value) / 700;
                    }
                    setAlpha(alpha);
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancelling leaves the image at full size and fully opaque instead of
                    // mid-pulse.
                    scale = 1;
                    setAlpha(1);
                    invalidate();
                }
            });
        }
        // Calling startAnimation again while it runs reuses the animator without restarting it.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            // cancel must come before the listeners are removed so the cancel listener can reset
            // scale and alpha; nulling the field makes the next startAnimation build a fresh
            // animator.
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float width = bounds.width();
        // At scale 1 the radius is half the bitmap width, so a 40 px bitmap gives a circle of
        // radius 20 inscribed in bounds; scale 0 draws nothing visible.
        float radius = (width * 0.5f) * scale;
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }
}
