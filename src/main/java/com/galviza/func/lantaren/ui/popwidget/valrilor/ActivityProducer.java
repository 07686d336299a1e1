/*
 * Zero-argument function returning i_2.a for its fragment; ValriLorAuthorityFragment passes it as
 * the factory producer for ValriLorCtlViewModel.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return i_2.a(this.fragment, "requireActivity()");
    }


    public ActivityProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
