/*
 * View holder for a dialog layout rooted at a ConstraintLayout. It exposes a RadioGroup, a message
 * TextView, a FrameLayout named otherReasonLayout, an AppCompatEditText and a GradientTextView
 * submit control. Every field is final and set once from the constructor, so the binding always
 * points at the views it was built with.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientTextView;

public final class DialogGpPayFailBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText inputEdit;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final FrameLayout otherReasonLayout;
    /**
     * Choices checked inside this group are read through the RadioGroup itself, because the
     * binding holds no separate field for each choice.
     */
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final GradientTextView submitButton;

    @NonNull
    public final GradientTextView customer;

    @NonNull
    public final TextView submit;

    public DialogGpPayFailBinding(@NonNull ConstraintLayout root, @NonNull GradientTextView submitButton, @NonNull AppCompatEditText inputEdit, @NonNull FrameLayout otherReasonLayout, @NonNull RadioGroup radioGroup, @NonNull TextView messageText, @NonNull TextView firstReasonText, @NonNull TextView secondReasonText, @NonNull TextView thirdReasonText, @NonNull TextView fourthReasonText) {
        this.root = root;
        this.submitButton = submitButton;
        this.inputEdit = inputEdit;
        this.otherReasonLayout = otherReasonLayout;
        this.radioGroup = radioGroup;
        this.messageText = messageText;
        this.customer = submitButton;
        this.submit = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root to set as the dialog's content view.
        return this.root;
    }
}
