/*
 * Binds the main login screen: a root ConstraintLayout and a single Button, and getRoot returns
 * that root.
 */
package com.galviza.login.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button loginButton;

    /**
     * Stores both views as given. The NonNull annotations add no runtime check.
     */
    public ActivityLoginMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button loginButton) {
        this.rootView = rootView;
        this.loginButton = loginButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
