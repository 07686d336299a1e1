/*
 * Stand-in for Matisse (com.zhihu.matisse), the image picker, which no registry serves: the round
 * check of the "original picture" option, drawn checked or not.
 */
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckRadioView extends AppCompatImageView {
    public CheckRadioView(Context context) {
        this(context, null);
    }

    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        setImageResource(checked ? android.R.drawable.radiobutton_on_background : android.R.drawable.radiobutton_off_background);
    }
}
