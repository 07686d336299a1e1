/*
 * Binds a password-check screen: a back image, an SmsInputView for entering the code and a hint
 * TextView, under a ConstraintLayout root. All of them are fixed after construction.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
}
