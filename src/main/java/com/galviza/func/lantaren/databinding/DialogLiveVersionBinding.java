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
    public final TextView ok;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * The three avatars are separate fields rather than an array, so code that fills them must
     * address each one by name.
     */
    @NonNull
    public final CircleImageView image1;

    @NonNull
    public final CircleImageView image2;

    @NonNull
    public final CircleImageView image3;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ConstraintLayout num;

    @NonNull
    public final TextView cancel;

    /**
     * Sixteen positional parameters with repeated types, so order matters. avatarOne to
     * avatarThree and labelOne to labelThree must be passed in ascending order, contentLayout
     * follows versionText, and divider comes last.
     */
    public DialogLiveVersionBinding(@NonNull FrameLayout rootLayout, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull ConstraintLayout extraLayout, @NonNull CircleImageView avatarOne, @NonNull CircleImageView avatarTwo, @NonNull CircleImageView avatarThree, @NonNull AppCompatImageView extraImage, @NonNull AppCompatImageView extraImageTwo, @NonNull LinearLayout extraLayoutTwo, @NonNull AppCompatTextView versionText, @NonNull ConstraintLayout contentLayout, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.image1 = avatarOne;
        this.image2 = avatarTwo;
        this.image3 = avatarThree;
        this.message = versionText;
        this.contentLayout = contentLayout;
        this.ok = labelOne;
        this.title = labelTwo;
        this.labelThree = labelThree;
        this.divider = divider;
        this.root = rootLayout;
        this.num = contentLayout;
        this.cancel = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
