/*
 * Single shared factory for GradualFragment's default child layout params: width MATCH_PARENT (-1)
 * and height WRAP_CONTENT (-2), built anew each time invoke runs.
 */
package com.melnorix.user.base;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GradualFragmentLayoutParams extends Lambda implements Function0 {
    public static final GradualFragmentLayoutParams INSTANCE = new GradualFragmentLayoutParams();

    public GradualFragmentLayoutParams() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ViewGroup.LayoutParams(-1, -2);
    }
}
