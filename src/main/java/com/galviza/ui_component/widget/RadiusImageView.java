/*
 * An image view clipped to a circle, with a border whose colour and width are set from code
 * (avatars, room covers). The border is drawn inside the bounds, and the image is inset by it.
 */
package com.galviza.ui_component.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

public class RadiusImageView extends ShapeableImageView {

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(new RelativeCornerSize(0.5f)).build());
    }

    public void setBorderColor(int color) {
        setStrokeColor(ColorStateList.valueOf(color));
    }

    public void setBorderWidth(int width) {
        setStrokeWidth(width);
        int inset = width / 2;
        setPadding(inset, inset, inset, inset);
    }
}
