/*
 * View binding for an invite dialog under a ConstraintLayout root. It holds name and description
 * text, a circular avatar, a ProgressButton for the invite action and two divider views. The
 * constructor stores the views it receives, and getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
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

    @NonNull
    public final AppCompatImageView closeImage;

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
        this.closeImage = extraImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogInviteOnMicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInviteOnMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_invite_on_mic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInviteOnMicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.close_image;
            AppCompatImageView extraImage = ViewBindings.findChildViewById(rootView, id);
            if (extraImage == null) {
                break missingId;
            }

            id = R.id.extra_layout;
            LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.invite_button;
            ProgressButton inviteButton = ViewBindings.findChildViewById(rootView, id);
            if (inviteButton == null) {
                break missingId;
            }

            id = R.id.extra_text;
            TextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            return new DialogInviteOnMicBinding((ConstraintLayout) rootView, nameText, avatarImage, extraImage, extraLayout, descriptionText, inviteButton, extraText, topDivider, bottomDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
