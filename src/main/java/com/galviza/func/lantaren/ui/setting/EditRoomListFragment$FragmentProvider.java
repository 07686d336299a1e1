/*
 * Returns the fragment it was built with, so EditRoomListFragment's view model lookup uses that
 * fragment as the owner of its view model store.
 */
package com.galviza.func.lantaren.ui.setting;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EditRoomListFragment$FragmentProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public EditRoomListFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
