/*
 * Supplies the factory that CoinsFragment passes to createViewModelLazy for its WalletViewModel,
 * through one shared stateless instance.
 */
package com.galviza.wallet.fragment;

import android.app.Application;

import com.galviza.framework.base.FwApp;
import com.galviza.wallet.viewmodel.WalletViewModel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CoinsViewModelFactoryProvider extends Lambda implements Function0 {
    public static final CoinsViewModelFactoryProvider INSTANCE =
            new CoinsViewModelFactoryProvider();

    public CoinsViewModelFactoryProvider() {
        super(0);
    }

    /**
     * Builds a new WalletViewModel.Factory around FwApp.application on every call.
     */
    @Override
    public Object invoke() {
        Application application = FwApp.application;
        return new WalletViewModel.Factory(application);
    }
}
