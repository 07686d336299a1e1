/*
 * Supplies the same fragment on every call; RoomThemeSelectFragment uses it to name itself as the
 * owner whose ViewModelStore holds its view model.
 */
package com.galviza.func.lantaren.ui.setting.theme;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return fragment;
    }

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
