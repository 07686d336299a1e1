/*
 * Stateless supplier, shared as INSTANCE, that gives EmojiFragment's ViewModelLazy the store from
 * SingletonViewModelStore.Companion.getInstance() instead of the fragment's own store.
 */
package com.galviza.audiolive.common.emoji;

import com.galviza.framework.viewModel.SingletonViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmojiFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    public static final EmojiFragment$ViewModelStoreProvider INSTANCE = new EmojiFragment$ViewModelStoreProvider();

    @Override
    public Object invoke() {
        return SingletonViewModelStore.Companion.getInstance();
    }

    public EmojiFragment$ViewModelStoreProvider() {
        super(0);
    }
}
