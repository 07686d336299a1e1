/*
 * Binds the set-password fragment: a PasswordEditText, a submit ProgressButton, and title and
 * subtitle texts. getRoot returns the root ConstraintLayout.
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

public final class FragmentSetPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressButton submitButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final PasswordEditText passwordInput;

    @NonNull
    public final TextView error;

    /**
     * The passwordTips text view and the included title bar binding are accepted but not stored.
     * Any change to them must go through the layout or another binding.
     */
    public FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressButton submitButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull PasswordEditText passwordInput,
            @NonNull TextView passwordTips,
            @NonNull LayoutTitleBarHolderBinding titleBar) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.passwordInput = passwordInput;
        this.error = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
