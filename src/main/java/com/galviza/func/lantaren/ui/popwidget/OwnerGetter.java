/*
 * Factory producer for LantaRenViewModel; invoke makes the same i_2.a call as ActivityGetter,
 * passing the held fragment.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return i_2.a(this.fragment, "requireActivity()");
    }
}
