/*
 * No-argument function over a fragment that ClearMsgWidget hands to createViewModelLazy as the
 * factory producer for MsgRVHelperViewModel; invoke returns what i_2.a gives for that fragment.
 */
package com.galviza.func.lantaren.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Object invoke() {
        return i_2.a($this_viewModels, "requireActivity()");
    }
}
