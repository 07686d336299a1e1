/*
 * Holds the views of a dice chat message: a FrameLayout root, a static icon image and an SVGA
 * animation view. The constructor takes iconImage before diceAnim, the reverse of the field
 * declaration order, and getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

public final class RoomMsgChatDiceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SVGAImageView diceAnim;

    @NonNull
    public final AppCompatImageView iconImage;

    public RoomMsgChatDiceBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull SVGAImageView diceAnim) {
        this.rootView = rootView;
        this.diceAnim = diceAnim;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
