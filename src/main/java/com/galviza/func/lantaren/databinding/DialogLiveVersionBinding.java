/*
 * View binding for a dialog rooted in a FrameLayout. It holds title text, an icon, three circular
 * avatars, a version text, a content ConstraintLayout, three numbered labels and a divider. The
 * constructor copies the views it receives into final fields, and getRoot returns the frame.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class DialogLiveVersionBinding implements ViewBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * The three avatars are separate fields rather than an array, so code that fills them must
     * address each one by name.
     */
    @NonNull
    public final CircleImageView avatarOne;

    @NonNull
    public final CircleImageView avatarTwo;

    @NonNull
    public final CircleImageView avatarThree;

    @NonNull
    public final AppCompatTextView versionText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    /**
     * Sixteen positional parameters with repeated types, so order matters. avatarOne to
     * avatarThree and labelOne to labelThree must be passed in ascending order, contentLayout
     * follows versionText, and divider comes last.
     */
    public DialogLiveVersionBinding(@NonNull FrameLayout rootLayout, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull ConstraintLayout extraLayout, @NonNull CircleImageView avatarOne, @NonNull CircleImageView avatarTwo, @NonNull CircleImageView avatarThree, @NonNull AppCompatImageView extraImage, @NonNull AppCompatImageView extraImageTwo, @NonNull LinearLayout extraLayoutTwo, @NonNull AppCompatTextView versionText, @NonNull ConstraintLayout contentLayout, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.versionText = versionText;
        this.contentLayout = contentLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.divider = divider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
