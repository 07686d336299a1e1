/*
 * Draws the logo loading image as a circle filled with its bitmap, centred in the view.
 * updateShader builds a bitmap shader from the current drawable and positions it over bounds, and
 * onSizeChanged and applySkin rebuild it. onDraw paints the circle sized by scale. animator and
 * scale are public, and detaching cancels and drops whatever animator is held.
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galviza.britenex.R;

import compat.drawable.DrawableManager;

import app.skin.SkinAware;

/**
 * logo 用的 loading 动画
 */
public class LoadingAnimationImage extends AppCompatImageView implements SkinAware {

    @Nullable
    public ValueAnimator animator;
    public Paint paint;
    public RectF bounds;

    public float scale = 1f;

    public LoadingAnimationImage(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setImageDrawable(DrawableManager.loadDrawable(getContext(), R.drawable.ic_white_more_plus_logo2));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Non-bitmap drawables are rendered into an ARGB_4444 bitmap at their intrinsic size, or 1×1
     * when they have none. bounds is that bitmap's rectangle centred with integer halves, so a 40
     * px bitmap in a 100 px view gives 30 to 70.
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
        // Aligns the bitmap's origin with the corner of bounds; CLAMP repeats edge pixels past it.
        matrix.setTranslate(bounds.left, bounds.top);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
    }

    @Override
    public void applySkin() {
        setImageDrawable(DrawableManager.loadDrawable(getContext(), R.drawable.ic_white_more_plus_logo2));
        updateShader();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // cancel runs before the listeners are removed so any cancel listener still fires;
            // nulling the field drops the animator entirely.
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The radius is 0.6 of the full bitmap width, so a 40 px bitmap at scale 1 gives radius
        // 24. That reaches 4 px beyond the bitmap's sides, where clamped edge pixels are painted.
        float radius = bounds.width() * 0.6f * scale;
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }
}
