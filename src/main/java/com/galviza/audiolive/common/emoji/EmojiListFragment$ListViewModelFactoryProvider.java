/*
 * Supplies EmojiListFragment's ViewModelLazy with the wrapped fragment's default ViewModelProvider
 * factory, checked non-null before it is returned, so view models kept in the singleton store are
 * still built by the standard factory.
 */
package com.galviza.audiolive.common.emoji;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmojiListFragment$ListViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public EmojiListFragment$ListViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
