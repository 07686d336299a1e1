/*
 * On invoke, passes its fragment and the text requireActivity() to i_2.a and returns the result;
 * PurchaseDialogFragment offers it as the factory source only when MallViewModelFactory.INSTANCE
 * is null.
 */
package com.galviza.mall.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return i_2.a(fragment, "requireActivity()");
    }
}
