/*
 * The news code's name for the ratio-keeping frame of the UI components; the layout work is all
 * in com.galviza.ui_component.widget.RatioLayout.
 */
package com.fentedex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RatioLayout extends com.galviza.ui_component.widget.RatioLayout {

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
