/*
 * Draws its image through a BitmapShader clipped to a circle or to a rounded rectangle, with an
 * optional stroked border. Every image setter turns its input into a Bitmap and calls
 * updateShader. updateShader rebuilds the paints, the geometry rectangles and a scale-and-offset
 * matrix from the current view size, so onDraw only has to paint those shapes. Size and
 * border-width changes also rerun updateShader, while changes to colour, corner radius and shape
 * only redraw.
 */
package com.fentedex.news.microblog.ui.view;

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

import androidx.appcompat.widget.AppCompatImageView;

import display.DensityUtils;

public class TopImageView extends AppCompatImageView {
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    public Bitmap bitmap;
    public final Paint bitmapPaint;
    public int bitmapWidth;
    public BitmapShader shader;
    public final Paint borderPaint = new Paint();
    public int borderColor = -1;
    public int borderWidth = 0;
    public RectF roundRect = new RectF();
    public RectF borderRect = new RectF();
    public float outerRadius;
    public float borderRadius;
    /**
     * In onDraw, 0 selects a circle and any other value selects a rounded rectangle.
     */
    public int shapeType = 1;
    public int bitmapHeight;
    /**
     * Starts as DensityUtils' conversion of 0 dp, so the corners stay square until setCornerRadius
     * is called.
     */
    public int cornerRadius = DensityUtils.dpToPx(getContext(), 0);
    /**
     * While the superclass constructor runs, field initializers have not executed yet, so this
     * reads false. Any image set at that point is deferred instead of touching bitmapPaint, which
     * is still null.
     */
    public boolean ready = true;
    // Set when updateShader() runs before the fields are initialized, e.g. from the superclass constructor.
    public boolean pendingUpdate;
    public final RectF imageRect = new RectF();
    public final RectF viewRect = new RectF();
    public final Matrix matrix = new Matrix();

    public TopImageView(Context context) {
        super(context, null, 0);
        this.bitmapPaint = new Paint();
        // At this point the initializers have run and bitmapPaint exists, so an update deferred
        // during super() is replayed. bitmap keeps the value assigned during super() because that
        // field has no initializer.
        if (this.pendingUpdate) {
            updateShader();
            this.pendingUpdate = false;
        }
    }

