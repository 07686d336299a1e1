/*
 * A text view with two text looks. When enabled, the text is painted with a horizontal
 * start-to-end gradient. When not enabled, it is painted in the flat normalColor, drawn as a
 * gradient of one colour. setTextEnable and applyBackground switch the mode, optionally replace
 * the background, and call updateGradient. updateGradient rebuilds both shaders from the stored
 * width and applies the one for the current mode. onSizeChanged also calls it, so the shaders
 * always match the view's width.
 */
package com.galviza.audiolive.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.galviza.britenex.R;

public final class GradientTextView extends AppCompatTextView {

    public int w;
    public LinearGradient normalGradient;
    public LinearGradient selectedGradient;
    public int startColor;
    public int endColor;
    /**
     * This flag chooses which shader updateGradient applies: true for the colour gradient, false
     * for the flat normalColor.
     */
    public boolean enabled;
    public int normalColor;
    public static final int DEFAULT_FLAG = 0;

    public final int getW() {
        return this.w;
    }

    public final void setW(int w) {
        this.w = w;
    }

    public final int getStartColor() {
        return this.startColor;
    }

    public final void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public final int getEndColor() {
        return this.endColor;
    }

    public final void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public final int getNormalColor() {
        return this.normalColor;
    }

    public final void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(0xffffffff);
        this.startColor = Color.parseColor("#BA36FE");
        this.endColor = Color.parseColor("#3C96ED");
        this.normalColor = this.getResources().getColor(R.color.color_33_40);
        this.enabled = true;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width is stored before rebuilding because both shaders span 0 to w. Before the first
        // layout, w is 0.
        this.w = w;
        this.updateGradient();
    }

    /**
     * A value of -1 keeps the current background, and any other value is used as a drawable
     * resource.
     */
    public final void setTextEnable(@DrawableRes int backgroundResId) {
        if (backgroundResId != -1) {
            this.setBackgroundResource(backgroundResId);
        }

        this.enabled = true;
        this.updateGradient();
    }

    // Uses -1 as the background when bit 0 of mask is set; the color is never passed on.
    public static void applyBackgroundDefault(GradientTextView view, int selectedResId, Integer unselectedColor, int mask) {
        view.applyBackground((mask & 1) != 0 ? -1 : selectedResId, null);
    }

    /**
     * A null unselectedColor keeps the current normalColor. A non-null value replaces it before
     * the flat shader is rebuilt, so it shows at once.
     */
    public final void applyBackground(@DrawableRes int selectedResId, @ColorInt Integer unselectedColor) {
        if (unselectedColor != null) {
            this.setNormalColor(unselectedColor);
        }

        if (selectedResId != -1) {
            this.setBackgroundResource(selectedResId);
        }

        this.enabled = false;
        this.updateGradient();
    }

    public final void updateGradient() {
        this.normalGradient = new LinearGradient(0f, 0f, this.w, 0f, this.startColor, this.endColor, Shader.TileMode.CLAMP);
        // Both stops are normalColor, giving one flat colour. It still has to be a shader because
        // a shader on the paint overrides the text colour.
        this.selectedGradient = new LinearGradient(0f, 0f, this.w, 0f, this.normalColor, this.normalColor, Shader.TileMode.CLAMP);
        if (this.enabled) {
            this.getPaint().setShader(this.normalGradient);
        } else {
            this.getPaint().setShader(this.selectedGradient);
        }

        // Setting a shader does not redraw the view, so invalidate makes the new mode appear.
        this.invalidate();
    }

}
