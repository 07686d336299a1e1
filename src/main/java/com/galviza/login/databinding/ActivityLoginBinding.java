/*
 * Holds typed references to the login activity's views so callers can reach them without lookups.
 * getRoot hands back the ConstraintLayout root. Only seven of the eleven views passed to the
 * constructor are kept as fields.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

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

    @NonNull
    public final TextView facebookLogin;

    @NonNull
    public final TextView phoneLogin;

    @NonNull
    public final TextView googleLogin;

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
        this.facebookLogin = rootView.findViewById(R.id.facebook_login);
        this.phoneLogin = rootView.findViewById(R.id.phone_login);
        this.googleLogin = rootView.findViewById(R.id.google_login);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root that was passed to the constructor.
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.error_container;
            LinearLayoutCompat errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.error_icon;
            ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.overlay_container;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new ActivityLoginBinding((ConstraintLayout) rootView, contentContainer, fragmentContainer, errorContainer, errorIcon, errorText, overlayContainer, progressBar, titleText, titleBar, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
