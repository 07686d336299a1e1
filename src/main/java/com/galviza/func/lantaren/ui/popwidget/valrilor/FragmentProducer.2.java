/*
 * Returns the fragment it was built with on every invoke; ViewModelStoreProducer uses it as the
 * owner whose store holds ValriLorCusViewModel.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import androidx.fragment.app.Fragment;

import ys.a_2;

import zs.l_2;

public final class FragmentProducer extends l_2 implements a_2 {
    public final Fragment $this_activityViewModels;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_activityViewModels;
    }
}
