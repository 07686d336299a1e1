/*
 * A frame that keeps its width to height ratio: its width is widthRatioInParent of the width its
 * parent offers, and its height that width divided by ratio (width over height). With no ratio
 * set (0) it measures as a plain FrameLayout.
 */
package com.galviza.ui_component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RatioLayout extends FrameLayout {
    private float ratio;
    private float widthRatioInParent = 1f;

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setWidthRatioInParent(float widthRatioInParent) {
        this.widthRatioInParent = widthRatioInParent;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = (int) (MeasureSpec.getSize(widthMeasureSpec) * widthRatioInParent);
            int height = (int) (width / ratio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
