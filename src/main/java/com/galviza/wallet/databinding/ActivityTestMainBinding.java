/*
 * Binds a layout rooted at a ConstraintLayout with two Button fields, firstButton and
 * secondButton, which the constructor stores as given.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestMainBinding implements ViewBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button secondButton;

    @NonNull
    public final ConstraintLayout rootView;

    public ActivityTestMainBinding(@NonNull ConstraintLayout root, @NonNull Button firstButton, @NonNull Button secondButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.rootView = root;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the root ConstraintLayout, which ViewBinding users attach to the window or to a
        // parent.
        return this.root;
    }
}
