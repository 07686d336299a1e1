/*
 * Supplies the activity's default ViewModelProvider.Factory as the factory function of the
 * ViewModelLazy in SearchActivity; it runs only when the lazy value is first read.
 */
package com.fentedex.news.search.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public DefaultFactoryProvider(ComponentActivity $this_viewModels) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Read when invoke is called, not at construction.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
