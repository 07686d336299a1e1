/*
 * Text view that paints its text itself in two passes: a horizontal yellow gradient fill with a
 * soft drop shadow, then a thin orange outline. onSizeChanged builds both paints from the current
 * width, and onDraw draws with them at a fixed baseline. Because the shader spans the view's
 * width, it must be rebuilt whenever the size changes.
 */
package com.galviza.gift.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;
import app.util6.AppUtils;

public final class NumTextView extends AppCompatTextView {

    /**
     * The gradient runs from gradientStartColor at the left edge to this colour at the right edge.
     */
    public final int gradientEndColor = Color.parseColor("#FFBF4A");
    
    public final int gradientStartColor = Color.parseColor("#FFFA87");

    public final int strokeColor = Color.parseColor("#FD9259");

    public final int shadowColor = Color.parseColor("#1A333333");

    /**
     * Configured only in onSizeChanged, so it holds default settings until the view has been laid
     * out.
     */
    public final TextPaint strokePaint = new TextPaint();

    public NumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    // Draws the gradient text, then an outline on top of it
    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the default text rendering is replaced entirely; only
        // the two passes below appear.
        CharSequence text = getText();
        String valueText = text.toString();
        float min = AppUtils.dipToPx(1);
        // The baseline sits 1dp above the bottom edge; for example a 40px tall view at 3px per dp
        // draws at y 37, always from x 0.
        float soX = getHeight() - min;
        float posX = 0.0f;
        if(canvas != null) {
            canvas.drawText(valueText, posX, soX, getPaint());
        }
        if(canvas != null) {
            canvas.drawText(valueText, posX, soX, strokePaint);
        }
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Spanning 0 to w keeps the gradient matched to the full width; for w 200 the colour moves
        // from start to end over those 200px.
        Shader mShader = new LinearGradient(0.0f, 0.0f, (float) w, 0.0f,
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        getPaint().setShader(mShader);
        this.getPaint().setShadowLayer(AppUtils.dipToPx(2.8), 0, AppUtils.dipToPx(2.8), shadowColor);
        // The copy must come before the overrides below because set copies every setting, shadow
        // included, and would undo them.
        this.strokePaint.set(this.getPaint());
        this.strokePaint.setColor(this.strokeColor);
        // Clearing the shader makes the outline a solid strokeColor rather than repeating the
        // gradient.
        this.strokePaint.setShader(null);
        this.strokePaint.clearShadowLayer();
        float min = AppUtils.dipToPx(1);
        this.strokePaint.setStrokeWidth(min);
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }
}
