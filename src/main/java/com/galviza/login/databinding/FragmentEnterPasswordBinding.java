/*
 * Binds the password entry fragment: a PasswordEditText, a ProgressButton, title and subtitle
 * texts, a forgot-password text and a divider view. getRoot returns the root ConstraintLayout.
 */
package com.galviza.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.widget.PasswordEditText;
import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentEnterPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressButton nextButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final PasswordEditText passwordInput;

    @NonNull
    public final TextView forgotPasswordText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView error;

    /**
     * Every argument is stored except the included title bar binding, which is taken and dropped.
     * The three TextView parameters must keep this order, because swapping them still compiles.
     */
    public FragmentEnterPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressButton nextButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull PasswordEditText passwordInput,
            @NonNull TextView forgotPasswordText,
            @NonNull LayoutTitleBarHolderBinding titleBar,
            @NonNull View divider) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.passwordInput = passwordInput;
        this.forgotPasswordText = forgotPasswordText;
        this.divider = divider;
        this.error = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
