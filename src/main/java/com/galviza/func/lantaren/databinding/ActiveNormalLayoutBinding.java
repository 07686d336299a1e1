/*
 * View binding whose getRoot returns whatever the public, non-final rootLayout FrameLayout field
 * currently holds.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActiveNormalLayoutBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
