/*
 * Binds a layout made of a single Material Chip, which is both the root and the only view, so
 * there are no child views to find.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class MoreItemHobbyBinding implements ViewBinding {
    @NonNull
    public final Chip rootView;

    @NonNull
    public final Chip hobbyChip;

    public MoreItemHobbyBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
        this.hobbyChip = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
