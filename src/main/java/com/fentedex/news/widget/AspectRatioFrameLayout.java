/*
 * Frame whose height follows its width: setAspectRatio takes height over width (0.5625 for a
 * 16:9 picture) and hands RatioLayout the width over height it keeps.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galviza.ui_component.widget.RatioLayout;

public class AspectRatioFrameLayout extends RatioLayout {
    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float heightOverWidth) {
        setRatio(heightOverWidth > 0 ? 1f / heightOverWidth : 0f);
    }
}
