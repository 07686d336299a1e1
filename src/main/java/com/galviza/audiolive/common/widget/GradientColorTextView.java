/*
 * A text view that paints its text with a left-to-right colour gradient. The start and end colours
 * come from styled attributes, with fixed fallbacks. The gradient is rebuilt in onSizeChanged from
 * the new width, so it always spans the full view. Colours changed later through the setters show
 * only after the next size change.
 */
package com.galviza.audiolive.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.AttrIds;

public final class GradientColorTextView extends AppCompatTextView {

    public LinearGradient gradient;
    public int w;

    public final int getW() {
        return this.w;
    }

    public final void setW(int w) {
        this.w = w;
    }

    public int startColor = Color.parseColor("#BA36FE");

    public final int getStartColor() {
        return this.startColor;
    }

    public final void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int endColor = Color.parseColor("#3C96ED");

    public final int getEndColor() {
        return this.endColor;
    }

    public final void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Opaque white keeps the paint alpha at full, so the shader's colours show at full
        // strength.
        setTextColor(0xffffffff);
        // Position 1 of attrIdsTertiary is the start colour and position 0 the end colour.
        // Recycling in finally releases the TypedArray even if a read throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.attrIdsTertiary, 0, 0);
        try {
            this.startColor = ta.getColor(1, this.startColor);
            this.endColor = ta.getColor(0, this.endColor);
        } finally {
            ta.recycle();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.w = w;
        // The gradient runs from x=0 to x=w. For example, with w=200 it blends start to end over 0
        // to 200 pixels, and CLAMP keeps the end colour for anything drawn past that edge.
        this.gradient = new LinearGradient(0f, 0f, this.w, 0f, this.startColor, this.endColor, Shader.TileMode.CLAMP);
        this.getPaint().setShader(this.gradient);
    }
}
