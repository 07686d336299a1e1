/*
 * Supplies the factory for DialogPopFragment's walletViewModel delegate, through one shared
 * stateless instance.
 */
package com.galviza.wallet.fragment;

import android.app.Application;

import com.galviza.framework.base.FwApp;
import com.galviza.wallet.viewmodel.WalletViewModel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DialogViewModelFactoryProvider extends Lambda implements Function0 {
    public static final DialogViewModelFactoryProvider INSTANCE =
            new DialogViewModelFactoryProvider();

    public DialogViewModelFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Builds a new WalletViewModel.Factory around FwApp.application on every call.
        Application application = FwApp.application;
        return new WalletViewModel.Factory(application);
    }
}
