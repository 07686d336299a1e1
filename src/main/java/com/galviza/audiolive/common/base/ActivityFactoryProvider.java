/*
 * A zero-argument function that MultiLogFragment passes to createViewModelLazy as its factory
 * producer. Each invoke calls i_2.a with the held fragment and one fixed string.
 */
package com.galviza.audiolive.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return i_2.a(this.fragment, "requireActivity()");
    }
}
