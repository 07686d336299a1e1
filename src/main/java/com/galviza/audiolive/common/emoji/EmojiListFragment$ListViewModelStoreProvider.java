/*
 * Stateless singleton that hands EmojiListFragment's ViewModelLazy the store from
 * SingletonViewModelStore.Companion.getInstance(), the same accessor EmojiFragment uses.
 */
package com.galviza.audiolive.common.emoji;

import com.galviza.framework.viewModel.SingletonViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmojiListFragment$ListViewModelStoreProvider extends Lambda implements Function0 {
    public static final EmojiListFragment$ListViewModelStoreProvider INSTANCE = new EmojiListFragment$ListViewModelStoreProvider();

    @Override
    public Object invoke() {
        return SingletonViewModelStore.Companion.getInstance();
    }

    public EmojiListFragment$ListViewModelStoreProvider() {
        super(0);
    }
}
