/*
 * Shared factory producer for PhoneLoginViewModel. Both login fragments pass the static instance
 * to createViewModelLazy, and each invoke builds a new PhoneLoginViewModel.Factory with "param".
 */
package com.galviza.login.fragment;

import com.galviza.login.viewModel.PhoneLoginViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public static final ViewModelFactoryProvider viewModelFactory = new ViewModelFactoryProvider();

    @Override
    public Object invoke() {
        return new PhoneLoginViewModel.Factory("param");
    }

    public ViewModelFactoryProvider() {
        super(0);
    }
}
