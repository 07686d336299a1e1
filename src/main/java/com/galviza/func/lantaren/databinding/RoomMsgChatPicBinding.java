/*
 * Holds a picture chat message's FrameLayout root and its CircleImageView avatar. Both are given
 * to the constructor and kept in public final fields, and getRoot returns the FrameLayout typed as
 * View.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class RoomMsgChatPicBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CircleImageView avatarImage;

    public RoomMsgChatPicBinding(@NonNull FrameLayout rootView,
            @NonNull CircleImageView avatarImage) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
