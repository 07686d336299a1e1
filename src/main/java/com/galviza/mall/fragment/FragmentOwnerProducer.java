/*
 * Returns the fragment it was built with each time it is invoked. MallSubFragment passes it to
 * ViewModelStoreProducer so that the view model store comes from that fragment.
 */
package com.galviza.mall.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    @Override
    public Object invoke() {
        return this.$this_viewModels;
    }
    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}
