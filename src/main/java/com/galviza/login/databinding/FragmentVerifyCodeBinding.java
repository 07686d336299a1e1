/*
 * Binds the verification-code fragment: an SmsInputView for the code, a ProgressButton to
 * continue, a FrameLayout timer container, and title, resend and hint texts. getRoot returns the
 * root ConstraintLayout.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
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
    public final FrameLayout loading;

    @NonNull
    public final TextView resendText;

    /**
     * SmsInputView comes from the ui_component module.
     */
    @NonNull
    public final SmsInputView codeInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ProgressButton progressButton;

    @NonNull
    public final TextView skip;

    @NonNull
    public final TextView error;

    @NonNull
    public final SmsInputView smsInputView;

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
        this.loading = timerContainer;
        this.resendText = resendText;
        this.codeInput = codeInput;
        this.hintText = hintText;
        this.progressButton = nextButton;
        this.skip = resendText;
        this.error = hintText;
        this.smsInputView = codeInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress_button;
            ProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.loading;
            FrameLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
            if (timerContainer == null) {
                break missingId;
            }

            id = R.id.skip;
            TextView resendText = ViewBindings.findChildViewById(rootView, id);
            if (resendText == null) {
                break missingId;
            }

            id = R.id.sms_input_view;
            SmsInputView codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.error;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            LayoutTitleBarHolderBinding titleBar = LayoutTitleBarHolderBinding.bind(titleBarView);

            return new FragmentVerifyCodeBinding((ConstraintLayout) rootView, nextButton, titleText, timerContainer, resendText, codeInput, hintText, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
