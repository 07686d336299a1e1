/*
 * Exposes a single FrameLayout root that no constructor sets. Callers must assign rootView before
 * calling getRoot.
 */
package com.galviza.login.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GroupCountryBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
