/*
 * Draws its image as a circle or a rounded rectangle, with an optional stroked border and a corner
 * overlay bitmap, by painting through a BitmapShader instead of letting ImageView draw it. Every
 * image setter turns the drawable into a Bitmap and calls updateShader. updateShader rebuilds both
 * paints, the radii and rects, and the shader matrix from the current view size, and onSizeChanged
 * calls it again once the size is known. onDraw only reads that precomputed state. Calls made
 * before the constructor body finishes are deferred through pendingUpdate and replayed once
 * initialized is set.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import app.click3.ThemeAttrIds;
import display.DensityUtils;

import skin.support.widget.SkinCompatImageView;

public class CircleImageView extends SkinCompatImageView {

    /**
     * setScaleType accepts only this value and MATRIX, and updateShader computes its own crop for
     * this one.
     */
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * The view bounds inset by borderWidth on every side; the circle radius and the center-crop
     * scale come from this rect.
     */
    public final RectF imageRect = new RectF();
    public final RectF viewRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint bitmapPaint = new Paint();
    public final Paint borderPaint = new Paint();
    public RectF overlayRect;
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Source for the shader. It has no initializer, so a value stored while the superclass
     * constructor runs is kept rather than reset afterwards.
     */
    public Bitmap bitmap;
    public Bitmap overlayBitmap;
    /**
     * Both round rects are the view bounds inset by half the border width, so a stroke of
     * borderWidth centered on them ends exactly at the view edge.
     */
    public RectF imageRoundRect = new RectF();
    public RectF borderRoundRect = new RectF();
    public BitmapShader shader;
    public int borderWidth = 0;
    public int borderColor = Color.WHITE;
    /**
     * Set only by updateShader; onDraw uses them for the circle shape.
     */
    public float imageRadius;
    public float borderRadius;

    /**
     * The overlay is drawn only when this is true and overlayBitmap is non-null.
     */
    public boolean hasOverlay = false;

    /**
     * False while the superclass constructor runs; any updateShader call made then only sets
     * pendingUpdate, which also has no initializer and so survives.
     */
    public boolean initialized;
    public boolean pendingUpdate;

    /**
     * 0 selects the circle path in onDraw; any other value selects the rounded rectangle.
     */
    public int shapeType;
    public int cornerRadius;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Attributes are read by index from ThemeAttrIds.itemAttrs; the corner radius defaults to
        // 2dp converted to pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttrIds.itemAttrs, 0, 0);
        borderWidth = typedArray.getDimensionPixelSize(2, 0);
        borderColor = typedArray.getColor(1, Color.WHITE);
        shapeType = typedArray.getInt(6, 0);
        cornerRadius = typedArray.getDimensionPixelSize(11, DensityUtils.dp2px(getContext(), 2));
        typedArray.recycle();

        super.setScaleType(DEFAULT_SCALE_TYPE);

        // Replays an update that was requested while the superclass was still constructing, for
        // example when an image was set during the super call.
        initialized = true;
        if (pendingUpdate){
            updateShader();
            pendingUpdate = false;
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
        // Releases the image on detach. On reattach the view stays blank until an image is set
        // again, because onDraw returns early when there is no drawable.
        setImageDrawable(null);
        setImageBitmap(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null){
            return;
        }
        if (shapeType == 0) {
            // Both circles share the view center. For example, a 100x80 view with borderWidth 4
            // gives borderRadius min(38, 48) = 38 and imageRadius min(36, 46) = 36, so the 4px
            // stroke spans 36 to 40 and fills the gap from the image edge to the view edge.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, imageRadius, bitmapPaint);
            if (borderWidth != 0) {
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, borderRadius, borderPaint);
            }
        } else {
            canvas.drawRoundRect(imageRoundRect, cornerRadius, cornerRadius, bitmapPaint);
            if (borderWidth != 0) {
                canvas.drawRoundRect(borderRoundRect, cornerRadius, cornerRadius, borderPaint);
            }
        }
        if (hasOverlay && this.overlayBitmap != null) {
            canvas.drawBitmap(overlayBitmap, null, overlayRect, bitmapPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
        // The overlay takes the bottom-right square from 63% of the width out to the width on both
        // axes; w=100 gives (63,63,100,100). Its bottom is set from w, not h.
        overlayRect = new RectF();
        overlayRect.left = w * 0.63f;
        overlayRect.top = overlayRect.left;
        overlayRect.right = w;
        overlayRect.bottom = w;
    }

    /**
     * Only the paint color changes, so a redraw is enough and no geometry is recomputed.
     */
    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor){
            return;
        }
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * The width affects the radii, the rects and the shader offset, so the full updateShader
     * rebuild is needed.
     */
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth){
            return;
        }
        this.borderWidth = borderWidth;
        updateShader();
    }

    /**
     * 0 draws a circle, any other value a rounded rectangle.
     */
    public void setmType(int type) {
        // The shapes read only precomputed rects, so switching the shape or the radius needs just
        // a redraw.
        this.shapeType = type;
        invalidate();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // If the drawable is null or the conversion fails, bitmap is null, and updateShader then
        // returns early and leaves the previous paint in place.
        bitmap = toBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // ImageView resolves the resource or URI first; the drawable it produces is then converted
        // the same way as in setImageDrawable.
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any other type throws IllegalArgumentException. An accepted change reaches the shader
        // only on the next updateShader call.
        if (scaleType == DEFAULT_SCALE_TYPE || scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
        } else {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    /**
     * A BitmapDrawable returns its bitmap directly. A ColorDrawable becomes a 1x1 bitmap that the
     * CLAMP shader stretches across the shape. Any other drawable is rendered at its intrinsic
     * size.
     */
    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public final void updateShader() {
        // Before the constructor body finishes, this only records that an update is owed.
        if (!initialized) {
            pendingUpdate = true;
            return;
        }
        if (bitmap == null) {
            return;
        }
        // CLAMP repeats the edge pixels beyond the bitmap, which also lets a 1x1 color bitmap fill
        // the whole shape.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(shader);
        bitmapPaint.setFilterBitmap(true);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewRect.set(0, 0, getWidth(), getHeight());
        borderRadius = Math.min((viewRect.height() - borderWidth) / 2.0f, (viewRect.width() - borderWidth) / 2.0f);

        imageRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);
        imageRadius = Math.min(imageRect.height() / 2.0f, imageRect.width() / 2.0f);

        float width = borderWidth / 2.0f;
        imageRoundRect.set(width, width, getWidth() - width, getHeight() - width);
        borderRoundRect.set(width, width, getWidth() - width, getHeight() - width);

        // Reset so that scale and translation do not build up over repeated calls.
        shaderMatrix.set(null);

        if (getScaleType() == ScaleType.CENTER_CROP) {
            float scale;
            float dx = 0;
            float dy = 0;
            // Compares aspect ratios by cross-multiplying. A relatively wider source is scaled to
            // fit the height and centered horizontally; otherwise it is fitted to the width and
            // centered vertically. For example, a 200x100 bitmap in a 100x100 imageRect gives
            // scale 1 and dx -50.
            if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
                scale = imageRect.height() / (float) bitmapHeight;
                dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
            } else {
                scale = imageRect.width() / (float) bitmapWidth;
                dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
            }
            shaderMatrix.setScale(scale, scale);
            // Adding 0.5 before the int cast rounds the offset, then borderWidth shifts the image
            // into imageRect; because the cast truncates toward zero, dx -50 becomes (int)(-49.5)
            // = -49.
            shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
            shader.setLocalMatrix(shaderMatrix);
        } else if (getScaleType() == ScaleType.MATRIX) {
            // MATRIX mode only scales to the image width, with no translation, so the bitmap
            // starts at the view's top-left corner rather than inside the border.
            float scale = imageRect.width() / (float) bitmapWidth;
            shaderMatrix.setScale(scale, scale);
            shader.setLocalMatrix(shaderMatrix);
        }
        invalidate();
    }
}
