/*
 * Store producer for RoomMusicFragment's LantaRenViewModel lazy: invoke passes the fragment and
 * two label strings to a helper in the androidx.fragment.app package.
 */
package com.galviza.func.lantaren.ui.room.music;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProviderLambda extends Lambda implements Function0 {

    public final Fragment fragment;

    public ViewModelStoreProviderLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return h_2.a(this.fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
