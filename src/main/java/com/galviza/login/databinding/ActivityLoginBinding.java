/*
 * Holds typed references to the login activity's views so callers can reach them without lookups.
 * getRoot hands back the ConstraintLayout root. Only seven of the eleven views passed to the
 * constructor are kept as fields.
 */
package com.galviza.login.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    /**
     * The error container, error icon, error text and title bar are accepted but not stored, so
     * this binding gives no access to them. Several parameters share a type, so a swapped argument
     * still compiles but binds the wrong view.
     */
    public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull FrameLayout contentContainer,
                                 @NonNull FrameLayout fragmentContainer,
                                 @NonNull LinearLayoutCompat errorContainer,
                                 @NonNull ImageView errorIcon,
                                 @NonNull TextView errorText,
                                 @NonNull FrameLayout overlayContainer,
                                 @NonNull ProgressBar progressBar,
                                 @NonNull TextView titleText,
                                 @NonNull LinearLayout titleBar,
                                 @NonNull View divider) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.fragmentContainer = fragmentContainer;
        this.overlayContainer = overlayContainer;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root that was passed to the constructor.
        return rootView;
    }

}
