/*
 * Draws a loading image as a circle filled with its bitmap, scaled to fit the view, and runs a
 * repeating animator for as long as the view is attached. updateShader takes the size explicitly
 * so onSizeChanged can pass the new size. The animator's update and cancel listeners receive this
 * view to work on.
 */
package com.fentedex.common.widget;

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

import app.ui.LoadingImageUpdater;
import app.ui.LoadingImageCancelListener;

public class LoadingImage extends AppCompatImageView implements SkinAware {
    @Nullable
    public ValueAnimator animator;

    public Paint paint;

    public RectF bounds;

    public float scale = 1f;

    public LoadingImage(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setImageDrawable(DrawableManager.loadDrawable(getContext(), R.drawable.ic_fill_4_copy_12));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Non-bitmap drawables are rendered into an ARGB_4444 bitmap at their intrinsic size, or 1×1
     * when they report none.
     */
    public final void updateShader(int width, int height) {
        BitmapShader bitmapShader;
        Drawable drawable = getDrawable();
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_4444);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        int drawableWidth = bitmap.getWidth();
        int drawableHeight = bitmap.getHeight();

        int dx = (width - drawableWidth) / 2;
        int dy = (height - drawableHeight) / 2;
        // bounds is the bitmap's unscaled rectangle centred in the view; the fit scale below is
        // applied to the shader only.
        bounds = new RectF(dx, dy, drawableWidth + dx, drawableHeight + dy);

        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // adjust matrix
        Matrix matrix = new Matrix();
        matrix.setTranslate(bounds.left, bounds.top);
        float scaleX = width * 1.0f / drawableWidth;
        float scaleY = height * 1.0f / drawableHeight;
        float scale = Math.min(scaleX, scaleY);
        // The bitmap is first moved to bounds, then enlarged about its centre by the smaller of
        // the two fit ratios. A 40×40 bitmap in a 100×60 view gives ratios 2.5 and 1.5, so it is
        // drawn 1.5 times larger, at 60×60, centred.
        matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
    }

    @Override
    public void applySkin() {
        setImageDrawable(DrawableManager.loadDrawable(getContext(), R.drawable.ic_fill_4_copy_12));
        updateShader(getWidth(), getHeight());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator == null) {
            // Each 1100 ms cycle runs the value from 0 to 1100 with ease-in-out timing and repeats
            // until cancelled; the listeners decide what each value does to the view.
            animator = ValueAnimator.ofFloat(0f, 1100f);
            animator.setDuration(1100);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new LoadingImageUpdater(this));
            animator.addListener(new LoadingImageCancelListener(this));
        }
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancelling before removing listeners lets the cancel listener run; nulling the field
            // makes the next attach build a fresh animator.
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float width = bounds.width();
        // The radius is half the unscaled bounds width times 1.414, about half its diagonal. A 40
        // px bitmap gives 28.3 at scale 1, so the circle reaches the corners of the unscaled
        // bounds.
        float radius = (width * 0.5f) * 1.414f * scale;
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader(w, h);
    }
}
