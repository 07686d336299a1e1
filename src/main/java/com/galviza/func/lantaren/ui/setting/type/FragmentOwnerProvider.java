/*
 * Returns the fragment it was given on every call, acting as the owner producer that
 * ViewModelStoreProvider asks for a store owner.
 */
package com.galviza.func.lantaren.ui.setting.type;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Provide fragment owner
 */
public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }

}
