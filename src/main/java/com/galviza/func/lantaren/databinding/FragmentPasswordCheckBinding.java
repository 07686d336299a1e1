/*
 * Binds a password-check screen: a back image, an SmsInputView for entering the code and a hint
 * TextView, under a ConstraintLayout root. All of them are fixed after construction.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.SmsInputView;

public final class FragmentPasswordCheckBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final AppCompatImageView backImage;

    /**
     * A custom SmsInputView, not an EditText, so the entered code is read through that widget's
     * own API.
     */
    @NonNull
    public final SmsInputView codeInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final AppCompatImageView icClose;

    @NonNull
    public final SmsInputView sms;

    @NonNull
    public final TextView tvError;

    public FragmentPasswordCheckBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView backImage, @NonNull SmsInputView codeInput, @NonNull TextView hintText, @NonNull TextView errorText) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.codeInput = codeInput;
        this.hintText = hintText;
        this.icClose = backImage;
        this.sms = codeInput;
        this.tvError = errorText;
    }

    @NonNull
    public static FragmentPasswordCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_password_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordCheckBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ic_close;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.sms;
            SmsInputView codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            return new FragmentPasswordCheckBinding((ConstraintLayout) rootView,
                    backImage, codeInput, hintText, errorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
