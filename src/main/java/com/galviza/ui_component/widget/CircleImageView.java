/*
 * Image view that clips its content to a Material shape with an optional stroke. The shape is a
 * pill when type is 0 and uses individually sized corners for any other type. The constructor
 * reads stroke colour, stroke width, type and corner sizes from styled attributes. Type 0 applies
 * the pill shape at once, while other types build their shape in onSizeChanged from the stored
 * corner fields. Every stroke width change also resets the padding through the setStrokeWidth
 * override, so the image is inset by half the stroke on each side.
 */
package com.galviza.ui_component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.ui.styleables.ThemeAttrs;

public final class CircleImageView extends ShapeableImageView {

    public int type;
    public float allCornerSizes;
    public float bottomLeftCornerSize;
    public float bottomRightCornerSize;
    public float topLeftCornerSize;
    public float topRightCornerSize;

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        float cornerSize = this.allCornerSizes;
        this.topLeftCornerSize = cornerSize;
        this.topRightCornerSize = cornerSize;
        this.bottomLeftCornerSize = cornerSize;
        this.bottomRightCornerSize = cornerSize;
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ThemeAttrs.emptyAttrs, 0, 0);
        setStrokeColor(obtainStyledAttributes.getColorStateList(12));
        setStrokeWidth(obtainStyledAttributes.getDimension(13, 0.0f));
        int ceil = (int) Math.ceil(getStrokeWidth() / 2.0d);
        setPadding(ceil, ceil, ceil, ceil);
        this.type = obtainStyledAttributes.getInt(5, 0);
        this.allCornerSizes = obtainStyledAttributes.getDimension(0, 0.0f);
        // Each per-corner size falls back to allCornerSizes, so allCornerSizes must be read first.
        // With no corner attributes, all four corners equal it.
        this.topLeftCornerSize = obtainStyledAttributes.getDimension(14, this.allCornerSizes);
        this.topRightCornerSize = obtainStyledAttributes.getDimension(15, this.allCornerSizes);
        this.bottomLeftCornerSize = obtainStyledAttributes.getDimension(3, this.allCornerSizes);
        this.bottomRightCornerSize = obtainStyledAttributes.getDimension(4, this.allCornerSizes);
        // The pill shape is set only here. Calling setType(0) later does not switch the view back
        // to a pill, and non-zero types take effect in onSizeChanged.
        if (this.type == 0) {
            ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
            builder.setAllCornerSizes(ShapeAppearanceModel.PILL);
            setShapeAppearanceModel(builder.build());
        }
        obtainStyledAttributes.recycle();
    }

    public final float getAllCornerSizes() {
        return this.allCornerSizes;
    }

    public final float getBottomLeftCornerSize() {
        return this.bottomLeftCornerSize;
    }

    public final float getBottomRightCornerSize() {
        return this.bottomRightCornerSize;
    }

    public final float getTopLeftCornerSize() {
        return this.topLeftCornerSize;
    }

    public final float getTopRightCornerSize() {
        return this.topRightCornerSize;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The model is rebuilt on every size change from the current corner fields. Values passed
        // to the corner setters therefore show only at the next size change.
        if (this.type != 0) {
            ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
            builder.setAllCornerSizes(getAllCornerSizes());
            // In right-to-left layout the left and right sizes swap. For example,
            // topLeftCornerSize 16 with topRightCornerSize 0 draws a 0 top-left corner and a 16
            // top-right corner.
            if (getLayoutDirection() == 1) {
                builder.setTopRightCornerSize(getTopLeftCornerSize());
                builder.setTopLeftCornerSize(getTopRightCornerSize());
                builder.setBottomRightCornerSize(getBottomLeftCornerSize());
                builder.setBottomLeftCornerSize(getBottomRightCornerSize());
            } else {
                builder.setTopLeftCornerSize(getTopLeftCornerSize());
                builder.setTopRightCornerSize(getTopRightCornerSize());
                builder.setBottomLeftCornerSize(getBottomLeftCornerSize());
                builder.setBottomRightCornerSize(getBottomRightCornerSize());
            }
            setShapeAppearanceModel(builder.build());
        }
    }

    public final void setAllCornerSizes(float size) {
        this.allCornerSizes = size;
    }

    public final void setBottomLeftCornerSize(float size) {
        this.bottomLeftCornerSize = size;
    }

    public final void setBottomRightCornerSize(float size) {
        this.bottomRightCornerSize = size;
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        // Padding is set before delegating, so the inset follows every stroke change. For example,
        // a 5px stroke gives ceil(2.5) = 3px padding on each side.
        int ceil = (int) Math.ceil(strokeWidth / 2.0d);
        setPadding(ceil, ceil, ceil, ceil);
        super.setStrokeWidth(strokeWidth);
    }

    public final void setTopLeftCornerSize(float size) {
        this.topLeftCornerSize = size;
    }

    public final void setTopRightCornerSize(float size) {
        this.topRightCornerSize = size;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
