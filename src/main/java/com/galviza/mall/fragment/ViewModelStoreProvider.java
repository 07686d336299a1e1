/*
 * Returns, on every invoke, the view model store of the activity hosting the given fragment;
 * PurchaseDialogFragment passes it as the store source for its MallViewModel.
 */
package com.galviza.mall.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import zs.l_2;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends l_2 implements Function0 {

    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // ViewModelStore of the hosting activity
        return h_2.a(fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
