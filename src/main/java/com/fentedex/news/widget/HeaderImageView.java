/*
 * Draws an avatar shrunk to sizeRatio of the view and centred, with an optional full-size
 * decoration bitmap drawn over it and a role-dependent VIP badge near the avatar's lower right.
 * Avatar and decoration URLs both go through loadImage, which shares one Glide target and uses the
 * view tag to skip repeated URLs. onSizeChanged and updateCornerRadius rebuild the mask path and
 * rectangles that onDraw reads. Until the first size change the mask is empty and there is no
 * badge rectangle. applySkin turns the styled border colour resource into the stroke colour.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.fentedex.news.data.ArticleSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.galviza.britenex.R;
import compat.drawable.ResourceUtils;
import display.DensityUtils;
import app.skin.SkinAware;
import app.click3.ThemeAttrIds;
import app.util9.ImageLoader;

import java.util.Objects;

/**
 * 头像控件：带装饰框和 VIP 标识
 */
public final class HeaderImageView extends ShapeableImageView implements SkinAware {

    /**
     * The constructor applies this type through super.setScaleType, so the check in this class's
     * setScaleType override does not run for it.
     */
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public final ShapeAppearancePathProvider pathProvider;
    public final Path shapePath;

    public final RequestOptions requestOptions;
    public int borderColorResId;
    /**
     * Scale applied around the view centre to the avatar, the mask and the badge in onDraw. With
     * 0.5869 and a 100 px view, the image covers roughly 20.7 to 79.3 px. Index 0 of
     * ThemeAttrIds.chipAttrs can override it.
     */
    public float sizeRatio = 0.5869f;
    public Bitmap vipBadge;
    public Bitmap decorationBitmap;

    /**
     * Holds the shape outline plus a large surrounding rectangle. updateShapeMask rebuilds it, and
     * onDraw paints it with clearPaint after the image. It stays empty until the first size
     * change.
     */
    public Path maskPath;
    public RectF maskRect;
    /**
     * Created in onSizeChanged, so it is null before layout; onDraw checks for that.
     */
    public RectF badgeRect;
    public RectF decorationRect;
    public boolean isVip;
    public float cornerRadius;
    public RectF destination;
    public Paint bitmapPaint;
    public Paint clearPaint;
    /**
     * Receives every bitmap loaded by loadImage, whether the URL came in as an avatar or as a
     * decoration.
     */
    public final CustomTarget<Bitmap> target;

    {
        pathProvider = new ShapeAppearancePathProvider();
        shapePath = new Path();
    }

