/*
 * With no constructor or bind method, rootView must be assigned through its public field before
 * getRoot returns it.
 */
package com.galviza.func.backpack.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemEmptyBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
