/*
 * Shared no-argument function, held in the INSTANCE singleton, whose every invoke builds a new
 * WalletDetailViewModel.Factory with the string argument param.
 */
package com.galviza.wallet.act;

import com.galviza.wallet.viewmodel.WalletDetailViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    public ViewModelFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new WalletDetailViewModel.Factory("param");
    }
}
