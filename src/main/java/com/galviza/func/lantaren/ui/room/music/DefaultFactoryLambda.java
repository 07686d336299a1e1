/*
 * Factory producer for RoomMusicFragment's RoomMusicViewModel lazy. Paired with
 * SingletonStoreLambda, it makes the model be created by the fragment's default factory but stored
 * in the singleton store. It runs only when the lazy is first read.
 */
package com.galviza.func.lantaren.ui.room.music;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryLambda extends Lambda implements Function0 {

    public final Fragment fragment;

    public DefaultFactoryLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        // Throws if the fragment returns no default factory, so a null never reaches
        // ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