    public HeaderImageView(Context context, AttributeSet attrs){
        super(context,attrs);
        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Calls super directly, so the override further down is not involved.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        TypedArray sliderSty = getContext().obtainStyledAttributes(attrs, ThemeAttrIds.sliderAttrs, 0, 0);

        // When present, the attribute at index 9 of ThemeAttrIds.sliderAttrs supplies the border
        // colour resource that applySkin uses.
        if(sliderSty.hasValue(9)){
            borderColorResId = sliderSty.getResourceId(9, 0);
        }

        // The first TypedArray is recycled before the second one is obtained.
        sliderSty.recycle();
        TypedArray chipStyle = getContext().obtainStyledAttributes(attrs, ThemeAttrIds.chipAttrs, 0, 0);
        if (chipStyle.hasValue(0)) {
            sizeRatio = chipStyle.getFloat(0, 0.5869f);
        }
        chipStyle.recycle();

        // Starts as a pill shape; updateCornerRadius can replace it later.
        setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build());
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.WHITE);
        // DST_OUT removes existing pixels wherever this paint draws; with an opaque colour they
        // are erased completely.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        destination = new RectF();
        maskRect = new RectF();
        maskPath = new Path();
        target = new HeaderImageTarget(this);
        // Runs last because it needs borderColorResId, which is read from the attributes above.
        applySkin();
    }

    @Nullable
    public Bitmap toBitmap(@Nullable Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Bitmap result;
        if (drawable instanceof BitmapDrawable) {
            result = ((BitmapDrawable) drawable).getBitmap();
        } else {
            try {
                if (drawable instanceof ColorDrawable) {
                    result = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
                } else {
                    result = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                }
                Canvas canvas = new Canvas(result);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } catch (OutOfMemoryError e) {
                result = null;
            }
        }
        return result;
    }

    @Override
    public void applySkin() {
        // A zero resource id or a null colour list leaves the current stroke colour unchanged.
        if (borderColorResId != 0) {
            ColorStateList borderColors = ResourceUtils.getColorStateList(getContext(), borderColorResId);

            if (borderColors != null) {
                setStrokeColor(borderColors);
            }
        }
    }

    public void loadImage(@NonNull String url) {
        // The tag holds the last requested URL, and a repeat returns early. The tag is set even
        // when the load is skipped for an empty URL or a context rejected by
        // ImageLoader.isContextValid, so a later call with that same URL also returns early.
        Object tag = getTag();
        if (Objects.equals(tag, url)) { // 链接变化再刷
            return;
        }
        setTag(url);
        if (ImageLoader.isContextValid(getContext()) && url.length() > 0) {
            Glide.with(getContext())
                    .asBitmap()
                    .load(url)
                    .apply(requestOptions)
                    .into(target);
        }
    }

    /**
     * Worked example for the non-pill branch: if DensityUtils.dp2px returns 10, the radius is 10 /
     * 0.5869 ≈ 17.04. Because onDraw scales by sizeRatio, it appears on screen as about 10 px. The
     * mask is rebuilt at the current size before the redraw.
     */
    public void updateCornerRadius(boolean pill, int itemWidth) {
        ShapeAppearanceModel shapeAppearanceModel;
        if (pill) {
            shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build();
        } else {
            cornerRadius = DensityUtils.dp2px(itemWidth) / sizeRatio;
            shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(cornerRadius).build();
        }
        setShapeAppearanceModel(shapeAppearanceModel);
        updateShapeMask(getWidth(), getHeight());
        invalidate();
    }

    public int getMBorderColorResId() {
        return borderColorResId;
    }

    public RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public CustomTarget<Bitmap> getValue() {
        return target;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // The first scaled block holds the image and mask erase, so the mask lines up with the
        // shrunk image.
        int checkpoint = canvas.save();
        canvas.scale(sizeRatio, sizeRatio, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.drawPath(maskPath, clearPaint);

        canvas.restoreToCount(checkpoint);
        // Drawn after the restore, so the decoration fills the whole unscaled view, on top of the
        // avatar.
        if (decorationBitmap != null) {
            canvas.drawBitmap(decorationBitmap, null, decorationRect, bitmapPaint);
        }
        // The badge is drawn in a scaled canvas. In a 100 px view, badgeRect (64..100) maps to
        // about 58.2..79.3, which is the lower right of the shrunk avatar.
        checkpoint = canvas.save();
        canvas.scale(sizeRatio, sizeRatio, getWidth() / 2f, getHeight() / 2f);
        if (vipBadge != null && badgeRect != null && isVip) {
            canvas.drawBitmap(vipBadge, null, badgeRect, bitmapPaint);
        }

        canvas.restoreToCount(checkpoint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The badge takes the lower-right 36% of each dimension before scaling.
        badgeRect = new RectF(w * 0.64f, h * 0.64f, w, h);
        decorationRect = new RectF(0, 0, w, h);
        updateShapeMask(w, h);
    }

    /**
     * A non-null value loads through the shared tag and target. Null only clears an existing
     * bitmap; postInvalidate lets this be called off the UI thread.
     */
    public void setDecoration(@Nullable String decoration) {
        if (decoration != null) {
            loadImage(decoration);
        } else if (decorationBitmap != null) {
            decorationBitmap = null;
            postInvalidate();
        }
    }

    /**
     * @param resId resource Id
     */
    public void setMBorderColorResId(int resId) {
        // Does not restyle on its own; the new colour shows after the next applySkin call.
        borderColorResId = resId;
    }

    public void setPublisher(@Nullable ArticleSource publisher) {
        // A null or non-VIP publisher clears the badge. Roles 1 to 3 each pick a badge drawable.
        // Any other role keeps isVip true but leaves vipBadge null, so onDraw draws no badge. The
        // decoration is handled as in setDecoration, but it ends with invalidate, so this must run
        // on the UI thread.
        final boolean isVip = publisher != null && publisher.isVip;
        if (!isVip) {
            this.isVip = false;
            vipBadge = null;
        } else {
            this.isVip = true;
            switch (publisher.role) {
                case 1:
                    vipBadge = toBitmap(AppCompatResources.getDrawable(getContext(), R.drawable.ic_vip_yellow_new));
                    break;
                case 2:
                    vipBadge = toBitmap(AppCompatResources.getDrawable(getContext(), R.drawable.ic_vip_blue_new));
                    break;
                case 3:
                    vipBadge = toBitmap(AppCompatResources.getDrawable(getContext(), R.drawable.ic_vip_red_new));
                    break;
                default:
                    vipBadge = null;
                    break;
            }
        }
        String decoration = publisher == null ? null : publisher.decoration;
        if (decoration != null) {
            loadImage(publisher.decoration);
        } else if (decorationBitmap != null) {
            decorationBitmap = null;
        }
        invalidate();
    }

    @Override
    public void setScaleType(@NonNull ScaleType scaleType) {
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
        super.setScaleType(scaleType);
    }

    /**
     * destination is the view rectangle inset by padding. The shape path is computed at scale 1.0
     * into shapePath and copied into maskPath after a rewind, so the same objects are reused on
     * every call.
     */
    public void updateShapeMask(int w, int h) {
        destination.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        pathProvider.calculatePath(getShapeAppearanceModel(), 1.0f, destination, shapePath);
        maskPath.rewind();
        maskPath.addPath(shapePath);
        // The rectangle spans from -w,-h to 2w,2h. After scaling by 0.5869 around the centre, the
        // view edges fall at about -0.35w and 1.35w in canvas coordinates. The rectangle therefore
        // still covers everything visible.
        maskRect.set(-w, -h, 2 * w, 2 * h);
        maskPath.addRect(maskRect, Path.Direction.CCW);
    }
}
