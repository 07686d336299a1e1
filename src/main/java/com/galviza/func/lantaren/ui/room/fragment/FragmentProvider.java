/*
 * Wraps a Fragment as a Kotlin Function0 that returns that fragment on every invoke, serving as
 * the owner producer given to ViewModelStoreProvider.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    @Override
    public Object invoke(){
        return fragment;
    }
    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
