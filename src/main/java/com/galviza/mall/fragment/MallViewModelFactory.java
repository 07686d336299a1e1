/*
 * One shared instance, created when the class loads, builds a new MallViewModel.Factory on every
 * invoke; PurchaseDialogFragment uses it as the factory source for its view model.
 */
package com.galviza.mall.fragment;

import com.galviza.mall.MallViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MallViewModelFactory extends Lambda implements Function0 {

    public static final MallViewModelFactory INSTANCE;

    static {
        INSTANCE = new MallViewModelFactory();
    }

    public MallViewModelFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MallViewModel.Factory();
    }
}
