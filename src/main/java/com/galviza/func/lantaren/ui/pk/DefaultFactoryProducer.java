/*
 * Returns the wrapped fragment's default ViewModelProvider.Factory on each invoke;
 * CreatePkFragment uses it as the factory for PkSeatListViewModel.
 */
package com.galviza.func.lantaren.ui.pk;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.fragment.getDefaultViewModelProviderFactory(); // fragment是类属性
        return factory;
    }

    public DefaultFactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }


}
