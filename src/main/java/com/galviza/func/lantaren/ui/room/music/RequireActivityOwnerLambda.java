/*
 * Used in the factory-producer position of createViewModelLazy in RoomMusicFragment: invoke passes
 * the fragment and a label string to a package helper.
 */
package com.galviza.func.lantaren.ui.room.music;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequireActivityOwnerLambda extends Lambda implements Function0 {

    public final Fragment fragment;

    public RequireActivityOwnerLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return i_2.a(this.fragment, "requireActivity()");
    }
}
