/*
 * A text view whose text is painted with a horizontal gradient spanning its full width, rebuilt on
 * every size change from two fixed colours.
 */
package com.galviza.audiolive.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class NumTextView extends AppCompatTextView {

    public final int endColor;
    public final int startColor;

    public NumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colours are assigned the other way round from the other gradient text views, so this
        // gradient runs in the reverse direction.
        this.endColor = Color.parseColor("#BA36FE");
        this.startColor = Color.parseColor("#3C96ED");
        this.setTextColor(0xffffffff);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.getPaint().setShader(new LinearGradient(0f, 0f, w, 0f, this.startColor, this.endColor, Shader.TileMode.CLAMP));
    }

}