    public final Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap;
        // A null drawable gives a null bitmap, and updateShader then does nothing.
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                // A ColorDrawable has no intrinsic size, so a single pixel is drawn. The CLAMP
                // tile mode then spreads that colour over the whole shape.
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError unused) {
            return null;
        }
    }

    public final void updateShader() {
        // Waits until the constructor has finished; see pendingUpdate.
        if (!this.ready) {
            this.pendingUpdate = true;
        } else if (this.bitmap == null) {
        } else {
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            this.shader = new BitmapShader(this.bitmap, tileMode, tileMode);
            this.bitmapPaint.setAntiAlias(true);
            this.bitmapPaint.setShader(this.shader);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setColor(this.borderColor);
            this.borderPaint.setStrokeWidth(this.borderWidth);
            this.bitmapHeight = this.bitmap.getHeight();
            this.bitmapWidth = this.bitmap.getWidth();
            RectF rectF = this.viewRect;
            float dx = 0.0f;
            rectF.set(0.0f, 0.0f, getWidth(), getHeight());
            // Example: a 100x80 view with borderWidth 4 gives borderRadius = min(76/2, 96/2) = 38.
            // This is the radius of the circle the border stroke is centred on.
            this.borderRadius = Math.min((this.viewRect.height() - this.borderWidth) / 2.0f, (this.viewRect.width() - this.borderWidth) / 2.0f);
            RectF rectF2 = this.imageRect;
            int inset = this.borderWidth;
            // With the same numbers, imageRect is (4, 4, 96, 76), which is 92 by 72, so
            // outerRadius below is 36.
            rectF2.set(inset, inset, this.viewRect.width() - this.borderWidth, this.viewRect.height() - this.borderWidth);
            this.outerRadius = Math.min(this.imageRect.height() / 2.0f, this.imageRect.width() / 2.0f);
            RectF rectF3 = this.roundRect;
            int roundInset = this.borderWidth;
            // The half-border insets use integer division, so an odd width of 5 insets by 2. The
            // example view gives (2, 2, 98, 78), and borderRect below is identical.
            rectF3.set(roundInset / 2, roundInset / 2, getWidth() - (this.borderWidth / 2), getHeight() - (this.borderWidth / 2));
            RectF rectF4 = this.borderRect;
            int borderInset = this.borderWidth;
            rectF4.set(borderInset / 2, borderInset / 2, getWidth() - (this.borderWidth / 2), getHeight() - (this.borderWidth / 2));
            this.matrix.set(null);
            // Landscape bitmaps are scaled to cover imageRect and then offset; square and portrait
            // bitmaps take the else branch.
            if (this.bitmapWidth > this.bitmapHeight) {
                float scale;
                float dy;
                // A cross-multiplied aspect test, true when the bitmap is relatively wider than
                // imageRect. Example: a 200x100 bitmap in 92x72 gives 14400 > 9200, so scale =
                // 72/100 = 0.72. The scaled width of 144 overflows horizontally, and dx holds the
                // horizontal shift.
                if (this.imageRect.height() * this.bitmapWidth > this.imageRect.width() * this.bitmapHeight) {
                    scale = this.imageRect.height() / this.bitmapHeight;
                    float width = this.imageRect.width();
                    dx = (width - this.bitmapWidth * scale) * 0.5f;
                    dy = 0.0f;
                } else {
                    scale = this.imageRect.width() / this.bitmapWidth;
                    float height = this.imageRect.height();
                    dy = (height - this.bitmapHeight * scale) * 0.5f;
                }
                this.matrix.setScale(scale, scale);
                // The offsets are rounded to whole pixels and moved past the border.
                this.matrix.postTranslate(((int) (dx + 0.5f)) + this.borderWidth, ((int) (dy + 0.5f)) + this.borderWidth);
                this.shader.setLocalMatrix(this.matrix);
            } else {
                // Fits the bitmap's width to imageRect with no translation, so the image is
                // anchored at the top-left and any extra height below the shape is not drawn.
                float scale = this.imageRect.width() / this.bitmapWidth;
                this.matrix.setScale(scale, scale);
                this.shader.setLocalMatrix(this.matrix);
            }
            invalidate();
        }
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both setters go through updateShader, which returns early on a null bitmap. onDraw draws
        // nothing once getDrawable is null.
        setImageDrawable(null);
        setImageBitmap(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until an image is set.
        if (getDrawable() == null) {
            return;
        }
        int type = this.shapeType;
        if (type == 0) {
            float width = getWidth() / 2.0f;
            float height = getHeight() / 2.0f;
            canvas.drawCircle(width, height, this.outerRadius, this.bitmapPaint);
            // The border is stroked only when its width is nonzero.
            if (this.borderWidth == 0) {
                return;
            }
            canvas.drawCircle(width, height, this.borderRadius, this.borderPaint);
        } else {
            RectF rectF = this.roundRect;
            int radius = this.cornerRadius;
            // The same radius is used for the x and y corners.
            canvas.drawRoundRect(rectF, radius, radius, this.bitmapPaint);
            if (this.borderWidth == 0) {
                return;
            }
            RectF rectF2 = this.borderRect;
            int borderCornerRadius = this.cornerRadius;
            canvas.drawRoundRect(rectF2, borderCornerRadius, borderCornerRadius, this.borderPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The geometry depends on getWidth and getHeight, which are 0 before the first layout, so
        // it must be recomputed here.
        updateShader();
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        // Colour does not affect the geometry, so updating the paint and redrawing is enough.
        this.borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        // A new border width changes every inset and radius, so the whole shader setup is rebuilt.
        updateShader();
    }

    /**
     * Only onDraw reads the corner radius, so a redraw is enough.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.bitmap = toBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back the drawable that the superclass resolved from the resource.
        this.bitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.bitmap = toBitmap(getDrawable());
        updateShader();
    }

    public void setmType(int type) {
        this.shapeType = type;
        invalidate();
    }
}
