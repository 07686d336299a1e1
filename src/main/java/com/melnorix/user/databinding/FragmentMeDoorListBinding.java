/*
 * Holds a FrameLayout root and the LinearLayout door list placed inside it; getRoot returns the
 * root.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMeDoorListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llDoor;
    @NonNull
    public final FrameLayout rootView;

    public FragmentMeDoorListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout doorList) {
        this.rootView = rootView;
        this.llDoor = doorList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
