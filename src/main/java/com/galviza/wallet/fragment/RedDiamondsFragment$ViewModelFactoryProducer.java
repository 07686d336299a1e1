/*
 * Singleton zero-argument function that RedDiamondsFragment uses as its view model factory
 * producer; each invoke builds a WalletViewModel.Factory around FwApp.application.
 */
package com.galviza.wallet.fragment;

import android.app.Application;

import com.galviza.framework.base.FwApp;
import com.galviza.wallet.viewmodel.WalletViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedDiamondsFragment$ViewModelFactoryProducer extends Lambda implements Function0 {

    public static final RedDiamondsFragment$ViewModelFactoryProducer INSTANCE = new RedDiamondsFragment$ViewModelFactoryProducer();

    @Override
    public final Object invoke() {
        // The static field is read at invoke time, so it must be set before the view model is
        // first requested.
        Application application = FwApp.application;
        return new WalletViewModel.Factory(application);
    }

    public RedDiamondsFragment$ViewModelFactoryProducer() {
        super(0);
    }
}
