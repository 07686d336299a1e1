/*
 * Wraps the empty-list item, a bare FrameLayout; root and rootLayout are both that frame.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemEmptyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout rootLayout;

    public ItemEmptyBinding(@NonNull FrameLayout root) {
        this.root = root;
        this.rootLayout = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
