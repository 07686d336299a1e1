/*
 * Store producer that both login fragments hand to createViewModelLazy. Its invoke passes the
 * wrapped fragment to h_2.a and returns the result, which createViewModelLazy uses as the store
 * for PhoneLoginViewModel.
 */
package com.galviza.login.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return h_2.a(fragment, "requireActivity()", "requireActivity().viewModelStore");
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
