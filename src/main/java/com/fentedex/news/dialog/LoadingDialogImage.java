/*
 * Draws its drawable clipped to a circle. The drawable is turned into a bitmap shader placed at
 * the view's centre, and onDraw paints a circle filled by that shader instead of calling the
 * ImageView's own drawing. updateShader rebuilds bounds and the shader whenever the size changes
 * or applySkin reloads the drawable. scale sets the radius relative to half the bitmap width. An
 * animator that LoadingDialogFragment attaches is cancelled and dropped once the view leaves the
 * window.
 */
package com.fentedex.news.dialog;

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

import compat.drawable.ResourceUtils;

import app.skin.SkinAware;

public class LoadingDialogImage extends AppCompatImageView implements SkinAware {
    @Nullable
    public ValueAnimator animator;
    /**
     * The centred bitmap rectangle. Only updateShader sets it, so onDraw needs onSizeChanged or
     * applySkin to have run first.
     */
    public RectF bounds;
    public Paint paint;

    /**
     * Radius factor: at 1.0, with a 60 px wide bitmap, the circle radius is 30.
     */
    public float scale = 1.0f;

    public LoadingDialogImage(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.more_dialog_loading_img));
        this.paint = new Paint(1);
    }

    /** Renders the current drawable into a bitmap shader centred in the view. */
    public final void updateShader() {
        Bitmap bitmap;
        Drawable drawable = getDrawable();
        BitmapDrawable bitmapDrawable;
        if (drawable instanceof BitmapDrawable && (bitmapDrawable = (BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = bitmapDrawable.getBitmap();
        } else {
            // A drawable that is not a bitmap is drawn into a new ARGB_4444 bitmap of its
            // intrinsic size, or into a 1x1 bitmap when either dimension is 0 or less.
            bitmap = drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 ? Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_4444) : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        int width = getWidth();
        int height = getHeight();
        int width2 = bitmap.getWidth();
        int height2 = bitmap.getHeight();
        // The offsets go negative when the bitmap is larger than the view. For example, a 100x100
        // view and a 60x40 bitmap give left 20, top 30 and bounds (20, 30, 80, 70).
        int i = (width - width2) / 2;
        int i2 = (height - height2) / 2;
        this.bounds = new RectF((float) i, (float) i2, (float) (i + width2), (float) (i2 + height2));
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        RectF rectF = this.bounds;
        // The shader samples from its own origin, so it is translated to the corner of bounds to
        // line up with the circle. CLAMP repeats the edge pixels wherever the circle leaves the
        // bitmap.
        matrix.setTranslate(rectF.left, rectF.top);
        bitmapShader.setLocalMatrix(matrix);
        this.paint.setShader(bitmapShader);
    }

    @Override
    public void applySkin() {
        setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.more_dialog_loading_img));
        updateShader();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This is the same animator that LoadingDialogFragment.onDestroyView clears. The null
        // check lets whichever of the two runs second skip the teardown.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.animator.removeAllUpdateListeners();
            this.animator.removeAllListeners();
            this.animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With the example bounds, the circle is centred at (50, 50) with radius 30 at scale 1.0.
        // It overhangs the 40 px high bitmap, and CLAMP fills the top and bottom.
        canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), this.scale * (this.bounds.width() * 0.5f), this.paint);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        updateShader();
    }
}
