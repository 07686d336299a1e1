/*
 * Returns the fragment given at construction, so a view model store looked up through it belongs
 * to that fragment itself.
 */
package com.galviza.func.lantaren.ui.setting;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RoomProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public RoomProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
