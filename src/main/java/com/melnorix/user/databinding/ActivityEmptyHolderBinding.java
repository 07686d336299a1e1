/*
 * Holds the root FrameLayout of an empty holder screen and the inner container FrameLayout;
 * getRoot returns the root.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityEmptyHolderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootLayout;

    public ActivityEmptyHolderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
        this.rootLayout = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
