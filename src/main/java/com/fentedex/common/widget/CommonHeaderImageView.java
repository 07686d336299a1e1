/*
 * Header image view built on ShapeableImageView. On each skin application it sets its stroke color
 * from a color resource. It loads a decoration image by URL through Glide, skipping a URL it
 * already holds as its tag. From an article source's VIP role it picks a badge drawable.
 * setPublisher drives both the badge and the decoration, then invalidates. onSizeChanged lays out
 * a badge rectangle in the lower-right corner next to a rectangle covering the whole view.
 */
package com.fentedex.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

import com.fentedex.news.data.ArticleSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

import app.skin.SkinAware;

import kotlin.jvm.internal.Intrinsics;

import app.util9.ImageLoader;

import app.ui.FormatLogger;

public final class CommonHeaderImageView extends ShapeableImageView implements SkinAware {
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * A value of 0 means no resource is set, and applySkin then leaves the stroke color alone.
     */
    public int borderColorResId;

    /**
     * Same conversion as in the circle view: BitmapDrawable returns its own bitmap, ColorDrawable
     * becomes a single pixel, and running out of memory gives null.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            try {
                Bitmap bitmap;
                if (drawable instanceof ColorDrawable) {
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
    }

    @Override
    public void applySkin() {
        // Resolving the color again on every skin application lets a theme switch recolor the
        // stroke. A null color list keeps the previous stroke.
        if (borderColorResId != 0) {
            ColorStateList colorStateList = ResourceUtils.getColorStateList(getContext(), borderColorResId);
            if (colorStateList != null)
                this.setStrokeColor(colorStateList);
        }
    }

    public final void loadImage(String url) {
        // The URL is stored in the tag before loading, so a second call with the same URL returns
        // here even if the first load failed.
        if (Intrinsics.areEqual(getTag(), url)) {
            return;
        }
        setTag(url);
        // url must not be null; both callers check for that. An empty URL still becomes the tag
        // but loads nothing.
        if (ImageLoader.isContextValid(getContext()) && url.length() > 0) {
            Glide.with(getContext()).asBitmap().load(url).apply(null).into((Target<Bitmap>) null);
        }
    }

    public final RequestOptions getRequestOptions() {
        return null;
    }

    public final CustomTarget<Bitmap> getValue() {
        return null;
    }

    public final int getMBorderColorResId() {
        return borderColorResId;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rect = new RectF();
        // The badge occupies the lower-right area starting at 64% of each side. For a 100×80 view
        // it spans (64, 51.2) to (100, 80).
        rect.left = (float) w * 0.64F;
        rect.top = (float) h * 0.64F;
        rect.right = (float) w;
        rect.bottom = (float) h;
        RectF fullRect = new RectF();
        fullRect.left = 0.0F;
        fullRect.top = 0.0F;
        fullRect.right = (float) w;
        fullRect.bottom = (float) h;
    }

    public final void setDecoration(String decoration) {
        // A null decoration is ignored and the current tag is kept.
        if (decoration != null) {
            loadImage(decoration);
        }
    }

    public final void setMBorderColorResId(int resId) {
        this.borderColorResId = resId;
    }

    public final void setPublisher(ArticleSource source) {
        // A null source counts as non-VIP. Roles 1, 2 and 3 select the yellow, blue and red badge,
        // and any other role selects none.
        boolean isVip = source != null && source.isVip;
        if (isVip) {
            switch (source.role) {
                case 1:
                    this.drawableToBitmap(AppCompatResources.getDrawable(this.getContext(), R.drawable.ic_vip_yellow_new));
                    break;
                case 2:
                    this.drawableToBitmap(AppCompatResources.getDrawable(this.getContext(), R.drawable.ic_vip_blue_new));
                    break;
                case 3:
                    this.drawableToBitmap(AppCompatResources.getDrawable(this.getContext(), R.drawable.ic_vip_red_new));
            }
        }

        String label = (source != null ? source.decoration : null);
        // label is non-null only when source is non-null, so reading source.decoration here cannot
        // fail on a null source.
        if (label != null) {
            String decoration = source.decoration;
            this.loadImage(decoration);
        }
        // Redraws even when neither a badge nor a decoration applied, so a cleared publisher still
        // refreshes.
        this.invalidate();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Every type other than CENTER_CROP is rejected here, with a message built by
        // FormatLogger.formatAndLog from the template and the scale type. CENTER_CROP is passed
        // to the superclass.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            String message = FormatLogger.formatAndLog(new Object[]{scaleType}, 1,
                    "ScaleType %s not supported.", "format(format, *args)");
            throw new IllegalArgumentException(message.toString());
        }
        super.setScaleType(scaleType);
    }

    protected CommonHeaderImageView() {
        super(null);
    }

    public CommonHeaderImageView(Context context) {
        super(context);
    }

    public CommonHeaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
