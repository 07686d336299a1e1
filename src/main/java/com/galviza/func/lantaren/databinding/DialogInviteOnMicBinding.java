/*
 * View binding for an invite dialog under a ConstraintLayout root. It holds name and description
 * text, a circular avatar, a ProgressButton for the invite action and two divider views. The
 * constructor stores the views it receives, and getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

public final class DialogInviteOnMicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ProgressButton inviteButton;

    /**
     * Several parameters share a type: TextView for nameText, descriptionText and extraText, and
     * View for the two dividers. A misordered call therefore compiles and binds the wrong widgets.
     * topDivider comes before bottomDivider at the end of the list.
     */
    public DialogInviteOnMicBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView nameText, @NonNull CircleImageView avatarImage, @NonNull AppCompatImageView extraImage, @NonNull LinearLayout extraLayout, @NonNull TextView descriptionText, @NonNull ProgressButton inviteButton, @NonNull TextView extraText, @NonNull View topDivider, @NonNull View bottomDivider) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.descriptionText = descriptionText;
        this.inviteButton = inviteButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
