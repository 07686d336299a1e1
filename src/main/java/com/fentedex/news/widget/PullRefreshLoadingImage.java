/*
 * Draws its image as a circle filled through a bitmap shader and, while loading, repeats an
 * animation in which the circle grows from the centre and then fades out. updateShader turns the
 * current drawable into a bitmap, centres it in the view and aligns the shader with it, which sets
 * the bounds that onDraw reads. It runs on every size change and skin change. startLoading builds
 * one ValueAnimator on first use, and its updates set scale and alpha. stopLoading and detaching
 * cancel that animator and drop it, so the next start builds a new one.
 */
package com.fentedex.news.widget;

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

public class PullRefreshLoadingImage extends AppCompatImageView implements SkinAware {
    public Paint paint;
    /**
     * Bitmap rectangle centred in the view. onDraw reads it, so onSizeChanged calls updateShader
     * to set it before drawing.
     */
    public RectF bounds;

    @Nullable
    public ValueAnimator animator;
    /**
     * Radius factor from 0 to 1 for the drawn circle; it is 1 while idle.
     */
    public float scale = 1.0f;

    public PullRefreshLoadingImage(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setImageDrawable(DrawableManager.loadDrawable(getContext(), R.drawable.ic_fill_4_copy_12));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public final void updateShader() {
        // ensure we have a bitmap to use for the shader first.
        Drawable drawable = getDrawable();

        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables that are not bitmaps are rasterised at their intrinsic size. A drawable
            // with no intrinsic size gets a 1x1 bitmap, so createBitmap never receives a zero
            // dimension.
            if(drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0){
                bitmap = Bitmap.createBitmap((int) drawable.getIntrinsicWidth(),
                        (int) drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_4444);
            }else{
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Integer halves of the spare space centre the bitmap. For example, a 100x100 view with a
        // 48x48 bitmap gives left = top = 26 and bounds from 26 to 74.
        int left = (viewWidth - bitmapWidth) / 2;
        int top = (viewHeight - bitmapHeight) / 2;

        bounds = new RectF(left, top, left + bitmapWidth, top + bitmapHeight);

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        Matrix matrix = new Matrix();
        // The shader samples from its own origin, so it is moved to the top-left of bounds to line
        // the image up with the circle drawn there.
        matrix.setTranslate(bounds.left, bounds.top);
        shader.setLocalMatrix(matrix);

        paint.setShader(shader);
    }

    @Override
    public void applySkin() {
        setImageDrawable(DrawableManager.loadDrawable(getContext(), R.drawable.ic_fill_4_copy_12));

        updateShader();
    }

    // grow phase, then fade-out phase (ms)
    private static final float PREPARE_TIME = 400.0f;
    private static final float END_TIME = 700;

    public void startLoading() {
        if (animator == null) {
            // Animates from 0 to 1100 over 1100 ms, reshaped by the interpolator: values below 400
            // grow the circle, and values from 400 to 1100 fade it out.
            animator = ValueAnimator.ofFloat(0, PREPARE_TIME + END_TIME);
            animator.setDuration((long) (PREPARE_TIME + END_TIME));
            // -1 is ValueAnimator.INFINITE, so the cycle repeats until it is cancelled.
            animator.setRepeatCount(-1);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float v = (float) animation.getAnimatedValue();
                    final float opacity;
                    // Example: v = 200 gives scale 0.5 at full opacity; v = 750 gives scale 1 and
                    // opacity (1100 - 750) / 700 = 0.5.
                    if (v < PREPARE_TIME) {
                        scale = v / PREPARE_TIME;
                        opacity = 1;
                    } else {
                        scale = 1.0f;
                        opacity = (PREPARE_TIME + END_TIME - v) / END_TIME;
                    }

                    setAlpha(opacity);
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancelling restores the resting look: a full-size circle at full opacity.
                    scale = 1.0f;
                    setAlpha(1.0f);
                    invalidate();
                }
            });
        }

        // Calling this again while the animation runs does not restart the cycle.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    public void stopLoading() {
        if (animator != null) {
            animator.cancel();
            // Listeners are removed only after cancel, so the cancel listener still resets scale
            // and alpha first.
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
        // The radius is half the bitmap width times scale, so scale 1 gives a circle as wide as
        // the bitmap, centred on it.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() * 0.5f * scale, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateShader();
    }
}
