/*
 * Supplies the factory for ValriLorCustomizeFragment's ValriLorCtlViewModel. Each invoke passes
 * the stored fragment and a string to i_2.a and returns that result, so the factory is resolved on
 * demand.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentDefaultFactoryProducer extends Lambda implements Function0 {
    public final Fragment $this_defaultViewModelProviderFactory;

    public FragmentDefaultFactoryProducer(Fragment fragment) {
        super(0);
        this.$this_defaultViewModelProviderFactory = fragment;
    }

    @Override
    public Object invoke() {
        return i_2.a($this_defaultViewModelProviderFactory, "requireActivity()");
    }
}
