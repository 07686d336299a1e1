/*
 * Supplies layout params for language rows: each invoke builds a new full-width (MATCH_PARENT)
 * LinearLayout.LayoutParams that is 52 dp tall.
 */
package com.melnorix.user.ui.setting;

import android.widget.LinearLayout;

import app.util6.AppUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ItemLayoutParamsFactory extends Lambda implements Function0 {
    public final static ItemLayoutParamsFactory INSTANCE = new ItemLayoutParamsFactory();

    public ItemLayoutParamsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinearLayout.LayoutParams(-1, AppUtils.dipToPx(Integer.valueOf(52)));
    }
}
