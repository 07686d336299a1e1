/*
 * Wraps a fragment in a no-argument function that always returns it, so ViewModelStoreProvider can
 * obtain it as a ViewModelStoreOwner when needed.
 */
package com.galviza.message.chat;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    
    public final Fragment fragment;

    public Fragment invoke() {
        return this.fragment;
    }

    
    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
