/*
 * Hands ViewModelLazy the given fragment's default ViewModelProvider.Factory. It reads the factory
 * on each invoke, not at construction, so the fragment only needs to supply one when the view
 * model is first resolved.
 */
package com.galviza.func.lantaren.ui.create;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {

    public final Fragment fragment;


    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.fragment.getDefaultViewModelProviderFactory();
        return factory;
    }

    public DefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
