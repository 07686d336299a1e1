/*
 * Binds a text chat message: the time, and a received side and a sent side, each with its
 * avatar and text; one of the two sides is shown.
 */
package com.galviza.message.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class ItemChatMessageTxtBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView receivedAvatar;

    @NonNull
    public final CircleImageView sentAvatar;

    @NonNull
    public final LinearLayout receivedGroup;

    @NonNull
    public final LinearLayout sentGroup;

    @NonNull
    public final TextView receivedText;

    @NonNull
    public final TextView sentText;

    @NonNull
    public final TextView timeText;

    public ItemChatMessageTxtBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CircleImageView avatarLeft, @NonNull CircleImageView avatarRight,
            @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
            @NonNull TextView msgLeft, @NonNull TextView msgRight, @NonNull TextView time) {
        this.rootLayout = rootLayout;
        this.receivedAvatar = avatarLeft;
        this.sentAvatar = avatarRight;
        this.receivedGroup = leftContainer;
        this.sentGroup = rightContainer;
        this.receivedText = msgLeft;
        this.sentText = msgRight;
        this.timeText = time;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
