/*
 * Stand-in for Matisse, which no registry serves.
 */
package com.zhihu.matisse.internal.ui.widget;

public class CheckRadioView extends androidx.appcompat.widget.AppCompatImageView {
    public CheckRadioView(android.content.Context context) {
        super(context);
    }

    public CheckRadioView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean p0) {
    }
}
