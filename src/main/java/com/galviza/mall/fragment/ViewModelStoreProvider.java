/*
 * Returns, on every invoke, the view model store of the activity hosting the given fragment;
 * PurchaseDialogFragment passes it as the store source for its MallViewModel.
 */
package com.galviza.mall.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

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
