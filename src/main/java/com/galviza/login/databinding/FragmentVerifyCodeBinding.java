/*
 * Binds the verification-code fragment: an SmsInputView for the code, a ProgressButton to
 * continue, a FrameLayout timer container, and title, resend and hint texts. getRoot returns the
 * root ConstraintLayout.
 */
package com.galviza.login.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.widget.ProgressButton;
import com.galviza.ui_component.widget.SmsInputView;

public final class FragmentVerifyCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressButton nextButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout timerContainer;

    @NonNull
    public final TextView resendText;

    /**
     * SmsInputView comes from the ui_component module.
     */
    @NonNull
    public final SmsInputView codeInput;

    @NonNull
    public final TextView hintText;

    /**
     * Every view is kept except the included title bar binding. The three TextView parameters,
     * title, resend and hint, are separated only by other types, so their order must still match
     * the callers.
     */
    public FragmentVerifyCodeBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ProgressButton nextButton,
                                      @NonNull TextView titleText,
                                      @NonNull FrameLayout timerContainer,
                                      @NonNull TextView resendText,
                                      @NonNull SmsInputView codeInput,
                                      @NonNull TextView hintText,
                                      @NonNull LayoutTitleBarHolderBinding titleBar) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.timerContainer = timerContainer;
        this.resendText = resendText;
        this.codeInput = codeInput;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
