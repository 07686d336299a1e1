/*
 * Same shape as ActivityStoreProvider: ClearMsgWidget passes it to createViewModelLazy as the
 * store producer for LantaRenViewModel, and invoke returns what h_2.a gives for the held fragment.
 */
package com.galviza.func.lantaren.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LantaRenStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public LantaRenStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        return h_2.a($this_activityViewModels, "requireActivity()", "requireActivity().viewModelStore");
    }
}
