/*
 * Binds a layout whose only exposed view is its root ConstraintLayout, which getRoot returns.
 */
package com.galviza.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The root is the only view this binding holds.
     */
    public ActivityTestHomeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
