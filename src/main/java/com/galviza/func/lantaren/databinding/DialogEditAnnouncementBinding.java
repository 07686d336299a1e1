/*
 * View binding for an announcement-editing dialog's views: a ConstraintLayout root with title
 * text, a close icon, an edit field, an input frame and a ProgressButton for confirming. Each view
 * arrives through the constructor and is stored as given, and getRoot returns the root layout.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class DialogEditAnnouncementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressButton confirmButton;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final FrameLayout inputContainer;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNumTip;

    @NonNull
    public final ProgressButton saveButton;

    @NonNull
    public final AppCompatEditText announcementInput;

    /**
     * Arguments are positional, and extraText sits between closeIcon and titleText. Two TextViews
     * passed in the wrong order would bind the title to the wrong view without any compile error.
     */
    public DialogEditAnnouncementBinding(@NonNull ConstraintLayout rootLayout, @NonNull ProgressButton confirmButton, @NonNull AppCompatEditText contentInput, @NonNull FrameLayout inputContainer, @NonNull AppCompatImageView closeIcon, @NonNull TextView extraText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.etContent = contentInput;
        this.inputContainer = inputContainer;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.rootView = rootLayout;
        this.tvNumTip = titleText;
        this.saveButton = confirmButton;
        this.announcementInput = contentInput;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
