/*
 * Groups the views of a main screen: a ConstraintLayout root holding a FrameLayout container and a
 * BottomNavigationView. Each is a final field set once in the constructor.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView navigationView;

    @NonNull
    public final FrameLayout flFragmentContainer;

    /**
     * The container comes before the navigation view here, although the fields are declared the
     * other way round. Positional calls must follow this parameter order.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
                               @NonNull FrameLayout flFragmentContainer,
                               @NonNull BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.navigationView = bottomNavigation;
        this.flFragmentContainer = flFragmentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
