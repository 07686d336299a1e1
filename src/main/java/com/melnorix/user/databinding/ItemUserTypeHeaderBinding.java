/*
 * Exposes a public, reassignable ConstraintLayout field through getRoot, the one member
 * ViewBinding requires.
 */
package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemUserTypeHeaderBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
