/*
 * Builds a new CreatePkViewModel.Factory with the fixed string "param" on every invoke;
 * CreatePkFragment uses the shared INSTANCE as the factory for CreatePkViewModel.
 */
package com.galviza.func.lantaren.ui.pk;

import com.galviza.func.lantaren.ui.pk.viewmodel.CreatePkViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {

    public static final FactoryProvider INSTANCE = new FactoryProvider();

    @Override
    public Object invoke() {
        String param = "param";
        return new CreatePkViewModel.Factory(param);
    }

    public FactoryProvider() {
        super(0);
    }
}
