/*
 * Returns the fragment it was built with; RoomSettingFragment wraps one in ViewModelStoreProvider
 * to supply its view-model owner.
 */
package com.galviza.func.lantaren.ui.setting;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
