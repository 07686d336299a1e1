/*
 * Stateless store producer, so one shared INSTANCE serves every RoomMusicFragment. It returns the
 * instance from SingletonViewModelStore.Companion.getInstance().
 */
package com.galviza.func.lantaren.ui.room.music;

import com.galviza.framework.viewModel.SingletonViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SingletonStoreLambda extends Lambda implements Function0 {

    public static final SingletonStoreLambda INSTANCE = new SingletonStoreLambda();

    public SingletonStoreLambda() {
        super(0);
    }

    @Override 
    public final Object invoke() {
        return SingletonViewModelStore.Companion.getInstance();
    }
}
