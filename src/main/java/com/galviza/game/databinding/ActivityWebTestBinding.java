/*
 * Holds a button and a container frame from a test activity layout, under a ConstraintLayout root
 * returned by getRoot. All three views come in through the constructor.
 */
package com.galviza.game.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebTestBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * root refers to the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    public ActivityWebTestBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button2, @NonNull FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.button = button2;
        this.container = frameLayout;
        this.root = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
