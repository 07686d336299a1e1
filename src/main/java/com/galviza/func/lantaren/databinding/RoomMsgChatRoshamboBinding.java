/*
 * Holds the views of a roshambo chat message: a FrameLayout root, a static icon image and an
 * SVGAImageView animation. Constructor parameters follow the field order, root then icon then
 * animation, and each is stored unchanged. getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

public final class RoomMsgChatRoshamboBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final SVGAImageView roshamboAnim;

    public RoomMsgChatRoshamboBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull SVGAImageView roshamboAnim) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.roshamboAnim = roshamboAnim;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
