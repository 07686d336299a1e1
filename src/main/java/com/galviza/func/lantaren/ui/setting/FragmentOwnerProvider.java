/*
 * Returns the fragment it was built with; RoomSettingFragment wraps one in ViewModelStoreProvider
 * to supply its view-model owner.
 */
package com.galviza.func.lantaren.ui.setting;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import zs.l_2;

public final class FragmentOwnerProvider extends l_2 implements Function0 {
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
