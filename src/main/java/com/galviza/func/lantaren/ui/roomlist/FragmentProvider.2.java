/*
 * Supplies the fragment it was built with, so the view-model store producer resolves to that
 * fragment's own ViewModelStore rather than its activity's.
 */
package com.galviza.func.lantaren.ui.roomlist;

import androidx.fragment.app.Fragment;

import zs.l_2;

public final class FragmentProvider extends l_2 implements ys.a_2 {
    public final Fragment $this_activityViewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_activityViewModels;
    }
}
