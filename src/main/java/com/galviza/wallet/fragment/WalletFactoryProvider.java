/*
 * Supplies a WalletViewModel.Factory built from the process-wide FwApp.application, so the single
 * shared INSTANCE works without any fragment being attached.
 */
package com.galviza.wallet.fragment;

import android.app.Application;

import com.galviza.framework.base.FwApp;
import com.galviza.wallet.viewmodel.WalletViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WalletFactoryProvider extends Lambda implements Function0 {

    public static final WalletFactoryProvider INSTANCE = new WalletFactoryProvider();

    public WalletFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Application application = FwApp.application;
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        return new WalletViewModel.Factory(application);
    }

}
