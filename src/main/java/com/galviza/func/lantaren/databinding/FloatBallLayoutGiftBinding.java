/*
 * View binding for a floating-ball gift layout: a circular avatar plus title and content texts in
 * a ConstraintLayout root. The constructor stores the four views, and getRoot returns the root.
 * titleText and contentText share a type, so their argument order decides which widget each field
 * holds.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class FloatBallLayoutGiftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView contentText;

    public FloatBallLayoutGiftBinding(@NonNull ConstraintLayout rootLayout, @NonNull CircleImageView avatarImage, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView contentText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
