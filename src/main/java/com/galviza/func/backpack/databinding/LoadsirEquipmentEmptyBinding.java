/*
 * Implements ViewBinding with no fields, constructor or bind method; getRoot returns null rather
 * than any stored view.
 */
package com.galviza.func.backpack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadsirEquipmentEmptyBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
