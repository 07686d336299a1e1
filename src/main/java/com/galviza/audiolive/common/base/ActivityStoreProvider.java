/*
 * A zero-argument function that MultiLogFragment passes to createViewModelLazy as its view model
 * store producer. Each invoke calls h_2.a with the held fragment and two fixed strings.
 */
package com.galviza.audiolive.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return h_2.a(this.fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
