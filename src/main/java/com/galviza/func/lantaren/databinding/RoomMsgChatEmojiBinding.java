/*
 * Holds the views of an emoji chat message: a FrameLayout root, an icon image and an SvgaView
 * animation. Constructor arguments come as root, icon, then animation, the reverse of the field
 * order. Fields are public final, and getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;

public final class RoomMsgChatEmojiBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SvgaView emojiAnim;

    @NonNull
    public final AppCompatImageView iconImage;

    public RoomMsgChatEmojiBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull SvgaView emojiAnim) {
        this.rootView = rootView;
        this.emojiAnim = emojiAnim;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
