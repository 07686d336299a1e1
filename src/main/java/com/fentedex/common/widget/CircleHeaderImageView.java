/*
 * Image view that turns every newly set drawable into a bitmap through drawableToBitmap and draws
 * either a circle or a rounded rectangle, depending on shapeType. A second shape pass is added
 * when borderWidth is nonzero. Only CENTER_CROP and MATRIX scale types are accepted. Detaching
 * from the window drops the current image.
 */
package com.fentedex.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatImageView;

public class CircleHeaderImageView extends SkinCompatImageView {

    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    /**
     * Four bytes per pixel, so a 48×48 drawable becomes a 9,216-byte bitmap.
     */
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    public int shapeType;
    public int borderColor;
    public int borderWidth;
    public int cornerRadius;
    private Bitmap bitmap;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleHeaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the backing bitmap of a BitmapDrawable without drawing. Any other drawable is
     * rendered into a new bitmap. Returns null for a null drawable, a drawable without a usable
     * size, or when memory runs out.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                // A ColorDrawable is one flat color, so one pixel is enough to hold it.
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            // Stretches the drawable over the whole bitmap so it fills the bitmap rather than
            // drawing at its old bounds.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            return null;
        }
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears both the drawable and the bitmap so the detached view holds no image.
        this.setImageDrawable(null);
        this.setImageBitmap(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no image set, nothing is drawn at all, including the border.
        if (getDrawable() == null || bitmap == null) {
            return;
        }
        // The picture fills the view as CENTER_CROP does, and the border is stroked inside its edge.
        float scale = Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        bitmapPaint.setShader(shader);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        RectF borderRect = new RectF(rect);
        borderRect.inset(borderWidth / 2.0F, borderWidth / 2.0F);
        float radius = Math.min(getWidth(), getHeight()) / 2.0F;
        // shapeType 0 selects the circle, centered on the view. Any other value selects the
        // rounded rectangle, with both radii equal to cornerRadius.
        if (shapeType == 0) {
            canvas.drawCircle(this.getWidth() / 2.0F, this.getHeight() / 2.0F, radius, bitmapPaint);
            if (borderWidth != 0)
                canvas.drawCircle(this.getWidth() / 2.0F, this.getHeight() / 2.0F, radius - borderWidth / 2.0F, borderPaint);
        } else {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bitmapPaint);
            if (borderWidth != 0)
                canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rect = new RectF();
        rect.left = w * 0.63f;
        rect.top = rect.left;
        rect.right = w;
        rect.bottom = w;

    }

    public void setBorderColor(int borderColor) {
        // Setting the same color again returns early and leaves the view untouched.
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Invalidates so the next onDraw uses the new radius.
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = this.drawableToBitmap(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = this.drawableToBitmap(this.getDrawable());
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = this.drawableToBitmap(this.getDrawable());
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Every other type is rejected, with a message such as "ScaleType FIT_XY not supported."
        if (scaleType != DEFAULT_SCALE_TYPE && scaleType != ScaleType.MATRIX) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", new Object[]{scaleType}));
        } else {
            super.setScaleType(scaleType);
        }
    }

    public void setmType(int type) {
        // 0 means circle and any other value means rounded rectangle. invalidate makes the change
        // show on the next draw.
        shapeType = type;
        invalidate();
    }

    protected CircleHeaderImageView() {
        super(null, null);
    }
}
